package com.velnolin.shoppingguide.dao.base;

import com.velnolin.shoppingguide.model.db.Foot_Goods_Local;
import com.velnolin.shoppingguide.page.detail.bean.GoodsDetailNewBean;

import java.util.List;

/** The footprints: goods details the user opened (also imported as db.contract.GoodsDbHelper: point it here). */
public interface FootGoodsDao {

    /** Records the opening of this goods now (one row per goods). */
    void save(GoodsDetailNewBean goods);

    /**
     * The where clause takes no ? values. With limit 20, offset 40 gives the third page.
     */
    List<Foot_Goods_Local> query(String where, String orderBy, int limit, int offset);
}
