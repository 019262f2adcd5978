/*
 * Declares the views, layout manager, activity and category identifiers that a category list page
 * exposes. HomeCategoryNewFragment implements it and passes itself to CategoryPresenterImpl as
 * this view.
 */
package com.velnolin.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnolin.shoppingguide.ui.widget.GoodsListOrderByView;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface CategoryView {
    /**
     * In the implementation this is the two-column grid created in initViews, so it is null until
     * the views are set up.
     */
    GridLayoutManager getLayoutManager();
    Button getBtnErrorReload();
    Activity getCurrentActivity();
    String getCategoryId();
    BetterRecyclerView getRecyclerGoodsList();
    String getCategoryName();
    SwipeToLoadLayout getSwipeToLoadLayout();
    View getHeaderView();
    View getFooterView();
    LinearLayout getTopLayout();
    RelativeLayout getNetErrorLayout();
    LinearLayout getLoadingLayout();
    LinearLayout getEmptyLayout();
    TextView getTitleView();
    TextView getSubtitleView();
    LinearLayout getLinearErrorReload();
    LinearLayout getLinearLoading();
    GoodsListOrderByView getOrderView();
}
