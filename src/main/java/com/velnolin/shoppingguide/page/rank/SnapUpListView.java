/*
 * Lists what SnapUpListFragment exposes to the presenter it builds with itself: the attached
 * activity; the page id, name and source; and the list, loading, empty, error and refresh views.
 * The fragment implements the floating-button getters by returning the static views held by
 * SnapUpNewActivity.
 */
package com.velnolin.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface SnapUpListView {

    RelativeLayout getFloatButtonLayout();

    /**
     * 获取当前数目显示文本框
     *
     * @return 文本框
     */
    TextView getCurrentNumText();


    LinearLayout getLoadingLayout();

    Activity getAttachedActivity();

    BetterRecyclerView getRecyclerView();

    int getPageId();

    String getPageName();

    String getPageFrom();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    LinearLayout getFloatNumLayout();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
