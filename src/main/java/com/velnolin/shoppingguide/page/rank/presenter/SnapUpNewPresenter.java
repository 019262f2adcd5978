package com.velnolin.shoppingguide.page.rank.presenter;

/**
 * The snap-up rank page: its tabs over a pager of ranked lists.
 */
public interface SnapUpNewPresenter {

    void initData();
}
