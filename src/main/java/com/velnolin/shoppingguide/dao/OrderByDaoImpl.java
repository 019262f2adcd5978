/*
 * Reads and updates the stored list sorts through LitePal; query goes through Queries, so a blank
 * where or order means no filter or no ordering.
 */
package com.velnolin.shoppingguide.dao;

import android.content.ContentValues;

import com.velnolin.shoppingguide.dao.base.OrderByDao;
import com.velnolin.shoppingguide.model.db.Goods_List_Order_By;

import org.litepal.crud.DataSupport;

import java.util.List;

/** The lists' sorts in the database. */
public class OrderByDaoImpl implements OrderByDao {

    @Override
    public List<Goods_List_Order_By> query(String where, String orderBy) {
        return Queries.find(Goods_List_Order_By.class, where, orderBy);
    }

    @Override
    public void update(ContentValues values, String where) {
        // Sets the given columns on every matching row.
        DataSupport.updateAll(Goods_List_Order_By.class, values, where);
    }
}
