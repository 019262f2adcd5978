package com.velnolin.shoppingguide.page.index.ddq.bean;

import com.velnolin.shoppingguide.page.rank.bean.SnapUpGoodsBean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient: one page of a round's goods.
 */
public class ResponseDdqListNew {
    private int status;
    /**
     * Passed with each page to GoodsListPager.onPage.
     */
    private int total;
    /**
     * In seconds: IndexDdqNewListPresenterImpl passes it straight to RushBuyRoundBean.getState.
     */
    private long server_time;
    private List<SnapUpGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public long getServer_time() {
        return server_time;
    }

    public List<SnapUpGoodsBean> getData() {
        return data;
    }
}
