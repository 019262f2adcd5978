/*
 * Contract for a launch-screen presenter: calling start() begins all its work.
 */
package com.velnolin.shoppingguide.page.launcher.presenter;

public interface LauncherPresenter {

    void start();
}
