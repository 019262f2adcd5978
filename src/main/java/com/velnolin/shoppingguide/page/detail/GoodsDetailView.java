/*
 * Lists what GoodsDetailPresenter needs from the detail screen. It asks for the hosting activity
 * and its intent, and a CompositeSubscription to hold requests. It also has one getter for each
 * view the presenter shows, hides or styles, from the list, title bar and tabs to the collect and
 * buy buttons and the loading, error and empty states.
 */
package com.velnolin.shoppingguide.page.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rx.subscriptions.CompositeSubscription;

/** The goods detail page as GoodsDetailPresenter drives it. */
public interface GoodsDetailView {
    Activity getActivity();

    /**
     * GoodsDetailNewActivity does not declare this method. Activity's own public getIntent
     * satisfies it.
     */
    Intent getIntent();

    CompositeSubscription getCompositeSubscription();

    RecyclerView getRecyclerView();

    View getTitleBar();

    View getTitleBarContent();

    View getTabAll();

    View getTabDetailPics();

    View getTabRecommend();

    View getTabDivider();

    TextView getTabTextAll();

    TextView getTabTextPics();

    TextView getTabTextRecommend();

    View getTabIndicatorAll();

    View getTabIndicatorPics();

    View getTabIndicatorRecommend();

    ImageView getBackIcon();

    ImageView getShareIcon();

    ImageView getMoreIcon();

    View getBackIconBackground();

    View getShareIconBackground();

    View getMoreIconBackground();

    View getMoreAnchor();

    View getBackToTopBtn();

    View getBottomBar();

    View getCollectLayout();

    ImageView getCollectIcon();

    TextView getCollectText();

    View getBuyBtn();

    View getNoCouponBuyBtn();

    TextView getNoCouponPriceText();

    View getCouponBuyBtn();

    TextView getCouponPriceText();

    TextView getCouponLabelText();

    View getPriceLayout();

    TextView getCountdownText();

    View getLoadingView();

    View getErrorView();

    View getRetryBtn();

    View getEmptyView();
}
