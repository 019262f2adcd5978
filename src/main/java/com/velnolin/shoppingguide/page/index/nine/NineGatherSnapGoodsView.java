/*
 * Lists the views and the Activity that the gathered-goods presenter needs from its screen. With
 * them it drives the list, refresh layout, floating counter, loading and error panels without
 * depending on NineGatherSnapGoodsListActivity, which implements this interface by returning its
 * bound fields.
 */
package com.velnolin.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface NineGatherSnapGoodsView {

    LinearLayout getLinearErrorReload();

    Activity getActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerGoodsList();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    Button getBtnErrorReload();

    LinearLayout getLinearLoading();

    TextView getLoadingMessageView();


}
