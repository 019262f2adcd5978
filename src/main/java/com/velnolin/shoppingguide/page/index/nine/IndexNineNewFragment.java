/*
 * Hosts a tabbed home page and hands its views to an IndexNinePresenter through the
 * NineTabHostView getters. inflateLayout stores the refresh layout, coordinator and app bar in
 * static fields. initViews needs those fields: it inflates the tab indicator, wires
 * pull-to-refresh and the app bar offset listener, then marks the fragment prepared and calls
 * lazyLoad. Data loads only while the fragment is visible and prepared and the pager has no
 * adapter. Push intents carrying an IntentDataBean become a page jump, and onDestroyView clears
 * the bound and static views.
 */
package com.velnolin.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.velnolin.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.velnolin.shoppingguide.ui.widget.HackyViewPager;
import com.velnolin.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

/**
 * The presenter, refresh layout, coordinator, app bar, float button views and verticalOffset are
 * static. Every instance and any other class therefore share one copy, and the last instance to
 * set them wins.
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, NineTabHostView {

    // ***********************************================== Presenter ==================================
    private static IndexNinePresenter presenter;
    // ***********************************================== View =======================================
    // 导航
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    // Indicator 层
    private CustomTabLayout tabLayout;
    /**
     * initViews inflates the tab indicator layout into this frame and finds tabLayout inside it;
     * getFrameContainer hands the frame to the presenter.
     */
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    // HackyViewPager
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    // 下拉刷新、上拉加载
    public static SwipeToLoadLayout swipeToLoadLayout;
    // CoordinatorLayout
    public static CoordinatorLayout coordinatorLayout;
    // AppBarLayout
    public static AppBarLayout appBarLayout;
    // 加载中
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    // 网络错误刷新
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    /**
     * Handed to the presenter by getRetryButton; this class attaches no click listener to it.
     */
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    // 浮动按钮
    private static RelativeLayout relativeFloatBtn;
    /**
     * The float button views are found by hand in initViews and cleared in onDestroyView, so the
     * static getters return null before the views exist and after they are destroyed.
     */
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;
    /**
     * Latest offset from the app bar listener: 0 when the bar is fully expanded, negative by the
     * pixels it has scrolled up, for example -120.
     */
    public static int verticalOffset = 0;
    // ***********************************================= Pending Intent ================================
    // 待跳转页链接
    private String pendingUrl = "";
    // 数据跳转标识
    private boolean pendingJump = false;

    // ***********************************================= Key Down 拦截处理 ==============================
    public static boolean shouldInterceptKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key and true for every other key code, such as volume
        // up; the event itself is not examined.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 提供静态方法获取控件供其他 Fragment、Activity 使用
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    // ***********************************================= 构造函数 ==============================
    public static IndexNineNewFragment newInstance(String tag) {
        // The tag is kept in the arguments bundle under the key "tag", which Android restores when
        // it re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // ***********************************================ LifeCycle =====================================
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // 推送跳转处理
        LogUtil.info("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.info("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Both the INTENT_FROM_TYPE extra and the serialized IntentDataBean must be present; an
        // intent lacking either is only logged.
        if (intent_from_type != null && intentBean != null) {
            pendingUrl = intentBean.getUrl();
            pendingJump = true;
            LogUtil.info("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + pendingUrl);
            // The flag is set and consumed in the same call, so the jump runs at once and
            // pendingJump is false again on return. The static presenter must already exist here.
            if (pendingJump) {
                presenter.jumpToPage(pendingUrl);
                pendingJump = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // isPrepared becomes true only at the end of initViews, so a call made before the views
        // exist loads nothing.
        if (isVisible && isPrepared) {
            try {
                // 数据加载规则：仍然是首次可见进行数据加载
                if (viewpager.getAdapter() == null) {
                    // A null adapter marks the first load, so once the presenter has set one,
                    // later visibility changes do not reload. Any exception from the load is
                    // caught and dropped.
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // 统计页面访问
        StatisticsUtil.recordPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isHidden()) {

        }
    }

    // 监听无网络时跳转设置
    public void setNetSettingListener() {
        // Must run after binding, since tvNetErrorGoNetSetting is null until ButterKnife fills it;
        // initViews calls it as its last step.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.openNetSetting(IndexNineNewFragment.this.getActivity());
            }
        });
    }

    // ***********************************============== NineTabHostView ===================================
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public android.support.v4.app.FragmentManager getFragmentMgr() {
        // Returns the child manager, so fragments added through it are nested in this fragment
        // rather than attached to the activity.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.unbind nulls the seven bound fields. The static views are then cleared by
        // hand so they no longer keep the destroyed view tree reachable.
        super.onDestroyView();
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnToTop = null;
    }

    // 顶部导航
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getFrameContainer() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getHeaderLayout() {
        // The interface's header slot receives the loading layout, and the footer slot below
        // receives the network-error layout.
        return linearLoading;
    }

    @Override
    public LinearLayout getFooterLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {

    }

    // 错误刷新按钮
    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    // 刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh only reaches here while the offset listener has refresh enabled, that is
        // while the app bar is fully expanded.
        presenter.reload();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and rootView is not
        // yet added to it.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new,
                container, false);
        // These three are found by hand rather than bound. initViews uses swipeToLoadLayout and
        // appBarLayout, so this method must run before it.
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initViews() {
        // Indicator
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        // Indicator 字号为 14
        tabLayout.setTextSize(14f, 14f);
        tabLayout.setScrollOffset(5);
        // 下拉刷新、上拉加载更多
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on once the app bar reports
        // an offset of 0 or more.
        swipeToLoadLayout.setRefreshEnabled(false);
        // 浮动按钮初始化
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        // 监听 appbar 垂直偏移距离
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Offset 0 (expanded) enables refresh, while -120 after scrolling the bar up
                // disables it. The static swipeToLoadLayout belongs to the last inflated instance.
                IndexNineNewFragment.verticalOffset = offset;
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    IndexNineNewFragment.swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    IndexNineNewFragment.swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared must be set before lazyLoad, otherwise its guard would skip the first load;
        // if the fragment is not visible yet, this call loads nothing.
        isPrepared = true;
        lazyLoad();
        // 监听跳转无网络设置
        setNetSettingListener();
    }

    @Override
    public void initPresenter() {
        // Overwrites the static presenter, so every instance then uses the presenter built for the
        // most recently initialized one.
        presenter = new IndexNinePresenter(this);
    }

}
