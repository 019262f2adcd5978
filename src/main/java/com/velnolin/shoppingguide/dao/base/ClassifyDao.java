package com.velnolin.shoppingguide.dao.base;

import com.velnolin.shoppingguide.model.db.Today_Classify;

import java.util.List;

/** The stored home categories (also imported as dao.contract.ClassifyDao: point those here). */
public interface ClassifyDao {

    /**
     * Removes every stored category.
     */
    void clear();

    /**
     * Only adds rows; call clear first to replace rather than append.
     */
    void insertAll(List<Today_Classify> list);

    /** Rows matching the where clause (blank = all), in the given order (blank = as stored). */
    List<Today_Classify> query(String where, String orderBy);
}
