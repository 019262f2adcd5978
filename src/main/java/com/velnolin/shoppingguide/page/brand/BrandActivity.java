/*
 * Shows a tabbed brand list. A custom tab strip is inflated into the tab container and paired with
 * a HackyViewPager, while a BrandActivityPresenter, reached through the Refreshable interface,
 * does the loading. The activity acts as the presenter's BrandTabView and hands it the tab layout,
 * pager, error layout, error button and the activity itself through getters. initPresenter must
 * run before initView, because initView calls presenter.refresh(). Back-button clicks finish the
 * activity, and the go-to-settings text opens the network settings.
 */
package com.velnolin.shoppingguide.page.brand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.velnolin.shoppingguide.page.brand.presenter.Refreshable;
import com.velnolin.shoppingguide.ui.activity.base.BaseFgActivity;
import com.velnolin.shoppingguide.ui.widget.HackyViewPager;
import com.velnolin.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

/**
 * 品牌列表页
 */
public class BrandActivity extends BaseFgActivity implements BrandTabView {

    @Bind(R.id.tab)
    FrameLayout tab;
    private CustomTabLayout tabLayout;

    public HackyViewPager viewPager;

    private TextView currentNumText, totalNumText;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    /**
     * Replaced in initView by the intent_title extra, which is null when the extra is absent.
     */
    private String title = "Title";

    // 网络异常 Layout
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    // 前往网络设置
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    // 网络异常 重新加载
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    private LinearLayout floatNumLayout, floatToTopLayout;

    private RelativeLayout floatBtnLayout;

    private Refreshable presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These views are looked up by hand after super.onCreate rather than through @Bind. Only
        // viewPager is exposed, through getViewPager.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initView(Bundle bundle) {
        // tabLayout View 嵌入
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        // inflate does not attach the layout (attachToRoot is false); it is added once through
        // addView, so the tab layout is then searched for under tab.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSize(15.0F, 15.0F);
        // 标题
        title = intent.getStringExtra("intent_title");
        // 加载
        presenter.refresh();
        // 标题返回按钮
        linear_left_back.setOnClickListener(this);
        // 前往网络设置
        initNetErrorListener();
    }

    @Override
    public void initPresenter() {
        presenter = new BrandActivityPresenter(this);
    }

    @Override
    protected void initData() {

    }

    protected void onDataReady() {

    }


    @Override
    public void onClick(View view) {

        // Any other view id passes through without action.
        switch (view.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    /**
     * 标题栏返回事件
     */
    public void goBack() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The page view is recorded with an empty name.
        StatisticsUtil.recordPageView(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public BaseFgActivity getFgActivity() {
        return this;
    }

    @Override
    public LinearLayout getTitleBaseLayout() {
        // The presenter's title base layout is the network-error layout here.
        return linearErrorReload;
    }

    @Override
    public Button getErrorButton() {
        return btnErrorReload;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 初始化 网络错误监听
     */
    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(BrandActivity.this); // 网络设置
            }
        });
    }

}
