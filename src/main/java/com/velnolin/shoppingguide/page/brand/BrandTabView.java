/*
 * Defines what a brand tab screen offers its presenter: the hosting BaseFgActivity, the title bar,
 * an error button, and a tab layout paired with a view pager.
 */
package com.velnolin.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.LinearLayout;

import com.velnolin.shoppingguide.ui.activity.base.BaseFgActivity;
import com.velnolin.shoppingguide.ui.widget.HackyViewPager;
import com.velnolin.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Function: BrandTabView
 */

public interface BrandTabView {

    public BaseFgActivity getFgActivity();

    public LinearLayout getTitleBaseLayout();

    public Button getErrorButton();

    public CustomTabLayout getTabLayout();

    public HackyViewPager getViewPager();

}
