package com.velnolin.shoppingguide.page.index.ddq.presenter;

/**
 * 抢购 ViewPager 页 presenter: the rounds of the day over a pager of round lists.
 */
public interface IndexDdqPresenter {

    /**
     * In IndexDdqPresenterImpl this only loads the rounds.
     */
    void initViewPager();

    void loadData();
}
