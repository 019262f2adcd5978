/*
 * Search page activity that binds its views and passes two setup steps to GoodsSearchNewPresenter;
 * the search behaviour lives in the presenter. initPresenter creates the presenter, initView finds
 * the views by id and then calls onLoadStart, and initData calls onLoadEnd. The SearchPageViews
 * getters hand the bound views to the presenter. Four getters return null, so code that calls them
 * must check for null.
 */
package com.velnolin.shoppingguide.page.search1;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.search1.listener.GoodsSearchNewPresenter;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Goods search page (opened by SearchIntentLauncher with the word to search in
 * "intent_search_data_from"): hot words, history and suggestions while typing, then the results.
 * GoodsSearchNewPresenter does the work; the page hands it its views.
 */
public class GoodsSearchNewActivity extends BaseActivity implements SearchPageViews {

    /**
     * initView calls this field, so it must be set in initPresenter before initView runs.
     */
    private GoodsSearchNewPresenter presenter;

    private DrawerLayout drawerLayout;
    private CleanableEditText searchEditText;
    /**
     * Each of these is set once in initView, and its getter returns it as is, so a getter returns
     * null until initView has run.
     */
    private LinearLayout clearLayout, wordCompleteLayout, historyLayout, filterLayout,
            shopFilterLayout, couponFilterLayout, brandLayout, resultBarLayout, footerLayout;
    private TextView resultCountText, hintText, tipText, sortPriceText, sortSalesText;
    private ToggleButton toggleButton;
    private RelativeLayout resultHeaderLayout, noResultLayout, categoryLayout, searchBarLayout, emptyLayout;
    private AppBarLayout appBarLayout;
    private FrameLayout loadingLayout;
    private SwipeToLoadLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TagFlowLayout historyTagLayout, filterTagLayout;
    private View searchHistoryLayout, retryView;
    private ListView resultListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_new;
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsSearchNewPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_search_new);
        searchEditText = (CleanableEditText) findViewById(R.id.edt_search_new_input);
        clearLayout = (LinearLayout) findViewById(R.id.linear_search_new_clear);
        resultCountText = (TextView) findViewById(R.id.tv_search_new_keyword);
        hintText = (TextView) findViewById(R.id.tv_search_new_do_search);
        wordCompleteLayout = (LinearLayout) findViewById(R.id.linear_search_new_layout_switch);
        toggleButton = (ToggleButton) findViewById(R.id.tg_search_new_layout_switch);
        resultHeaderLayout = (RelativeLayout) findViewById(R.id.relative_search_new_result);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_search_new);
        // loadingLayout is bound to the order-bar frame. Whatever the presenter does to its
        // "loading layout" therefore happens to that frame.
        loadingLayout = (FrameLayout) findViewById(R.id.frame_search_new_order_bar);
        swipeRefreshLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_search_new);
        // SwipeToLoadLayout finds its scrolling child by the id swipe_target, so the results list
        // has to keep that id.
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // Several fields are paired with ids whose names differ from the field names. Here
        // shopFilterLayout is the searching bar and tipText its text, couponFilterLayout is the
        // retry bar, and noResultLayout is the count bar. Go by the id to know which view a getter
        // hands out.
        shopFilterLayout = (LinearLayout) findViewById(R.id.linear_search_new_searching);
        tipText = (TextView) findViewById(R.id.tv_search_new_searching);
        couponFilterLayout = (LinearLayout) findViewById(R.id.linear_search_new_retry_bar);
        // Kept as a plain View, so the layout may use any view type for the retry control.
        retryView = findViewById(R.id.tv_search_new_retry);
        noResultLayout = (RelativeLayout) findViewById(R.id.relative_search_new_count_bar);
        resultBarLayout = (LinearLayout) findViewById(R.id.linear_search_new_count);
        // The two sort texts are the count bar's current-position and total texts.
        sortPriceText = (TextView) findViewById(R.id.tv_search_new_count_position);
        sortSalesText = (TextView) findViewById(R.id.tv_search_new_count_total);
        // footerLayout is the go-to-top layout.
        footerLayout = (LinearLayout) findViewById(R.id.linear_search_new_to_top);
        brandLayout = (LinearLayout) findViewById(R.id.linear_search_new_help_tao);
        // categoryLayout is the words panel and searchBarLayout is the hot-and-history panel;
        // historyLayout and historyTagLayout hold the hot words.
        categoryLayout = (RelativeLayout) findViewById(R.id.relative_search_new_words_panel);
        searchBarLayout = (RelativeLayout) findViewById(R.id.relative_search_new_hot_history);
        historyLayout = (LinearLayout) findViewById(R.id.linear_search_new_hot);
        historyTagLayout = (TagFlowLayout) findViewById(R.id.flow_search_new_hot);
        searchHistoryLayout = findViewById(R.id.linear_search_new_history);
        // filterLayout is the clear-history control, and filterTagLayout holds the history words.
        filterLayout = (LinearLayout) findViewById(R.id.linear_search_new_history_clear);
        filterTagLayout = (TagFlowLayout) findViewById(R.id.flow_search_new_history);
        // emptyLayout and resultListView are the word-complete panel and its list.
        emptyLayout = (RelativeLayout) findViewById(R.id.relative_search_new_word_complete);
        resultListView = (ListView) findViewById(R.id.list_search_new_word_complete);
        // Called only after every view is bound, so the presenter sees no unbound fields when it
        // reads the views here.
        presenter.onLoadStart();
    }

    @Override
    protected void initData() {
        presenter.onLoadEnd();
    }

    @Override
    public Activity getActivity() {
        // Returns this activity, which the presenter reaches through the SearchPageViews
        // interface.
        return this;
    }

    @Override
    public RelativeLayout getSearchBarLayout() {
        return searchBarLayout;
    }

    @Override
    public LinearLayout getHistoryLayout() {
        return historyLayout;
    }

    @Override
    public TagFlowLayout getHistoryTagLayout() {
        return historyTagLayout;
    }

    /** Not used by this page (the hot words are in getHistoryLayout). */
    @Override
    public LinearLayout getHotWordsLayout() {
        // Returns null, so code that calls this getter must check for null before using it.
        return null;
    }

    @Override
    public LinearLayout getFilterLayout() {
        return filterLayout;
    }

    @Override
    public TagFlowLayout getFilterTagLayout() {
        return filterTagLayout;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        // Returns the word-complete panel, not a separate empty-state view.
        return emptyLayout;
    }

    @Override
    public ListView getResultListView() {
        // Returns the word-complete list from initView, not the goods results, which are in
        // getRecyclerView.
        return resultListView;
    }

    @Override
    public RelativeLayout getResultHeaderLayout() {
        return resultHeaderLayout;
    }

    @Override
    public FrameLayout getLoadingLayout() {
        return loadingLayout;
    }

    @Override
    public SwipeToLoadLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public LinearLayout getBrandLayout() {
        return brandLayout;
    }

    @Override
    public RelativeLayout getNoResultLayout() {
        return noResultLayout;
    }

    /** Not used by this page (the sort bar is inflated into getLoadingLayout). */
    @Override
    public LinearLayout getSortLayout() {
        // Returns null; as the comment says, the sort bar is inside the frame that
        // getLoadingLayout returns.
        return null;
    }

    @Override
    public TextView getSortPriceText() {
        return sortPriceText;
    }

    @Override
    public TextView getSortSalesText() {
        return sortSalesText;
    }

    /** Not used by this page. */
    @Override
    public LinearLayout getPriceFilterLayout() {
        // Returns null, like the other unused getters, so callers must check for null.
        return null;
    }

    @Override
    public LinearLayout getCouponFilterLayout() {
        return couponFilterLayout;
    }

    /** Not used by this page (getHintText is the search button). */
    @Override
    public Button getSearchButton() {
        // Returns null. Callers that need the search control use getHintText, which is the
        // do-search text view.
        return null;
    }

    @Override
    public LinearLayout getShopFilterLayout() {
        return shopFilterLayout;
    }

    @Override
    public TextView getTipText() {
        return tipText;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return searchEditText;
    }

    @Override
    public LinearLayout getClearLayout() {
        return clearLayout;
    }

    @Override
    public TextView getResultCountText() {
        return resultCountText;
    }

    @Override
    public TextView getHintText() {
        // Bound to the do-search text view, which plays the search-button role here.
        return hintText;
    }

    @Override
    public LinearLayout getWordCompleteLayout() {
        return wordCompleteLayout;
    }

    @Override
    public ToggleButton getToggleButton() {
        return toggleButton;
    }

    @Override
    public RelativeLayout getCategoryLayout() {
        return categoryLayout;
    }

    @Override
    public View getSearchHistoryLayout() {
        // Typed as View because the interface asks only for a View.
        return searchHistoryLayout;
    }

    @Override
    public LinearLayout getResultBarLayout() {
        return resultBarLayout;
    }

    @Override
    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    @Override
    public View getRetryView() {
        return retryView;
    }
}
