/*
 * Shows a brand detail screen with two title bars, a pull-to-refresh list, and loading and
 * network-error panels, and hands the loading itself to a BrandDetailAcPresenter. initPresenter
 * creates that presenter with this activity as its BrandDetailView, and the presenter reaches the
 * bound views through the getters at the bottom. initView sets the titles and listeners, then
 * calls presenter.init and the first load. onRefresh starts each later load, and both back buttons
 * finish the activity.
 */
package com.velnolin.shoppingguide.page.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.brand.presenter.BrandDetailAcPresenter;
import com.velnolin.shoppingguide.page.brand.presenter.BrandPickView;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.velnolin.shoppingguide.util.intent.IntentHelper;

/**
 * 品牌详情 Activity
 */

public class BrandDetailActivity extends BaseActivity implements OnRefreshListener, BrandDetailView {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.tv_top_title)
    TextView tv_top_title;

    @Bind(R.id.linear_brand_change_title_base)
    LinearLayout linear_brand_change_title_base;

    @Bind(R.id.linear_left_back1)
    LinearLayout linear_left_back1;

    @Bind(R.id.tv_top_title1)
    TextView tv_top_title1;

    // 下拉刷新容器布局
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    BetterRecyclerView swipe_target;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Starts as a placeholder and is replaced in initView before either title view is set.
     */
    private String title = "Title";

    /**
     * Assigned only in initPresenter, while initView and onRefresh dereference it, so
     * initPresenter has to run first.
     */
    private BrandPickView presenter;

    @Override
    public void initView(Bundle savedInstanceState) {


        title = "品牌详情";

        tv_top_title.setText(title);
        tv_top_title1.setText(title);

        // Both back containers are routed to this activity's onClick, where a switch on the view
        // id maps them to goBack.
        linear_left_back.setOnClickListener(this);

        linear_left_back1.setOnClickListener(this);

        mSwipeToLoadLayout.setOnRefreshListener(this);

        initErrorListener();

        // init is called before the first load so the presenter is set up before any data arrives.
        // The first load passes 70004, while pull-to-refresh passes 70001.
        presenter.init();

        // 请求数据
        presenter.load(70004);

    }

    @Override
    public void onRefresh() {

        presenter.load(70001);

    }

    public void initErrorListener() {

        // Only the settings text gets a listener here; the reload button is only handed out
        // through getErrorButton.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 跳转系统网络设置界面
                IntentHelper.openNetSetting(BrandDetailActivity.this);

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandDetailAcPresenter(this);
    }

    public void goBack() {

        finish();

    }

    @Override
    protected void initBeforeView() {

    }

    @Override
    public void onClick(View v) {

        // Any id other than the two back containers falls to the empty default, so other views
        // routed here do nothing.
        switch (v.getId()) {

            case R.id.linear_left_back:

                goBack();

                break;

            case R.id.linear_left_back1:

                goBack();

                break;

            default:

                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    /**
     * These getters make up BrandDetailView and return the bound views as they are, so each one is
     * null until binding has run.
     */
    @Override
    public LinearLayout getTitleBaseLayout() {
        return linear_brand_change_title_base;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return swipe_target;
    }

}
