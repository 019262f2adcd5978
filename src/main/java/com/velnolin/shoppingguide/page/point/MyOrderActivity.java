/*
 * Host screen for the order tabs. initView finds the back row, search layout, tab indicator and
 * pager, then calls presenter.init(). OrderTabPresenterImpl gets this activity as its OrderTabView
 * and works on those views through the getters. getSupportFragmentManager, which that interface
 * also requires, is inherited rather than declared here.
 */
package com.velnolin.shoppingguide.page.point;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.presenter.OrderTabPresenter;
import com.velnolin.shoppingguide.page.point.presenter.OrderTabPresenterImpl;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的订单: the order tabs (OrderTabPresenterImpl) over a pager of order lists.
 */
public class MyOrderActivity extends BaseActivity implements OrderTabView {

    LinearLayout linearLeftBack;
    LinearLayout linearOrderSearch;
    MagicIndicator magicIndicator;
    ViewPager viewPager;

    private OrderTabPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initPresenter() {
        // Built before initView, which calls init on it.
        presenter = new OrderTabPresenterImpl(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        // Gets no listener here; it is only exposed through getSearchLayout.
        linearOrderSearch = (LinearLayout) findViewById(R.id.linear_order_search);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator_order);
        viewPager = (ViewPager) findViewById(R.id.vp_order);
        linearLeftBack.setOnClickListener(this);
        // Called after all four views are assigned, so the getters no longer return null.
        presenter.init();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }

    @Override
    public View getSearchLayout() {
        return linearOrderSearch;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }
}
