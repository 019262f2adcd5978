package com.velnolin.shoppingguide.page.rank.presenter;

/**
 * One snap-up rank tab's list.
 */
public interface SnapUpListPresenter {

    /**
     * position is the row the float counter should show.
     */
    void setCurrentPage(int position);

    void initData();

    /**
     * Restarts the list from page 1.
     */
    void loadData(int loadType);
}
