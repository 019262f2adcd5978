package com.velnolin.shoppingguide.page.detail.bean;

import java.util.List;

/** The recommendations and hot sales of one goods. */
public class RecommendHotBean {
    /**
     * Either list is null when never filled. The recommend adapters show null as no rows.
     */
    private List<DetailRecommendBean> recommend;
    private List<DetailRecommendBean> sales;

    public List<DetailRecommendBean> getRecommend() {
        return recommend;
    }

    public List<DetailRecommendBean> getSales() {
        return sales;
    }
}
