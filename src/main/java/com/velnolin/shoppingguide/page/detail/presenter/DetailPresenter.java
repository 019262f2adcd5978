package com.velnolin.shoppingguide.page.detail.presenter;

/** What the goods detail page asks of its presenter. */
public interface DetailPresenter {
    void setBaseData();

    void shareGoods();

    void showMorePopup();

    /**
     * The three onPage methods follow the page's start, resume and pause.
     */
    void onPageStart();

    void onPageResume();

    void onPagePause();
}
