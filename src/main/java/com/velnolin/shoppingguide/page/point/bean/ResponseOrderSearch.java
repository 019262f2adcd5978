/*
 * Holds the reply to an order search by order number. When status is not 0, MyOrderSearchPresenter
 * shows msg as a toast.
 */
package com.velnolin.shoppingguide.page.point.bean;

import java.util.List;

/**
 * 订单查询结果
 */
public class ResponseOrderSearch {

    private int status;
    private String msg;
    /**
     * Holds the matching orders as a flat list; it is null or empty when nothing matched.
     */
    private List<OrderSearchBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<OrderSearchBean> getData() {
        return data;
    }
}
