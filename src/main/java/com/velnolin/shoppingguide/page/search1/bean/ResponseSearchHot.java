/*
 * Reply of home/new-search-words: a status code and the hot words as Goods_Search_Hot_New rows.
 */
package com.velnolin.shoppingguide.page.search1.bean;

import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * Reply of home/new-search-words: the hot search words.
 */
public class ResponseSearchHot {

    private int status;
    /**
     * Holds the same row type the model.db package uses, so a caller can use these entries
     * directly as Goods_Search_Hot_New objects.
     */
    private List<Goods_Search_Hot_New> data;

    public int getStatus() {
        return status;
    }

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }
}
