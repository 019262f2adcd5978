/*
 * Gives the search screen's logic typed access to every view it drives, without holding the layout
 * itself. It covers the search bar and its edit text, the history and hot-word areas,
 * autocomplete, the filter, sort, price, coupon and shop controls, the brand and category areas,
 * and the result list with its header, footer, count and empty/no-result/loading/retry states. It
 * also exposes the hosting Activity, the drawer and the app bar. The implementer owns the views;
 * callers only fetch and change them through these getters.
 */
package com.velnolin.shoppingguide.page.search1;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnolin.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public interface SearchPageViews {

    RelativeLayout getSearchBarLayout();

    LinearLayout getHistoryLayout();

    TagFlowLayout getHistoryTagLayout();

    LinearLayout getHotWordsLayout();

    LinearLayout getFilterLayout();

    TagFlowLayout getFilterTagLayout();

    RelativeLayout getEmptyLayout();

    /**
     * The result area offers both a ListView and a RecyclerView inside a SwipeToLoadLayout, so
     * callers pick which one to fill.
     */
    ListView getResultListView();

    RelativeLayout getResultHeaderLayout();

    FrameLayout getLoadingLayout();

    SwipeToLoadLayout getSwipeRefreshLayout();

    RecyclerView getRecyclerView();

    LinearLayout getBrandLayout();

    RelativeLayout getNoResultLayout();

    LinearLayout getSortLayout();

    TextView getSortPriceText();

    TextView getSortSalesText();

    LinearLayout getPriceFilterLayout();

    LinearLayout getCouponFilterLayout();

    Button getSearchButton();

    LinearLayout getShopFilterLayout();

    TextView getTipText();

    /**
     * The hosting Activity is exposed along with the views, for callers that need a Context or
     * want to start other screens.
     */
    Activity getActivity();

    DrawerLayout getDrawerLayout();

    AppBarLayout getAppBarLayout();

    CleanableEditText getSearchEditText();

    LinearLayout getClearLayout();

    TextView getResultCountText();

    TextView getHintText();

    LinearLayout getWordCompleteLayout();

    ToggleButton getToggleButton();

    RelativeLayout getCategoryLayout();

    View getSearchHistoryLayout();

    LinearLayout getResultBarLayout();

    LinearLayout getFooterLayout();

    View getRetryView();

}
