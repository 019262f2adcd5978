/*
 * Shows the personal center page of the home screen as a child fragment and hands its widgets to a
 * presenter that fills them. initPresenter creates PersonalCenterPresenterImpl with this fragment
 * as its view, and the bound views are exposed through the PersonalCenterView getters. initViews
 * wires the settings click, notifies the presenter, attaches the scroll listener and sets
 * isPrepared. Visibility callbacks then drive the presenter: onFirstVisible calls onShow,
 * onVisible calls onRefresh, and onInvisible calls onHide, each only when isPrepared is true. The
 * views must be bound and the presenter created before initViews runs.
 */
package com.velnolin.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.velnolin.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.velnolin.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.velnolin.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.velnolin.shoppingguide.ui.widget.MyGridView;
import com.velnolin.shoppingguide.ui.widget.NotifyingScrollView;
import com.velnolin.shoppingguide.util.TitleBarScrollHelper;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

/**
 * 首页-> 个人中心 fragment
 */

public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, PersonalCenterView {

    /**
     * Title bar container; setupScrollListener updates its look from the vertical scroll offset.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    /**
     * The only view this fragment gives a click listener; a click on it opens the user settings
     * screen.
     */
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;

    //滚动视图
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;

    //用户信息布局
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;


    //签到 模块
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;

    //积分信息
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_today)
    TextView tv_personal_module_point_info_estimate_today;


    //商品状态
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;


    //个人中心 快捷入口
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;


    //淘客工具 布局 和 gridview
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;


    //活动 布局和 数据
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;


    //其他 基础服务，布局 和 gridview
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;


    /**
     * Created in initPresenter. Only onVisible checks it for null, so initViews, onFirstVisible
     * and onPageHide depend on initPresenter having already run.
     */
    private PersonalCenterPresenter presenter;

    /**
     * Passes tag through the arguments Bundle under the key "tag" rather than through a
     * constructor, so Android can restore it when it recreates the fragment with the no-argument
     * constructor.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;

            } catch (Exception e) {

            }
        }
    }

    /**
     * Refreshes through the presenter each time the page becomes visible, but only after initViews
     * has set isPrepared. A visibility change that arrives before the views are set up does
     * nothing here.
     */
    @Override
    protected void onVisible() {
        // 刷新数据
        super.onVisible();
        if (isPrepared) {
            if (presenter != null) {
                presenter.onRefresh();

            }

            StatisticsUtil.track(getContext(), "");
        }
    }

    /**
     * onPageHide is reached only through this prepared check, so presenter.onHide is never called
     * for a page whose views were not set up.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
            onPageHide();
        }
    }

    /**
     * The order matters. The click listener and presenter need the bound views and the presenter
     * object, or they throw NullPointerException. isPrepared is set last, so callbacks that check
     * it act only after the presenter and scroll listener are ready.
     */
    @Override
    protected void initViews() {
        linear_personal_to_setting.setOnClickListener(this);
        presenter.onViewCreated();
        //设置滚动监听器
        setupScrollListener();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the inflated root is not attached to the container here; the fragment
        // system adds the returned view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);

    }

    @Override
    public void initPresenter() {
        presenter = new PersonalCenterPresenterImpl(this);
    }


    private void setupScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {

                // Only the vertical offsets t and oldt are passed on; horizontal movement is
                // ignored.
                TitleBarScrollHelper.updateTitleBar(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }


    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from the base fragment rather than calling
        // getActivity().
        return activity;
    }


    @Override
    public void onClick(View v) {
        // Only the settings row is matched. Clicks from any other view fall through the switch and
        // do nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting://设置
                openUserSettings();
                break;
        }
    }


    //打开 用户设置 界面
    private void openUserSettings() {
        // Starts UserSettingNewActivity from the host activity with an explicit intent and no
        // extras.
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * This getter and the ones below return the bound views unchanged so the presenter can fill
     * them. After onDestroyView unbinds, each returns null until the view is bound again.
     */
    @Override
    public TextView getLoginRegisterText() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindText() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public TextView getPointNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public TextView getEstimateMonthText() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getTkToolsBaseLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public LinearLayout getActivityBaseLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }


    @Override
    public LinearLayout getToolsBaseLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }


    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public LinearLayout getWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateTodayText() {
        return tv_personal_module_point_info_estimate_today;
    }

    @Override
    public LinearLayout getRulesLayout() {
        return linear_personal_module_point_info_rules;
    }


    /**
     * Asks the presenter to show its content the first time the page is visible. Unlike onVisible,
     * it does not check presenter for null.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isPrepared) {
            presenter.onShow();
        }
    }

    private void onPageHide() {
        presenter.onHide();
    }

    /**
     * Unbinds after the base class has torn down the view, which sets every bound field to null so
     * no view references outlive the hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Returns true for any key code other than KEYCODE_BACK; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        boolean isNotBackKey;
        isNotBackKey = keyCode != KeyEvent.KEYCODE_BACK;
        return isNotBackKey;
    }

}
