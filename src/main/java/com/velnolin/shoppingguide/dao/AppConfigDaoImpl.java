package com.velnolin.shoppingguide.dao;

import com.velnolin.shoppingguide.dao.base.AppConfigDao;
import com.velnolin.shoppingguide.model.db.App_Config;

import org.litepal.crud.DataSupport;

import java.util.List;

/** The app config in the database (the launcher writes it; detail and personal read it). */
public class AppConfigDaoImpl implements AppConfigDao {

    @Override
    public void clear() {
        // Clear, then save, to replace the config: save alone adds a row beside the old ones.
        DataSupport.deleteAll(App_Config.class);
    }

    @Override
    public void save(App_Config config) {
        config.save();
    }

    @Override
    public List<App_Config> query(String where, String orderBy) {
        // No ? values are passed, so the where clause must carry its values inline.
        return Queries.find(App_Config.class, where, orderBy);
    }
}
