package com.velnolin.shoppingguide.page.rank.bean;

import com.velnolin.shoppingguide.page.index.nine.bean.NineNewTabBean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient: one page of a snap-up rank, the number of goods
 * it holds and the rank's tabs.
 */
public class ResponseSnapUpNew {
    private int status;
    /**
     * total counts the goods in the whole rank. GoodsListPager stops paging once it holds that
     * many.
     */
    private int total;
    private SnapUpData data;
    /**
     * SnapUpNewPresenterImpl builds the page's tabs from this.
     */
    private List<NineNewTabBean> tabs;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public SnapUpData getData() {
        return data;
    }

    public List<NineNewTabBean> getTabs() {
        return tabs;
    }
}
