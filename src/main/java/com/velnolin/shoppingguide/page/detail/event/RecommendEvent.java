package com.velnolin.shoppingguide.page.detail.event;

import com.velnolin.shoppingguide.page.detail.bean.DetailRecommendBean;

import java.util.List;

/** The recommend strip's goods (set by the presenter, read by GoodsDetailModule4Recommend). */
public class RecommendEvent {
    private List<DetailRecommendBean> recommend;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setRecommend(List<DetailRecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * Returns the list given to setRecommend, or null if it was never set.
     */
    public List<DetailRecommendBean> getRecommendList() {
        return recommend;
    }
}
