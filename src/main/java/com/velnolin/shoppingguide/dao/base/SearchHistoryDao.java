package com.velnolin.shoppingguide.dao.base;

import com.velnolin.shoppingguide.model.db.Goods_Search_History;
import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored hot words and the search history (also imported as dao.contract.SearchHistoryDao and
 * db.dao.SearchHistoryDao: point those here).
 */
public interface SearchHistoryDao {

    /** Removes the stored hot words. */
    void clear();

    /**
     * Only adds rows; call clear first to replace the hot words.
     */
    void insertAll(List<Goods_Search_Hot_New> hotWords);

    /**
     * A blank order keeps storage order.
     */
    ArrayList<Goods_Search_Hot_New> queryHotWords(String orderBy);

    /**
     * A blank order keeps storage order.
     */
    List<Goods_Search_History> querySearchHistory(String orderBy);

    /** Removes the history rows matching the where clause (blank = all). */
    void deleteSearchHistory(String where);

    /** Records a search of this word now (once per word). */
    void saveSearchHistory(String keyword);
}
