/*
 * Keeps update-offer rows in a LitePal table: clear removes them all, insert saves one, and query
 * filters and orders them.
 */
package com.velnolin.shoppingguide.db;

import android.text.TextUtils;

import com.velnolin.shoppingguide.db.dao.UpdateInfoDao;
import com.velnolin.shoppingguide.model.db.Update_Info_Bean;

import org.litepal.crud.ClusterQuery;
import org.litepal.crud.DataSupport;

import java.util.List;

/** The last update offer in the database (also imported as data.UpdateInfoDaoImpl). */
public class UpdateInfoDaoImpl implements UpdateInfoDao {

    @Override
    public void clear() {
        DataSupport.deleteAll(Update_Info_Bean.class);
    }

    @Override
    public void insert(Update_Info_Bean info) {
        info.save();
    }

    @Override
    public List<Update_Info_Bean> query(String where, String orderBy) {
        // A blank where or order means all rows in the database's order; non-blank ones are passed
        // as raw SQL fragments with no bound arguments.
        ClusterQuery q = TextUtils.isEmpty(where) ? DataSupport.where() : DataSupport.where(where);
        return (TextUtils.isEmpty(orderBy) ? q : q.order(orderBy)).find(Update_Info_Bean.class);
    }
}
