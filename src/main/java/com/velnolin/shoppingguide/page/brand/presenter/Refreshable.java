/*
 * One-method contract for something that can be told to refresh.
 */
package com.velnolin.shoppingguide.page.brand.presenter;

public interface Refreshable {

    void refresh();
}
