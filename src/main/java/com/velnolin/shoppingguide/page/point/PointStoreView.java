/*
 * Lets PointStorePresenter reach the store's host activity and points text, its detail, withdraw
 * and sign-in entries, the list with its refresh layout, and the loading and retry views.
 */
package com.velnolin.shoppingguide.page.point;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The points store as PointStorePresenter sees it (PointStoreActivity).
 */
public interface PointStoreView {

    Activity getActivity();

    View getRetryView();

    View getRetryButton();

    View getLoadingView();

    TextView getIntegralText();

    View getWithdrawView();

    View getSignInView();

    View getDetailButton();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();
}
