package com.velnolin.shoppingguide.dao.base;

import com.velnolin.shoppingguide.model.db.App_Config;

import java.util.List;

/** The stored app config (also imported as db.contract.AppConfigDao and data.source.AppConfigDao: point those here). */
public interface AppConfigDao {

    /**
     * Removes every stored config row.
     */
    void clear();

    /**
     * Adds a row; call clear first to keep a single config.
     */
    void save(App_Config config);

    /** Rows matching the where clause (blank = all), in the given order (blank = as stored). */
    List<App_Config> query(String where, String orderBy);
}
