/*
 * Pairs a status with a data object holding one int total, and carries server_time at the top
 * level beside data rather than inside it.
 */
package com.velnolin.shoppingguide.model.response;

/**
 * 今日更新商品总数
 */
public class ResponseTodayTotalUpdateData {

    private int status;
    private DataBean data;
    private long server_time;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public long getServer_time() {
        return server_time;
    }

    public static class DataBean {

        private int total;

        public int getTotal() {
            return total;
        }
    }
}
