/*
 * Lists the views, layout manager, activity and home state that HomePickNewFragment exposes to
 * HomePickFgNewPresenter, which it constructs with itself.
 */
package com.velnolin.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface PickView {
    Activity getCurrentActivity();

    /**
     * A two-span layout, so findLastVisibleItemPositions gives one position per column.
     */
    StaggeredGridLayoutManager getStaggeredLayoutManager();

    View getHeaderImage();

    View getTabView();

    View getTitleView();

    View getBannerView();

    View getHomePickBackground();

    View getRecyclerView();

    View getPlaceholderView();

    View getStatusView();

    RecyclerView getRecyclerNewsArrival();

    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * The implementation returns IndexHomeNewFragment's static isCategoryOpen flag.
     */
    boolean isIndexTopShown();

    LinearLayout getTopLayout();

    RelativeLayout getTipLayout();

    LinearLayout getNetErrorLayout();

    TextView getTitleText();

    TextView getSubtitleText();

    LinearLayout getBottomLayout();
}
