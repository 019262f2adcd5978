/*
 * Declares start() and loadPage(int loadType), the same pair OrderListPresenter declares.
 */
package com.velnolin.shoppingguide.page.point.presenter;

public interface OrderListLoader {

    void start();

    void loadPage(int loadType);

}
