/*
 * Declares the same init and load(int) pair as BrandPickPresenter.
 */
package com.velnolin.shoppingguide.page.brand.presenter;

public interface BrandPickView {
    void init();

    void load(int requestType);
}
