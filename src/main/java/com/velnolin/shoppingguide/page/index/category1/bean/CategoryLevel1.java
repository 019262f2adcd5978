/*
 * Holds one level-1 category's id and title; CategoryTabAdapter uses the title as that vertical
 * tab's text.
 */
package com.velnolin.shoppingguide.page.index.category1.bean;

/**
 * A level-1 category: one vertical tab.
 */
public class CategoryLevel1 {

    private int c_id;
    private String title;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
