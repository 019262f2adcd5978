/*
 * Per-tab contract for an order list. It gives the tab's identity (bean, name, page-from string)
 * and its host activity. It also gives the views a list presenter drives: the pull-to-refresh
 * layout, the recycler and its layout manager, and the loading and error states with their retry
 * button.
 */
package com.velnolin.shoppingguide.page.point;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnolin.shoppingguide.page.point.bean.OrderTabBean;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * One order tab as its list presenter sees it (MyOrderListFragment, MyOrderListLocalFragment).
 */
public interface OrderListView {

    Activity getAttachedActivity();

    OrderTabBean getTabBean();

    String getTabName();

    String getPageFrom();

    SwipeToLoadLayout getRefreshLayout();

    BetterRecyclerView getRecyclerView();

    LinearLayoutManager getLayoutManager();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getRetryButton();
}
