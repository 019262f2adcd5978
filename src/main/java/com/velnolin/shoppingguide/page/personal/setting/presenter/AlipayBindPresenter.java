/*
 * Presenter contract with a single init entry point for page setup.
 */
package com.velnolin.shoppingguide.page.personal.setting.presenter;

public interface AlipayBindPresenter {

    void init();

}
