/*
 * Shows one brand category page inside a tabbed screen and loads it lazily. newInstance packs the
 * page id, name, index and source into the arguments, and initViews reads them back, marks the
 * fragment prepared and calls lazyLoad. lazyLoad starts the first load only when the fragment is
 * visible and its list has no adapter yet. A BrandCategoryListFragmentPresenter does the loading
 * and reaches the views through the BrandPickListView getters. It uses code 70004 for the first
 * load and 70001 for pull-to-refresh. A static visibleState flag is set to 1 on resume and 0 on
 * pause.
 */
package com.velnolin.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.brand.presenter.BrandCategoryListFragmentPresenter;
import com.velnolin.shoppingguide.page.brand.presenter.BrandPickPresenter;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.log.LogUtil;

/**
 * 品牌分类列表
 */

public class BrandCategoryListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, BrandPickListView {

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;

    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;   // 滚动view

    // 网络异常 Layout
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    // 前往网络设置
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    // 网络异常 重新加载
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    // 加载动画 Layout
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private BrandPickPresenter presenter;

    // 分页数
    private int pageNumber = 0;

    private int pageId;
    private String pageName;
    private int pageIndex;

    // 页面来源
    private String pageFrom;
    // 展示部分控制：0-不可见 1-可见
    public static int visibleState = 0;

    /**
     * initViews and onVisible read back the keys written here.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageTitle, int pageIndex, String pageFrom) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageTitle);
        bundle.putInt("page_index", pageIndex);
        bundle.putString("page_from",pageFrom);
        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound to the view returned by the base class and released again in
        // onDestroyView.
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

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            LogUtil.debug("BrandCategoryListFragment--onVisible--pageName-->" + pageName);
            // Arguments are re-read only while pageName is null, with defaults of -1 for the id
            // and 1 for the index; pageFrom is not re-read here.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }

        }
    }

    // 懒加载
    @Override
    protected void lazyLoad() {
        LogUtil.debug("BrandCategoryListFragment-lazyLoad-isVisible-->" + isVisible);
        // Both flags must hold. initViews sets isPrepared and then calls this method, so a call
        // made while the fragment is hidden, or before that point, does nothing.
        if (!isVisible || !isPrepared) {
            return;
        }

        if(null != recyclerList){
            // An existing adapter means the page has already loaded, so later visibility changes
            // do not reload it.
            if (recyclerList.getAdapter() == null && activity != null) {// 当前是否可见 并且 Adapter为null
                // 加载
                try {
                    // init runs before load. An exception from either is caught and dropped, so if
                    // no adapter was set, a later lazyLoad tries again.
                    presenter.init();
                    presenter.load(70004);
                }catch (Exception e){}
            }
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter = new BrandCategoryListFragmentPresenter(this);
    }

    @Override
    public Activity getParentActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerList() {
        return recyclerList;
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
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandRecycler() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorButton() {
        return btnErrorReload;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, and the result is kept in
        // rootView.
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initViews() {
        // 获取 Bundle
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFrom = getArguments().getString("page_from");

        // isPrepared must be true before lazyLoad runs, or its guard returns at once.
        isPrepared = true;
        // 懒加载
        lazyLoad();
        // 下拉加载
        mSwipeToLoadLayout.setOnRefreshListener(this);

        initNetErrorListener();
    }

    /**
     * 初始化 网络错误监听
     */
    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }


    @Override
    public void onRefresh() {
        // Refresh uses code 70001, unlike the 70004 of the first load.
        presenter.load(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        //需要有一个展示部分控制
        super.onResume();
        // Marks the shared flag as visible; onPause resets it to 0.
        visibleState = 1;

    }

    @Override
    public void onPause() {
        super.onPause();
        //需要有一个展示部分控制
        visibleState = 0;
    }
}
