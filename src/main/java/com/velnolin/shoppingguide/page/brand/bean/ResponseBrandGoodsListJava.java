package com.velnolin.shoppingguide.page.brand.bean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseBrandGoodsListJava {
    private int status;
    private String msg;
    /**
     * Holds the page of goods and the total count; null if the reply has no data field.
     */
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

    /** One page of a brand's goods and the brand's goods count. */
    public static class DataBean {
        private List<BrandDetailGoodsJava> lists;
        /**
         * Counts all of the brand's goods, not this page, so it can be larger than lists.size().
         */
        private int totalCount;

        public List<BrandDetailGoodsJava> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
