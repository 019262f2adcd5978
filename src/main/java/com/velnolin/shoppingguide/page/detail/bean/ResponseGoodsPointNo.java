package com.velnolin.shoppingguide.page.detail.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseGoodsPointNo {
    /**
     * Read as code, where the other replies here use status.
     */
    private int code;
    /**
     * A double, the type TitleModule.setPoints takes.
     */
    private double data;

    public int getCode() {
        return code;
    }

    public double getData() {
        return data;
    }
}
