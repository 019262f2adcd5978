/*
 * Stores and pages through browsed goods with LitePal, building each footprint row from a goods
 * detail bean.
 */
package com.velnolin.shoppingguide.dao;

import com.velnolin.shoppingguide.dao.base.FootGoodsDao;
import com.velnolin.shoppingguide.model.db.Foot_Goods_Local;
import com.velnolin.shoppingguide.page.detail.bean.GoodsDetailNewBean;

import org.litepal.crud.ClusterQuery;
import org.litepal.crud.DataSupport;

import java.util.List;

/** The footprints in the database (also imported as db.GoodsDbHelperImpl: point it here). */
public class GoodsDbHelper implements FootGoodsDao {

    @Override
    public void save(GoodsDetailNewBean goods) {
        // Deleting any row with the same detail id first keeps one row per goods, and the new row
        // gets a fresh browsing time.
        DataSupport.deleteAll(Foot_Goods_Local.class, "detail_id = ?", goods.getId());
        Foot_Goods_Local foot = new Foot_Goods_Local();
        foot.setDetail_id(goods.getId());
        foot.setGoods_id(goods.getGoods_id());
        foot.setTitle(goods.getTitle());
        // The first picture becomes the image; a null or empty picture list stores an empty
        // string.
        foot.setImage(goods.getPic_list() != null && !goods.getPic_list().isEmpty() ? goods.getPic_list().get(0) : "");
        foot.setPrice(goods.getPrice());
        foot.setOriginal_price(goods.getOriginal_price());
        foot.setSell_num(goods.getSell_num());
        foot.setQuan_price(goods.getQuan_price());
        foot.setBrowsing_time(System.currentTimeMillis());
        foot.save();
    }

    @Override
    public List<Foot_Goods_Local> query(String where, String orderBy, int limit, int offset) {
        // Limit and offset page the rows, so limit 20 with offset 40 gives the third page; a null
        // or empty order leaves the row order to the database.
        ClusterQuery q = DataSupport.where(where).limit(limit).offset(offset);
        if (orderBy != null && !orderBy.isEmpty()) {
            q.order(orderBy);
        }
        return q.find(Foot_Goods_Local.class);
    }
}
