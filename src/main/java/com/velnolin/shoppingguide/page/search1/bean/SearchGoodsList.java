/*
 * Wraps a list of NormGoodsBean goods with a getter and setter; the list is stored by reference
 * and null until set.
 */
package com.velnolin.shoppingguide.page.search1.bean;

import com.velnolin.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class SearchGoodsList {
    List<NormGoodsBean> goods;

    public List<NormGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<NormGoodsBean> goods) {
        this.goods = goods;
    }
}
