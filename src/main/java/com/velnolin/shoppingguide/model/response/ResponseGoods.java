/*
 * Pairs a status with a list of NormGoodsBean; getGoods, getGoodsList, getSearchGoods and
 * getGoodsFeed all parse into it.
 */
package com.velnolin.shoppingguide.model.response;

import com.velnolin.shoppingguide.model.NormGoodsBean;
import java.util.List;

/**
 * 商品列表
 */
public class ResponseGoods {

    private int status;
    private List<NormGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }
}
