/*
 * Shows one page of snap-up goods as a vertical list and hands data loading to a
 * SnapUpListPresenterImpl, which reaches the views through the SnapUpListView getters. newInstance
 * supplies the page id, name, index and source as arguments, and initViews reads them. initViews
 * sets up the recycler, marks the fragment prepared and calls lazyLoad, which starts the first
 * load only while the fragment is both visible and prepared. The floating-button getters pass
 * through to static views kept by SnapUpNewActivity.
 */
package com.velnolin.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.velnolin.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.recycler.SpaceItemDecoration;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

public class SnapUpListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, SnapUpListView {

    //只用于访问活动中的静态悬浮按钮控件
    SnapUpNewActivity snapUpActivity = new SnapUpNewActivity();

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private SnapUpListPresenter presenter;

    private LinearLayoutManager layoutManager;

    private int currentPage = 0;
    /**
     * Every instance shares this field. onResume sets it to 1 and onPause sets it to 0, so it
     * reflects the most recent of those calls among all instances, not this fragment alone.
     */
    public static int visibleState = 0;

    private int pageId;
    private int pageIndex;
    private String pageName;
    private String pageFrom;

    /**
     * Stores the values under page_id, page_name, page_index and page_from, which initViews and
     * onVisible read back. A missing id reads as -1 and a missing index reads as 1.
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex, String pageFrom) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        args.putString("page_from", pageFrom);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @Bind fields to the root view returned by the base class. onDestroyView
        // unbinds them, which resets them to null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * The floating-view getters are static methods on SnapUpNewActivity, so the results are the
     * views the running activity stored in onCreate, not views of this object. They are null
     * before that onCreate and after its onDestroy.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return snapUpActivity.getFloatButtonLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return snapUpActivity.getCurrentNumText();

    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            LogUtil.debug("SnapUpListFragment--onVisible--pageName-->"+pageName);
            // The arguments are read again only while pageName is still null, for example when
            // this runs before initViews has read them. The index also defaults to 1 here.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }
            //页面统计
            StatisticsUtil.recordPageView(getContext(), pageName + "");
            // Concatenating with an empty string turns a null name into the text null. The detail
            // record sends the index plus one, so index 0 is sent as 1 and the default index 1 is
            // sent as 2.
            StatisticsUtil.recordPageDetail(getContext(), (pageIndex + 1) + "", "", pageName, pageId + "");

            LogUtil.debug("SnapUpListFragment--onVisible--pageName-->"+pageName);
            LogUtil.debug("SnapUpListFragment--onVisible--pageId-->"+pageId);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {

        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);

        // Both flags must hold. isPrepared is set in initViews just before its own call here, so
        // any earlier call returns without loading.
        if (!isVisible || !isPrepared) {
            return;
        }
        presenter.setCurrentPage(1);

        // With no adapter yet, this is a first load, and it happens only when an activity is
        // attached. Otherwise the presenter's page is set to the last visible list position, which
        // needs the layoutManager that initViews creates before it sets isPrepared.
        if (recyclerGoodsList.getAdapter() == null) {
            if (activity != null) {
                presenter.initData();
                presenter.loadData(70004);
            }
        } else {
            presenter.setCurrentPage(layoutManager.findLastVisibleItemPosition());

        }
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    public void initNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(getActivity());
            }
        });

    }

    @Override
    public Activity getAttachedActivity() {
        return activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
    }

    @Override
    protected void initViews() {
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFrom = getArguments().getString("page_from");

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));

        // isPrepared is set before lazyLoad so the guard there passes if the fragment is already
        // visible. If it is not visible, no load starts until lazyLoad runs again.
        isPrepared = true;
        lazyLoad();
        //添加刷新移动事件
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Pull-to-refresh is switched off right after the listener is registered, so onRefresh
        // fires only while refreshing is enabled again.
        mSwipeToLoadLayout.setRefreshEnabled(false);    //禁掉刷新
        initNetSettingListener();
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone. Getters such as
        // getRecyclerView then return null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return snapUpActivity.getFloatNumLayout();
    }

    @Override
    public TextView getTotalNumText() {
        return snapUpActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return snapUpActivity.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;

    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 0;
    }


}
