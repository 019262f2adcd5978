package com.velnolin.shoppingguide.page.search1.bean;

/**
 * Server reply read by the callers of ApiClient: the link of a goods that has no coupon.
 */
public class ResponseNoCouponIntentData {
    private int status;
    /**
     * Null when the reply carries no data. Check it before reading getUrl.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
