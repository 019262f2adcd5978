package com.velnolin.shoppingguide.page.detail.module;

import com.velnolin.shoppingguide.page.detail.bean.DetailPicBean;
import java.util.List;

/** The detail pictures (the rows after the picture title). */
public class PicListModule {
    private List<DetailPicBean> data;

    /**
     * Kept as given, not copied. The field is null until set.
     */
    public void setData(List<DetailPicBean> data) {
        this.data = data;
    }

    public List<DetailPicBean> getData() {
        return data;
    }
}
