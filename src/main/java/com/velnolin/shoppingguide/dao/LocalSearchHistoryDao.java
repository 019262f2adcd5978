package com.velnolin.shoppingguide.dao;

import com.velnolin.shoppingguide.dao.base.SearchHistoryDao;
import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;

/** The search words in the database (also imported as db.LocalSearchHistoryDao). */
public class LocalSearchHistoryDao implements SearchHistoryDao {

    @Override
    public void clear() {
        DataSupport.deleteAll(Goods_Search_Hot_New.class);
    }

    @Override
    public void insertAll(ArrayList<Goods_Search_Hot_New> hotWords) {
        DataSupport.saveAll(hotWords);
    }
}
