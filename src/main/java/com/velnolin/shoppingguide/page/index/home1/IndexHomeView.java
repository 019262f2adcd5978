/*
 * Lists what the home presenter needs from the page: the root view, the strategy, sign-in, float,
 * search and error views, the tab layout, pager and category grid, plus the fragment and its
 * activity. Each getter hands out the page's own view, so the presenter changes the screen
 * directly through it.
 */
package com.velnolin.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnolin.shoppingguide.ui.widget.HackyViewPager;
import com.velnolin.shoppingguide.ui.widget.MyGridView;
import com.velnolin.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The home page as HomeNewPresenter sees it (implemented by IndexHomeNewFragment).
 */
public interface IndexHomeView {

    View getHolderView();

    LinearLayout getStrategyBaseView();

    LinearLayout getStrategyBtn();

    Fragment getFragment();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadView();

    LinearLayout getDragFloatLayout();

    TextView getSearchRecommendView();

    RelativeLayout getRelativeSignBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    Activity getCurrentActivity();

    HackyViewPager getViewPager();

    MyGridView getCategoryGrid();

    LinearLayout getFloatCloseView();

    ImageView getFloatContentImage();
}
