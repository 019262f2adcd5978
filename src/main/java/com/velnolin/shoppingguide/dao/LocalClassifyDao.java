package com.velnolin.shoppingguide.dao;

import com.velnolin.shoppingguide.dao.base.ClassifyDao;
import com.velnolin.shoppingguide.model.db.Today_Classify;

import org.litepal.crud.DataSupport;

import java.util.List;

/** The home categories in the database (the launcher writes them, the home reads them). */
public class LocalClassifyDao implements ClassifyDao {

    @Override
    public void clear() {
        // Clear before insertAll, or the new categories sit beside the old ones.
        DataSupport.deleteAll(Today_Classify.class);
    }

    @Override
    public void insertAll(List<Today_Classify> list) {
        DataSupport.saveAll(list);
    }

    @Override
    public List<Today_Classify> query(String where, String orderBy) {
        // The where clause takes no ? values; write them inline.
        return Queries.find(Today_Classify.class, where, orderBy);
    }
}
