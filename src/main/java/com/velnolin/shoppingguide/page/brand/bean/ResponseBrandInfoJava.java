package com.velnolin.shoppingguide.page.brand.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseBrandInfoJava {
    private int status;
    private String msg;
    /**
     * There are no setters; a reply without data leaves this null.
     */
    private BrandDetailInfoJava data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public BrandDetailInfoJava getData() {
        return data;
    }
}
