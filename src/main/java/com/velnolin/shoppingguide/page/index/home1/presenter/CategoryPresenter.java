package com.velnolin.shoppingguide.page.index.home1.presenter;

/**
 * The home's category tab as HomeCategoryNewFragment drives it. loadData types: 70001 pull to
 * refresh, 70002 first load, 70003 sort changed.
 */
public interface CategoryPresenter {

    void initList();

    void initOrderView();

    /**
     * type is one of the codes above. In CategoryPresenterImpl, only 70002 shows the loading view,
     * and only 70003 resyncs the sort bar and scrolls to the top.
     */
    void loadData(int type);

    void updateFloatButton(int lastVisiblePosition);
}
