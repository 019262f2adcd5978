package com.velnolin.shoppingguide.page.detail.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseGoodsDetailNew {
    /**
     * Goods detail reply. data holds the goods.
     */
    private int status;
    private GoodsDetailNewBean data;
    /**
     * A long, kept beside data rather than inside it.
     */
    private long server_time;

    public int getStatus() {
        return status;
    }

    public GoodsDetailNewBean getData() {
        return data;
    }

    public long getServer_time() {
        return server_time;
    }
}
