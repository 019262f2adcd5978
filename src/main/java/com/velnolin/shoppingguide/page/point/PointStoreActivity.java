/*
 * Points store screen that only finds its views, wires the back row and hands off to
 * PointStorePresenter through onSearchClick. The presenter receives this activity as its
 * PointStoreView. Through the getters it reaches the points text, the detail, withdraw and sign-in
 * entries, the refresh layout and list, and the loading and error views; this class sets no
 * listener on any of them.
 */
package com.velnolin.shoppingguide.page.point;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.presenter.PointStorePresenter;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;


/**
 * 积分商城: my points, the goods to exchange them for, and the ways to point detail, sign-in and
 * withdraw (PointStorePresenter).
 */
public class PointStoreActivity extends BaseActivity implements PointStoreView {

    View linearLeftBack;
    TextView tvIntegral;
    View linearDetail;
    View linearWithdraw;
    View linearSignIn;
    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView recyclerView;
    View linearLoading;
    View linearErrorReload;
    View btnErrorReload;

    private PointStorePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_store;
    }

    @Override
    public void initPresenter() {
        // Built before initView, which calls into it.
        presenter = new PointStorePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearLeftBack = findViewById(R.id.linear_left_back);
        tvIntegral = (TextView) findViewById(R.id.tv_point_store_integral);
        linearDetail = findViewById(R.id.linear_point_store_detail);
        linearWithdraw = findViewById(R.id.linear_point_store_withdraw);
        linearSignIn = findViewById(R.id.linear_point_store_sign_in);
        // The list sits inside this pull-to-refresh layout, under the swipe_target id that
        // SwipeToLoadLayout looks for.
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        linearLoading = findViewById(R.id.linear_loading);
        linearErrorReload = findViewById(R.id.linear_net_error_reload);
        btnErrorReload = findViewById(R.id.btn_net_error_reload);
        // Only back is wired here; detail, withdraw, sign-in and retry get no listener in this
        // class.
        linearLeftBack.setOnClickListener(this);
        // Called after every view field is set, so the presenter finds real views through the
        // getters.
        presenter.onSearchClick();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        // Returns this screen itself for the presenter.
        return this;
    }

    @Override
    public View getRetryView() {
        return linearErrorReload;
    }

    @Override
    public View getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getLoadingView() {
        return linearLoading;
    }

    @Override
    public TextView getIntegralText() {
        return tvIntegral;
    }

    @Override
    public View getWithdrawView() {
        return linearWithdraw;
    }

    @Override
    public View getSignInView() {
        return linearSignIn;
    }

    @Override
    public View getDetailButton() {
        return linearDetail;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return swipeToLoadLayout;
    }
}
