/*
 * Screen that hosts a tab indicator and a view pager, driven by a DdqPresenter created in
 * initPresenter. initView calls presenter.loadData, so initPresenter must already have run by
 * then. The annotated fields are filled by the generated view binder, while the float-button views
 * and the coordinator and app bar layouts are looked up by hand into static fields that other code
 * reads through static getters, and onDestroy nulls those statics again. The presenter reaches
 * this screen's views through the IndexDdqView getters, and the app bar's latest vertical offset
 * is kept in the static scrollOffset.
 */
package com.velnolin.shoppingguide.page.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.ddq.presenter.DdqPresenter;
import com.velnolin.shoppingguide.page.index.ddq.IndexDdqView;
import com.velnolin.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.velnolin.shoppingguide.ui.activity.base.BaseFgActivity;
import com.velnolin.shoppingguide.ui.widget.HackyViewPager;
import com.velnolin.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

public class DdqActivity extends BaseFgActivity implements IndexDdqView {

    /**
     * These fields are package-private because DdqActivity$$ViewBinder assigns them directly;
     * renaming one means renaming it there as well.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Static view references let other classes read these views without holding the activity; each
     * initView overwrites them with the current instance's views, and onDestroy clears them.
     */
    private static RelativeLayout floatBtn;
    private static LinearLayout floatBtnNum;
    private static LinearLayout floatBtnToTop;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the app bar listener; it starts at 0 and is not reset in
     * onDestroy, so it keeps its last value until the listener fires again.
     */
    public static int scrollOffset = 0;
    /**
     * Declared as IndexDdqPresenter but assigned a DdqPresenter in initPresenter, so loadData runs
     * DdqPresenter's implementation.
     */
    private IndexDdqPresenter presenter;
    private String title = "Title";

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    /**
     * The static getters return null before initView has run and after onDestroy, so callers must
     * check for null.
     */
    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    /**
     * Wires the network-settings text in the error layout to IntentHelper.openNetSetting, passing
     * this activity as the context.
     */
    public void initNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 网络设置跳转
                IntentHelper.openNetSetting(DdqActivity.this);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ddq_new;
    }

    protected void initListeners() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These casts assume the layout declares each id with this view type; a mismatch throws
        // ClassCastException when the screen starts.
        floatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

        // The listener only records the offset; verticalOffset is 0 when the app bar is fully
        // expanded and grows negative as it collapses, for example -120 after 120 pixels of
        // collapse.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });

        // Passing this works because the activity acts as the click listener, with onClick below
        // dispatching by view id.
        linear_left_back.setOnClickListener(this);

        // 加载数据
        presenter.loadData();
        // 初始化设置网络跳转
        initNetSettingClick();
    }

    @Override
    public void initPresenter() {
        // Stores the presenter that initView later uses; if initView ran before this, the loadData
        // call would throw a NullPointerException.
        presenter = new DdqPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view fall to the default branch
        // and do nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:// 返回按钮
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
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so each return to this screen is recorded
        // again, with an empty page name.
        StatisticsUtil.recordPageView(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the statics drops this destroyed activity's views; the static getters return
        // null from here on.
        floatBtn = null;
        floatBtnNum = null;
        floatBtnToTop = null;
        floatBtnNumCurrent = null;
        floatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    public void goBack() {
        finish();
    }


    @Override
    public Activity getHostActivity() {
        // getHostActivity and getHostFragmentManager give the presenter this activity and its
        // support fragment manager through the IndexDdqView interface.
        return DdqActivity.this;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewpager() {
        return viewpager;
    }

}
