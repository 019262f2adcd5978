/*
 * Exposes the withdraw page's widgets to its presenter: the host activity, the record list, its
 * swipe refresh layout, loading and retry views, and the text showing the total.
 */
package com.velnolin.shoppingguide.page.point;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The withdraw page as PointWithdrawRecordPresenter sees it (PointWithdrawActivity).
 */
public interface PointWithdrawView {

    Activity getActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    View getLoadingView();

    View getRetryView();

    View getRetryButton();

    TextView getTotalText();
}
