/*
 * Declares two no-argument callbacks, onTabSelected() and onSearchClick(), returning nothing.
 */
package com.velnolin.shoppingguide.page.point.presenter;

public interface OrderActionsHandler {

    void onTabSelected();

    void onSearchClick();

}
