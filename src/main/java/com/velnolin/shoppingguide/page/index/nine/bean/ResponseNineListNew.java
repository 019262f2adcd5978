package com.velnolin.shoppingguide.page.index.nine.bean;

import com.velnolin.shoppingguide.page.rank.bean.SnapUpGoodsBean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient: one page of 9.9 goods.
 */
public class ResponseNineListNew {
    private int status;
    /**
     * total is 0 when omitted, and data is null when the key is missing.
     */
    private int total;
    private List<SnapUpGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public List<SnapUpGoodsBean> getData() {
        return data;
    }
}
