/*
 * Holds the withdraw-list reply. It nests two levels deep: data holds both the total withdrawn and
 * a ListBean, and that ListBean holds one page of records with their count. The path to the
 * records is therefore getData().getList().getLists().
 */
package com.velnolin.shoppingguide.page.point.bean;

import java.util.List;

/**
 * Reply of /draw/list-record: one page of the withdrawals and the total withdrawn.
 */
public class ResponsePointWithdrawList {

    private int status;
    private int code;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;
        /**
         * Kept as a String, exactly as received, and never parsed as a number here.
         */
        private String totalWithdraw;

        public ListBean getList() {
            return list;
        }

        public String getTotalWithdraw() {
            return totalWithdraw;
        }
    }

    public static class ListBean {
        private List<PointWithdrawRecordBean> lists;
        /**
         * Counts withdrawal records across all pages, not the amount withdrawn.
         */
        private int totalCount;

        public List<PointWithdrawRecordBean> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
