package com.velnolin.shoppingguide.page.point.presenter;

/**
 * The withdraw records' presenter.
 */
public interface IPointWithdrawRecordPresenter {

    /**
     * Entry point of the withdraw records page.
     */
    void start();

    /**
     * Loads withdraw records; type selects which ones.
     */
    void loadPage(int type);
}
