package com.velnolin.shoppingguide.page.detail.module;

import java.util.List;

/** Row 0 of the detail list: the goods pictures. */
public class PicModule {
    private List<String> picList;

    /**
     * Kept as given. The field is null until this is called.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public List<String> getPicList() {
        return picList;
    }
}
