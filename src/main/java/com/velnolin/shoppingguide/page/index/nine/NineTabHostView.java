/*
 * Declares what a tabbed host screen must expose: a ViewPager with its FragmentManager, a
 * CustomTabLayout, an AppBarLayout, a swipe layout and RecyclerView, header, footer and frame
 * containers, and a retry button. Code working on that screen needs only this interface and not
 * the class behind it.
 */
package com.velnolin.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnolin.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface NineTabHostView {

    ViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getFragmentMgr();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    CustomTabLayout getTabLayout();

    AppBarLayout getAppBarLayout();

    FrameLayout getFrameContainer();

    LinearLayout getHeaderLayout();

    LinearLayout getFooterLayout();

    Button getRetryButton();

}
