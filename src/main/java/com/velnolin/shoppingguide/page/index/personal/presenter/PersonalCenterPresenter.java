/*
 * Page lifecycle calls: view created, shown, hidden, refresh.
 */
package com.velnolin.shoppingguide.page.index.personal.presenter;

/**
 * 个人中心 Presenter
 */
public interface PersonalCenterPresenter {

    void onViewCreated();

    void onShow();

    void onHide();

    void onRefresh();
}
