package com.velnolin.shoppingguide.page.index.ddq.presenter;

/**
 * 抢购商品列表页 presenter: one round's goods.
 */
public interface IndexDdqNewListPresenter {

    void updatePosition(int position);

    void initList();

    /**
     * The load type codes are listed on IndexDdqNewListPresenterImpl.
     */
    void loadData(int loadType);
}
