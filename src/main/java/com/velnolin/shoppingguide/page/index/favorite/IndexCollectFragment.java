/*
 * Runs a list page with pull-to-refresh, a manage area with two checkbox rows and a delete bar,
 * and error, loading and not-logged-in states. The data work is handed to a CollectPresenter.
 * onCreateView binds the layout widgets onto the annotated fields, and initPresenter creates the
 * presenter with this fragment as its CollectView. The widget getters give the presenter the views
 * it drives. initViews wires refresh and asks the presenter to init and load; after that, a pull
 * to refresh or becoming visible loads again, and becoming visible also runs a one-time login
 * check.
 */
package com.velnolin.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.favorite.CollectView;
import com.velnolin.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.velnolin.shoppingguide.page.favorite.presenter.CollectPresenterContract;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as the presenter's view. Each widget getter returns its bound field unchanged, so it
 * returns null before binding and after onDestroyView.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {
    //    标题
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    //    返回
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;

    //    管理按钮
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;

    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;


    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;

    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;


    //    商品列表
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    //    刷新控件
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //    悬浮按钮
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    //    网络错误
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    //    请求中
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    //    登录提醒
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

//    connect for data
    private CollectPresenterContract presenter;

    private String title = "Title";

    protected CompositeSubscription subscriptions;

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    /**
     * Lets the base class build the root view, then binds the annotated fields against it. The
     * fields stay null until this bind returns, so code that runs inside super.onCreateView cannot
     * use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, ret);
        return ret;
    }

    /**
     * loginChecked limits checkLogin to one real check per fragment instance. isViewCreated
     * becomes true in initViews.
     */
    private boolean loginChecked = false;
    private boolean isDataLoaded;
    private boolean isViewCreated;

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * Whether or not the user is logged in, loginChecked becomes true. For example, if the page
     * first becomes visible while the user is logged out, UserLoginActivity opens; later
     * visibility changes never open it again, whatever the login state is then.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!AccountUtils.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            }else {
                loginChecked = true;
            }
        }
    }

    /**
     * Puts the tag into the arguments bundle under "tag". Android keeps arguments set this way
     * when it re-creates the fragment, which constructor parameters would not survive.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (!isDataLoaded || !isViewCreated) return;
        try {
            isDataLoaded = true;
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    /**
     * Acts only when isVisibleToUser, a flag from the base class, is true. It then reloads with
     * code 70001, the same code onRefresh uses, so the data is fetched again each time the page is
     * shown, and it runs checkLogin, which does work only the first time.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            //region do when current fragment visible
            // 数据加载和刷新
            presenter.loadData(70001);

            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            //数据统计
            StatisticsUtil.onPageVisible(getContext(), "");
            //endregion
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * Sets isViewCreated, makes this fragment the refresh listener so a pull calls onRefresh, and
     * sets the title text to empty. It then calls presenter.initData before presenter.loadData
     * with 70002, a different code from the 70001 used by refresh and visibility. Both the bound
     * fields and the presenter must exist by now.
     */
    @Override
    protected void initViews() {
        isViewCreated = true;
        //region click listener
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //endregion
        //region data display here

        title = "";
        tvGoodsListTitle.setText(title);

        presenter.initData();
        presenter.loadData(70002);
        lazyLoad();
        //endregion
    }

    /**
     * Stores the inflated layout in the base class field rootView with attachToRoot false, because
     * the fragment framework adds the returned view to the container itself. A new
     * CompositeSubscription is created each time the layout is inflated.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);

        //region init global param here, that can be global in fragment life
        subscriptions = new CompositeSubscription();
        //endregion
    }

    /**
     * Passing this fragment as the CollectView is how the presenter reaches the widget getters and
     * getHostActivity.
     */
    @Override
    public void initPresenter() {
        presenter = new CollectPresenter(this);
    }

    /**
     * SwipeToLoadLayout calls this on a pull-down once initViews has set the listener. It reloads
     * with the same code as onVisible.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    /**
     * super.onDestroyView runs first, then unbind clears every view field through the binder.
     * Presenter calls to the getters return null until the next onCreateView binds again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * getActivity returns null while the fragment is not attached, so callers get null in that
     * case.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }
}
