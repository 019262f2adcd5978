package com.velnolin.shoppingguide.page.index.nine.presenter;

/**
 * A 9.9 gather goods list page.
 */
public interface NineGatherPresenter {

    /** Sets the list up (the same step as initList). */
    void loadData();

    /**
     * Any loadType except 70001 shows the loading view before the first page loads.
     */
    void loadData(int loadType);

    void initList();
}
