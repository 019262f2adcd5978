package com.velnolin.shoppingguide.dao.base;

import android.content.ContentValues;

import com.velnolin.shoppingguide.model.db.Goods_List_Order_By;

import java.util.List;

/** The sort each goods list was left in. */
public interface OrderByDao {

    List<Goods_List_Order_By> query(String where, String orderBy);

    /**
     * Changes matching rows only; it adds none.
     */
    void update(ContentValues values, String where);
}
