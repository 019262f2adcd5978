package com.velnolin.shoppingguide.page.point.bean;

/**
 * Reply of goods/do-exchange: the gift link bought with the points (status 20018: too few points).
 */
public class ResponsePointStoreExchange {

    private int status;
    /**
     * code is kept apart from status; the exchange result itself is carried in data.
     */
    private int code;
    private String msg;
    private PointStoreGoodsExchangeBean data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PointStoreGoodsExchangeBean getData() {
        return data;
    }
}
