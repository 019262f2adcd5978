/*
 * Holds one suggested search word, read through getVal.
 */
package com.velnolin.shoppingguide.page.search1.bean;

/**
 * One suggested word (list/associate-words).
 */
public class GoodsSearchWordRelativeBean {

    private String val;

    public String getVal() {
        return val;
    }
}
