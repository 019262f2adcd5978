package com.velnolin.shoppingguide.dao.base;

import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;

/** The search words kept on the device (also imported as dao.contract / db.dao.SearchHistoryDao). */
public interface SearchHistoryDao {

    /** Removes the stored hot words. */
    void clear();

    /** Stores the hot words (the ones that are not the search bar's hint). */
    void insertAll(ArrayList<Goods_Search_Hot_New> hotWords);
}
