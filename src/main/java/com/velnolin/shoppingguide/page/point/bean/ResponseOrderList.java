/*
 * Holds the reply to a paged order-list request: a status code, a message, and the data block with
 * one page of orders plus the overall total.
 */
package com.velnolin.shoppingguide.page.point.bean;

import java.util.List;

/**
 * Reply of order/list: one page of the user's orders and their total.
 */
public class ResponseOrderList {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrderBean> lists;
        /**
         * Counts all matching orders across every page, not just the entries in lists.
         */
        private int totalCount;

        public List<OrderBean> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
