/*
 * Presenter contract: init for one-time setup, then loadPageData to fill the page.
 */
package com.velnolin.shoppingguide.page.personal.setting.presenter;

public interface AccountSafePresenter {

    void init();

    void loadPageData();

}
