/*
 * Reply carrying the contact list and a status code, where CustomServiceActivity treats 0 as
 * success.
 */
package com.velnolin.shoppingguide.page.personal.tools.bean;

import java.util.List;

/**
 * 客服联系方式列表
 */
public class ResponseCustomList {

    private int status;
    private List<ContactBean> data;

    public int getStatus() {
        return status;
    }

    public List<ContactBean> getData() {
        return data;
    }
}
