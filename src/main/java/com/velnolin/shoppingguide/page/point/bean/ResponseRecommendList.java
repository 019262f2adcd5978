package com.velnolin.shoppingguide.page.point.bean;

import java.util.List;

/**
 * Reply of goods/recommend: goods recommended under the sign-in board.
 */
public class ResponseRecommendList {

    /**
     * Both start at -1, so a reply that leaves them out keeps a value distinct from 0.
     */
    private int status = -1;
    private int code = -1;
    private List<RecommendGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public List<RecommendGoodsBean> getData() {
        return data;
    }
}
