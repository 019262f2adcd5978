package com.velnolin.shoppingguide.page.search1.bean;

import java.util.List;

/**
 * Reply of list/associate-words: the words suggested for what is typed.
 */
public class ResponseSearchWordRelative {

    private int status;
    /**
     * Stays null if the reply carries no list. Check status and null before use.
     */
    private List<GoodsSearchWordRelativeBean> data;

    public int getStatus() {
        return status;
    }

    public List<GoodsSearchWordRelativeBean> getData() {
        return data;
    }
}
