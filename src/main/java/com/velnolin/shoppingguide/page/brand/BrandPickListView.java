/*
 * Describes what the brand list presenter reads from its page. That covers the hosting Activity,
 * the page id, name and source, and the list, background image, brand row list, pull-to-refresh,
 * loading and error views. BrandPickListFragment returns each of these from its fields.
 */
package com.velnolin.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Function: 品牌汇 商品列表View
 */

public interface BrandPickListView {

    public Activity getParentActivity();

    public BetterRecyclerView getRecyclerList();

    public int getPageId();

    public String getPageName();

    public String getPageFrom();

    // 品牌背景图片
    public ImageView getBackgroundImage();

    // 品牌 RecyclerView
    public RecyclerView getBrandRecycler();

    public SwipeToLoadLayout getSwipeLayout();

    public LinearLayout getErrorLayout();

    public LinearLayout getLoadingLayout();

    public Button getErrorButton();

}
