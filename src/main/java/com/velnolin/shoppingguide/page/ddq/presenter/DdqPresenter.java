package com.velnolin.shoppingguide.page.ddq.presenter;

import com.velnolin.shoppingguide.page.ddq.DdqActivity;
import com.velnolin.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;

/**
 * The stand-alone flash-sale page's presenter: the same rounds and lists as the index tab.
 */
public class DdqPresenter extends IndexDdqPresenterImpl {

    /**
     * Adds no behaviour of its own, so a change to IndexDdqPresenterImpl changes this page as
     * well.
     */
    public DdqPresenter(DdqActivity activity) {
        super(activity);
    }
}
