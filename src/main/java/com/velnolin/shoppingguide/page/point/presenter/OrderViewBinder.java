/*
 * Declares a single no-argument bind() method that returns nothing.
 */
package com.velnolin.shoppingguide.page.point.presenter;

public interface OrderViewBinder {

    void bind();

}
