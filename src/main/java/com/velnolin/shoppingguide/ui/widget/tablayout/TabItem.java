package com.velnolin.shoppingguide.ui.widget.tablayout;

/** One tab of a CustomTabLayout. */
public class TabItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
