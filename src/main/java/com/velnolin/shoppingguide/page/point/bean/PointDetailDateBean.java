/*
 * A selectable month in the points detail date filter, pairing display text with the value string
 * that stands for it.
 */
package com.velnolin.shoppingguide.page.point.bean;

import java.io.Serializable;

/**
 * Describe:积分明细，时间筛选器
 */
public class PointDetailDateBean implements Serializable {

    private static final long serialVersionUID = -7014951469805899646L;
    String mothShow; //X月  今年X月
    /**
     * Both fields are package-private, so same-package code can read or set them directly without
     * the accessors.
     */
    String mothValue; //对应value    2020-4


    public String getMothShow() {
        return mothShow;
    }

    public String getMothValue() {
        return mothValue;
    }

    public void setMothShow(String mothShow) {
        this.mothShow = mothShow;
    }

    public void setMothValue(String mothValue) {
        this.mothValue = mothValue;
    }
}
