/*
 * Contract for a presenter: init prepares the views, then load fetches data.
 */
package com.velnolin.shoppingguide.page.brand.presenter;

public interface BrandPickPresenter {

    void init();

    void load(int requestType);

}
