/*
 * Callback pair signalling start and stop, with no arguments or results.
 */
package com.velnolin.shoppingguide.page.personal.setting.presenter;

public interface PageStateListener {

    void onStart();

    void onStop();

}
