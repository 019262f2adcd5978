/*
 * Holds the reply carrying one page of the points history: status, message, and the data block
 * with the page's entries and the total across all pages.
 */
package com.velnolin.shoppingguide.page.point.bean;

import java.util.List;

/**
 * Reply of getPointDetailList: one page of the points history and its total.
 */
public class ResponsePointDetailList {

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
        private List<PointDetailBean> lists;
        /**
         * Holds the count over the whole history, so callers can compare it with the number of
         * entries loaded so far.
         */
        private int totalCount;

        public List<PointDetailBean> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
