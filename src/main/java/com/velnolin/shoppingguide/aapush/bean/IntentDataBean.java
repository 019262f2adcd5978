/*
 * Holds the fields of one page jump in a mutable Serializable bean, so it can be passed as a
 * Serializable extra; every field has a plain getter and setter.
 */
package com.velnolin.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 页面跳转数据（推送与全局跳转共用）：类型、标题、地址、子栏目与来源
 */
public class IntentDataBean implements Serializable {

    /**
     * The jump type is a primitive int, so it reads 0 until setType is called.
     */
    private int type;
    private String title;
    private String url;
    private String sub_column;
    /**
     * Like the other string fields, the source stays null until its setter runs.
     */
    private String fromStr;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSub_column() {
        return sub_column;
    }

    public void setSub_column(String sub_column) {
        this.sub_column = sub_column;
    }

    public String getFromStr() {
        return fromStr;
    }

    public void setFromStr(String fromStr) {
        this.fromStr = fromStr;
    }
}
