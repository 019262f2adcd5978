/*
 * Lists what a brand detail presenter needs from its screen: the hosting BaseActivity and the
 * title bar, error, loading, pull-to-refresh and list views. BrandDetailActivity returns each of
 * these directly from its bound fields.
 */
package com.velnolin.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Function: BrandDetailView
 */

public interface BrandDetailView {

    public BaseActivity getActivity();

    public LinearLayout getTitleBaseLayout();

    public LinearLayout getErrorLayout();

    public Button getErrorButton();

    public LinearLayout getLoadingLayout();

    public SwipeToLoadLayout getSwipeLayout();

    public BetterRecyclerView getRecyclerView();

}
