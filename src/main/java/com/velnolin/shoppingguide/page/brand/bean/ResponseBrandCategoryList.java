/*
 * Carries one server reply: a status code, a message and the brand categories in data. It exposes
 * getters only.
 */
package com.velnolin.shoppingguide.page.brand.bean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseBrandCategoryList {
    private int status;
    private String msg;
    private List<BrandCategory> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<BrandCategory> getData() {
        return data;
    }
}
