package com.velnolin.shoppingguide.page.index.category2.bean;

import java.util.List;

/**
 * A level-1 category of the new category reply: tab name and icon, and its level-2 rows.
 */
public class CategoryLevel1 {

    private String name;
    private String image;
    /**
     * getItems returns this held list itself, not a copy.
     */
    private List<CategoryLevel2> items;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<CategoryLevel2> getItems() {
        return items;
    }
}
