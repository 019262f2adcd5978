package com.velnolin.shoppingguide.page.detail.bean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseGoodsDetailPic {
    private int status;
    /**
     * The pictures in reply order, the same element type PicListModule holds.
     */
    private List<DetailPicBean> data;

    public int getStatus() {
        return status;
    }

    public List<DetailPicBean> getData() {
        return data;
    }
}
