package com.velnolin.shoppingguide.page.index.category2.bean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient: the level-1 categories with their level-2 rows.
 */
public class ResponseCategoryProNew {

    /**
     * IndexCategoryPro2Fg treats 0 as success, and it treats null data as a failure even when the
     * status is 0.
     */
    private int status;
    private List<CategoryLevel1> data;

    public int getStatus() {
        return status;
    }

    public List<CategoryLevel1> getData() {
        return data;
    }
}
