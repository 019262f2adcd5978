/*
 * Presenter contract for one tab: choosing the page, setting up the list, and loading by type.
 */
package com.velnolin.shoppingguide.page.index.nine.presenter;

/**
 * One 9.9 tab's goods list.
 */
public interface NineNewListPresenter {

    void setPage(int page);

    void initList();

    void loadData(int loadType);
}
