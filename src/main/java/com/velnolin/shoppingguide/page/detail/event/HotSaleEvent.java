package com.velnolin.shoppingguide.page.detail.event;

import com.velnolin.shoppingguide.page.detail.bean.DetailRecommendBean;

import java.util.List;

/** The hot-sale grid's goods (set by the presenter, read by GoodsDetailModule6HotSale2). */
public class HotSaleEvent {
    private List<DetailRecommendBean> sales;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setSales(List<DetailRecommendBean> sales) {
        this.sales = sales;
    }

    /**
     * Returns the list given to setSales, or null if it was never set.
     */
    public List<DetailRecommendBean> getHotSaleList() {
        return sales;
    }
}
