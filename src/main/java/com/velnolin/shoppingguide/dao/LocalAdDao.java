/*
 * Keeps ads in one LitePal table grouped by ad_type, which the type methods turn into a bound
 * where argument.
 */
package com.velnolin.shoppingguide.dao;

import android.content.ContentValues;

import com.velnolin.shoppingguide.dao.contract.AdDao;
import com.velnolin.shoppingguide.model.db.Ad_Popularize_Data;

import org.litepal.crud.DataSupport;

import java.util.List;

/** The stored ads in the database. */
public class LocalAdDao implements AdDao {

    @Override
    public List<Ad_Popularize_Data> queryByType(int adType, String orderBy) {
        // The type is bound as a string parameter, while orderBy is passed unchanged to LitePal's
        // order clause.
        return DataSupport.where("ad_type = ?", String.valueOf(adType)).order(orderBy).find(Ad_Popularize_Data.class);
    }

    @Override
    public void deleteByType(int adType) {
        DataSupport.deleteAll(Ad_Popularize_Data.class, "ad_type = ?", String.valueOf(adType));
    }

    @Override
    public void insertAll(List<Ad_Popularize_Data> list) {
        DataSupport.saveAll(list);
    }

    @Override
    public void update(ContentValues values, String where) {
        // Applies the given column values to every ad row matching the raw where clause.
        DataSupport.updateAll(Ad_Popularize_Data.class, values, where);
    }
}
