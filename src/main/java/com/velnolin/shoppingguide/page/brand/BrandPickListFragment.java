/*
 * Shows one page of a brand list inside a pull-to-refresh layout, with a background image, a row
 * of brands, and loading and error panels, and leaves the data work to a BrandPickListFgPresenter.
 * newInstance packs the page id, name, index and source into arguments, which initViews unpacks.
 * Loading is lazy: initViews marks the fragment prepared and calls lazyLoad, which starts the
 * presenter only when the fragment is visible and prepared and the list has no adapter yet. After
 * that, pull-to-refresh reloads, and the getters give the presenter the bound views and the page
 * data.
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
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.brand.presenter.BrandPickListFgPresenter;
import com.velnolin.shoppingguide.page.brand.presenter.BrandPickPresenter;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.log.LogUtil;

/**
 * Function: 品牌汇 列表 Fragment
 */

public class BrandPickListFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, BrandPickListView {

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;

    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;

    // 下拉刷新容器布局
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private int pageOrder = 0;

    // 用于判断该Fragment是否对用户可见
    public static int visibleFlag = 0;

    /**
     * The argument keys written here must match the keys read back in initViews and onVisible.
     */
    public static BrandPickListFragment newInstance(int pageId, String pageName, int pageIndex, String pageFrom) {

        Bundle args = new Bundle();

        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        args.putString("page_from", pageFrom);

        BrandPickListFragment fragment = new BrandPickListFragment();

        fragment.setArguments(args);

        return fragment;

    }

    // Presenter
    private BrandPickPresenter presenter;

    /**
     * Filled from the arguments in initViews. When a key is missing, pageId falls back to -1 and
     * pageIndex to 1.
     */
    private int pageId;
    private String pageName;
    private int pageIndex;
    private String pageFrom;

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The superclass call yields the view that bind then scans, so the @Bind fields are null
        // until this returns. onDestroyView undoes the binding.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initViews() {

        // Arguments are read before isPrepared is set, so a load started by lazyLoad already sees
        // the page id, name and source through the getters.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);

        pageFrom = getArguments().getString("page_from");

        // 指定宣布Fragment已创建的标志位
        isPrepared = true;

        // lazyLoad runs before the refresh listener and the settings-link listener are attached.
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);

        initErrorListener();

    }

    @Override
    public void initPresenter() {

        // Must run before lazyLoad or onRefresh, because both call methods on presenter.
        presenter = new BrandPickListFgPresenter(this);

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
    public void onRefresh() {

        // Refresh always reloads with 70001, unlike the first load in lazyLoad, which passes
        // 70004.
        presenter.load(70001);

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
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }

    public void initErrorListener() {

        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 跳转系统网络设置界面
                IntentHelper.openNetSetting(getActivity());

            }
        });

    }

    @Override
    public void lazyLoad() {

        LogUtil.log("BrandPickListFragment-lazyLoad-isVisible-->" + isVisible);

        // Returns early unless the fragment is both visible and prepared. isPrepared is only set
        // in initViews, so calls made before the views and arguments are ready do nothing.
        if (!isVisible || !isPrepared) {

            return;

        }

        try {

            // A null adapter means the list has not been filled yet, so init and the first load
            // run here. Later calls skip this block once an adapter is set.
            if (recyclerList.getAdapter() == null && activity != null) {

                // 列表没有数据 第一次初始化请求数据

                presenter.init();

                presenter.load(70004);

            }

        } catch (Exception e) {

        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isPrepared) {

            LogUtil.log("BrandPickListFragment--onVisible--pageName-->" + pageName);

            // If pageName is still null when the page becomes visible, the page id, name and index
            // are read from the arguments again.
            if (pageName == null) {

                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);

            }

        }

    }

    @Override
    protected void onInvisible() {

        super.onInvisible();

        if (isPrepared) {

        }

    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed, so getters such as
        // getRecyclerList return null until onCreateView binds again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // visibleFlag is static and shared by every instance, so whichever onResume or onPause ran
        // last decides its value.
        visibleFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 0;
    }

}
