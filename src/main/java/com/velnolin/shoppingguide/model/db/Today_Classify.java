package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * A home category (tab) as the launcher stores it from home/agg-class and the home reads it.
 */
public class Today_Classify extends DataSupport {

    private int cid;
    private String icon;
    private String title;
    private String app_pic;
    /** The category's sub-classes, as Gson json. */
    private String subclass;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_pic() {
        return app_pic;
    }

    public void setApp_pic(String app_pic) {
        this.app_pic = app_pic;
    }

    /**
     * Returns the stored json text, not parsed lists. Callers parse it themselves and must cope
     * with null when no sub-classes were saved.
     */
    public String getSubclass() {
        return subclass;
    }

    /**
     * Expects json that is already serialized. Storing a list's toString() instead would not parse
     * back.
     */
    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }
}
