/*
 * Holds the reply carrying one page of the points store's goods. Besides status and a message it
 * carries a separate code field, plus the data block holding the page's goods and the catalogue's
 * total.
 */
package com.velnolin.shoppingguide.page.point.bean;

import java.util.List;

/**
 * Reply of goods/list-goods: one page of the points store's goods and their total.
 */
public class ResponsePointStoreList {

    private int status;
    private int code;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PointStoreGoodsBean> lists;
        /**
         * Counts the goods across all pages, which lets a pager decide whether more remain to be
         * fetched.
         */
        private int totalCount;

        public List<PointStoreGoodsBean> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
