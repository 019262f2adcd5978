/*
 * Declares an init() step and a loadPage(int pageType) call, both returning nothing.
 */
package com.velnolin.shoppingguide.page.point.presenter;

public interface ListPagePresenter {

    void init();

    void loadPage(int pageType);
    
}
