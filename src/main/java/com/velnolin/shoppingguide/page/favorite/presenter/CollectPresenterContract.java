package com.velnolin.shoppingguide.page.favorite.presenter;

/**
 * What the favorites page asks of its presenter.
 */
public interface CollectPresenterContract {

    /** Sets up the list and the manage bar. */
    void initData();

    /** Loads the collected goods: 70001 refresh, 70002 first load (shows the loading view). */
    void loadData(int type);
}
