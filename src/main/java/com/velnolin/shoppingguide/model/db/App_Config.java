/*
 * Stores the initial app configuration as one LitePal row of three text columns. ResponseAppConfig
 * declares its data as this same class, so a parsed reply can be stored directly with save()
 * without copying fields.
 */
package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * The app config the launcher loads from center/initial-config and stores.
 */
public class App_Config extends DataSupport {

    private String saving;
    private String about;
    private String app_server;

    public String getSaving() {
        return saving;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getApp_server() {
        return app_server;
    }

    public void setApp_server(String app_server) {
        this.app_server = app_server;
    }
}
