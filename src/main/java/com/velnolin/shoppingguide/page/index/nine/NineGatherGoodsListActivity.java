/*
 * Shows a titled goods list with pull-to-refresh, floating count and back-to-top buttons, and
 * loading and network-error layouts. All of these are bound by ButterKnife and passed to a
 * NineGatherPresenterImpl through the NineGatherSnapGoodsView getters. The tag and title come from
 * intent extras, the back control finishes the activity, and the error layout's settings link
 * opens the system network settings. initData loads only while the list has no adapter and needs
 * initPresenter to have run first; pull-to-refresh asks the presenter to load with 70001.
 */
package com.velnolin.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.nine.presenter.NineGatherPresenter;
import com.velnolin.shoppingguide.page.index.nine.presenter.NineGatherPresenterImpl;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.util.intent.IntentHelper;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherSnapGoodsView {
    // ********************************================== Presenter =======================================
    private NineGatherPresenter presenter;
    // ********************************================= View =========================================
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    /**
     * Bound to R.id.linear_left_back; onClick finishes the activity when this control is tapped.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    // 视图
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    // 下拉刷新控件
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 浮动按钮
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    // 商品数量
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    // 返回顶部
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    // 网络错误刷新
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    // 加载中
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Message text inside the loading layout, exposed through getLoadingMessageView.
     */
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    // *******************************************  Data ===============================================
    private String title = "Title";

    // *****************************************  LifeCycle ============================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBeforeView() {
        // Puts an underscore before the intent_tag extra, so "x" gives "_x". A missing extra gives
        // "_null", since Java string concatenation writes null as "null".
        tag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    /**
     * Views are already bound here. The activity registers itself as the back control's click
     * listener so taps reach onClick, and the network-settings link is wired last.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The "Title" default is always replaced, by null when the intent_title extra is absent.
        title = intent.getStringExtra("intent_title");
        // swipeToLoadLayout
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Listener
        linearRightBack.setOnClickListener(this);
        // view
        tvGoodsListTitle.setText(title);
        // 监听跳转设置
        setNetSettingListener();
    }

    @Override
    protected void initData() {
        // A null adapter means nothing has been shown yet. The no-argument loadData runs first,
        // then loadData(70002), the same code the home fragment uses for its first load.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.loadData();
            presenter.loadData(70002);
        }
    }

    @Override
    public void initPresenter() {
        // Must run before initData, which calls the presenter without a null check.
        presenter = new NineGatherPresenterImpl(this);
    }


    // ********************************************* View ===============================================
    @Override
    public Activity getActivity() {
        // Satisfies the view interface by returning the activity itself.
        return this;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onRefresh() {
        // Refresh loads with 70001, not the 70002 that initData uses.
        presenter.loadData(70001);
    }

    // 监听点击事件
    @Override
    public void onClick(View v) {
        // Only the back control's id is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    // 监听无网络时跳转设置
    public void setNetSettingListener() {
        // Uses this activity as the context for opening the system network settings.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }
}
