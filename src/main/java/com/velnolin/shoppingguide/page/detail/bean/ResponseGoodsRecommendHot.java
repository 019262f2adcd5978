package com.velnolin.shoppingguide.page.detail.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseGoodsRecommendHot {
    private int status;
    /**
     * One reply carries both the recommend strip's goods and the hot-sale grid's goods.
     */
    private RecommendHotBean data;

    public int getStatus() {
        return status;
    }

    public RecommendHotBean getData() {
        return data;
    }
}
