/*
 * Stores the home feed rows with LitePal; callers replace them with clear then insertAll and read
 * them back with query.
 */
package com.velnolin.shoppingguide.data;

import android.text.TextUtils;

import com.velnolin.shoppingguide.data.dao.TodayGoodsDao;
import com.velnolin.shoppingguide.model.db.Today_Goods_News;

import org.litepal.crud.ClusterQuery;
import org.litepal.crud.DataSupport;

import java.util.List;

/** The home feed's first page in the database. */
public class TodayGoodsDaoImpl implements TodayGoodsDao {

    @Override
    public void clear() {
        DataSupport.deleteAll(Today_Goods_News.class);
    }

    @Override
    public void insertAll(List<Today_Goods_News> list) {
        DataSupport.saveAll(list);
    }

    @Override
    public List<Today_Goods_News> query(String where, String orderBy) {
        // A blank where clause selects all rows; a non-blank one is passed with no bound
        // arguments, so any values must be written into the clause itself.
        ClusterQuery q = TextUtils.isEmpty(where) ? DataSupport.where() : DataSupport.where(where);
        return (TextUtils.isEmpty(orderBy) ? q : q.order(orderBy)).find(Today_Goods_News.class);
    }
}
