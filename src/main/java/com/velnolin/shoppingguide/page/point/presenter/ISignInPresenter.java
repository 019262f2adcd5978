package com.velnolin.shoppingguide.page.point.presenter;

/**
 * The sign-in centre's presenter.
 */
public interface ISignInPresenter {

    /**
     * Entry point the sign-in centre uses to begin.
     */
    void start();
}
