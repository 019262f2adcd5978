/*
 * Plain holder for one customer-service contact's type, display name and value, read only through
 * getters.
 */
package com.velnolin.shoppingguide.page.personal.tools.bean;

/**
 * 客服联系方式：type 为 phone、qq、weixin 或 qrcode
 */
public class ContactBean {

    private String type;
    private String name;
    private String value;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
