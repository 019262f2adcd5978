/*
 * Declares ad storage grouped by an integer type: read, delete and bulk insert per type, plus
 * updates by raw where clause.
 */
package com.velnolin.shoppingguide.dao.contract;

import android.content.ContentValues;

import com.velnolin.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.List;

/** The stored ads, by ad type. */
public interface AdDao {

    List<Ad_Popularize_Data> queryByType(int adType, String orderBy);

    void deleteByType(int adType);

    void insertAll(List<Ad_Popularize_Data> list);

    void update(ContentValues values, String where);
}
