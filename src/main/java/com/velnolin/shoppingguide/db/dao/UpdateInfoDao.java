package com.velnolin.shoppingguide.db.dao;

import com.velnolin.shoppingguide.model.db.Update_Info_Bean;

import java.util.List;

/** The last update offer, kept to decide when to offer it again (also imported as data.source.UpdateInfoDao). */
public interface UpdateInfoDao {

    void clear();

    void insert(Update_Info_Bean info);

    /**
     * A blank where clause and order mean all rows, as stored.
     */
    List<Update_Info_Bean> query(String where, String orderBy);
}
