/*
 * Holds the search box state as a keyword string and a checked flag, with a plain getter and
 * setter for each.
 */
package com.velnolin.shoppingguide.page.search1.bean;

public class SearchInputState {
    String keyword;
    boolean checked;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
