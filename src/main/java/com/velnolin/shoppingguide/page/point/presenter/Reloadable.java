/*
 * Declares a single no-argument reload() method that returns nothing.
 */
package com.velnolin.shoppingguide.page.point.presenter;

public interface Reloadable {

    void reload();

}
