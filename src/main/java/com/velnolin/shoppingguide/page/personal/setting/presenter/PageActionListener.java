/*
 * Callback with a single no-argument method, onPageAction, carrying no data.
 */
package com.velnolin.shoppingguide.page.personal.setting.presenter;

public interface PageActionListener {

    void onPageAction();

}
