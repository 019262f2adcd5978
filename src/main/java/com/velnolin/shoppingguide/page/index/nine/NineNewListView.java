/*
 * Defines what the nine-list presenter reads from a tab page: its host activity, its tab bean, its
 * list and status views, and the floating button views. NineNewListFragment supplies these partly
 * from its own layout and partly from IndexNineNewFragment.
 */
package com.velnolin.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velnolin.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface NineNewListView {

    Activity getHostActivity();

    LinearLayout getLinearLoading();

    BetterRecyclerView getRecyclerGoodsList();

    NineNewTabBean getTabBean();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    NestedScrollView getScrollLoadStatusBase();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

}
