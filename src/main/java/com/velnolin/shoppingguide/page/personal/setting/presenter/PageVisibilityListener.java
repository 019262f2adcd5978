/*
 * Callback pair signalling show and hide, with no arguments or results.
 */
package com.velnolin.shoppingguide.page.personal.setting.presenter;

public interface PageVisibilityListener {

    void onShow();

    void onHide();

}
