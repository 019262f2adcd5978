/*
 * Manages two LitePal tables: hot words, replaced as a whole through clear and insertAll, and a
 * keyword history with one row per keyword.
 */
package com.velnolin.shoppingguide.dao;

import android.text.TextUtils;

import com.velnolin.shoppingguide.dao.base.SearchHistoryDao;
import com.velnolin.shoppingguide.model.db.Goods_Search_History;
import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/** Hot words and search history in the database (also imported as db.LocalSearchHistoryDao: point it here). */
public class LocalSearchHistoryDao implements SearchHistoryDao {

    @Override
    public void clear() {
        DataSupport.deleteAll(Goods_Search_Hot_New.class);
    }

    @Override
    public void insertAll(List<Goods_Search_Hot_New> hotWords) {
        DataSupport.saveAll(hotWords);
    }

    @Override
    public ArrayList<Goods_Search_Hot_New> queryHotWords(String orderBy) {
        // Copies the rows into a new ArrayList because the interface returns ArrayList rather than
        // List.
        return new ArrayList<>(Queries.find(Goods_Search_Hot_New.class, "", orderBy));
    }

    @Override
    public List<Goods_Search_History> querySearchHistory(String orderBy) {
        return Queries.find(Goods_Search_History.class, "", orderBy);
    }

    @Override
    public void deleteSearchHistory(String where) {
        // A null or empty where clause empties the whole history instead of matching nothing.
        if (TextUtils.isEmpty(where)) {
            DataSupport.deleteAll(Goods_Search_History.class);
        } else {
            DataSupport.deleteAll(Goods_Search_History.class, where);
        }
    }

    @Override
    public void saveSearchHistory(String keyword) {
        // Null or empty keywords are ignored.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Removing the old row for this keyword before saving means searching the same word twice
        // leaves a single row with the newer time.
        DataSupport.deleteAll(Goods_Search_History.class, "keyword = ?", keyword);
        Goods_Search_History history = new Goods_Search_History();
        history.setKeyword(keyword);
        history.setSearch_time(System.currentTimeMillis());
        history.save();
    }
}
