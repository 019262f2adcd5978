/*
 * Declares two no-argument callbacks, onRetry() and onItemClick(), returning nothing.
 */
package com.velnolin.shoppingguide.page.point.presenter;

public interface OrderEventHandler {

    void onRetry();

    void onItemClick();

}
