/*
 * Groups one level-1 category's id and name with its level-2 rows; CategoryPagerAdapter turns each
 * instance into one page.
 */
package com.velnolin.shoppingguide.page.index.category1.bean;

import com.velnolin.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.util.List;

/**
 * The level-2 page of one level-1 category: its rows (title, banner, sub-class icons).
 */
public class CategoryLevel2Base {

    private int c_id;
    private String c_name;
    /**
     * CategoryPagerAdapter serializes this list to JSON for the page fragment, which parses it
     * back into the rows it shows.
     */
    private List<CategoryLevel2> categoryLevel2;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
