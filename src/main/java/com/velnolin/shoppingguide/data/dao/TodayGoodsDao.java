package com.velnolin.shoppingguide.data.dao;

import com.velnolin.shoppingguide.model.db.Today_Goods_News;

import java.util.List;

/** The home feed's first page as kept on the device. */
public interface TodayGoodsDao {

    void clear();

    /**
     * Only appends rows; call clear first to keep a single page.
     */
    void insertAll(List<Today_Goods_News> list);

    List<Today_Goods_News> query(String where, String orderBy);
}
