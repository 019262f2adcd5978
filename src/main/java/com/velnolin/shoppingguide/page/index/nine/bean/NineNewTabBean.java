package com.velnolin.shoppingguide.page.index.nine.bean;

import java.io.Serializable;

/**
 * One 9.9 (or rank) tab: the category id its list asks for and its title.
 */
public class NineNewTabBean implements Serializable {
    /**
     * Compared as a string with a push's tab id in IndexNinePresenter.jumpToPage; 12 matches "12".
     */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
