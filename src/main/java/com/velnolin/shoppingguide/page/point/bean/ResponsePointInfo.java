/*
 * Holds the points-summary reply: a status, a separate code field, and the summary itself in data.
 */
package com.velnolin.shoppingguide.page.point.bean;

/**
 * Reply of integral/get-center-integral: the user's points summary.
 */
public class ResponsePointInfo {

    private int status;
    /**
     * Read independently of status through getCode.
     */
    private int code;
    private PointInfoBean data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public PointInfoBean getData() {
        return data;
    }
}
