/*
 * Mutable row model for the customer-service list, filled through setters by
 * CustomServiceActivity.item.
 */
package com.velnolin.shoppingguide.page.personal.tools.bean;

import java.util.List;

/**
 * 客服页的一行：itemType 0 顶部，1 联系方式列表，2 微信二维码，3 底部
 */
public class CustomItemBean {

    private int itemType;
    /**
     * Set only on the type 1 row there; null on the others.
     */
    private List<ContactBean> contactBeans;
    /**
     * Set only on type 2 rows, to the qrcode contact's value.
     */
    private String value;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<ContactBean> getContactBeans() {
        return contactBeans;
    }

    public void setContactBeans(List<ContactBean> contactBeans) {
        this.contactBeans = contactBeans;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
