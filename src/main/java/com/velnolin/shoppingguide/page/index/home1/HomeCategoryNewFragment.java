/*
 * Shows one category's goods in a two-column grid with pull-to-refresh, and leaves loading and
 * list work to CategoryPresenterImpl, which reads views back through the CategoryView getters.
 * newInstance stores the name, id and index as arguments. initViews copies them, sets up the grid,
 * marks the page prepared and calls lazyLoad, which starts the first load only when the page is
 * both visible and prepared. Several getters hand out views owned by IndexHomeNewFragment rather
 * than this layout, and onRefresh reloads the list.
 */
package com.velnolin.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.presenter.CategoryPresenter;
import com.velnolin.shoppingguide.page.index.home1.presenter.CategoryPresenterImpl;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.GoodsListOrderByView;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.recycler.SpaceItemDecoration;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

public class HomeCategoryNewFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        CategoryView {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set back to null in
     * onDestroyView, so they are usable only while the view exists.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    private CategoryPresenter presenter;

    /**
     * Used only to call IndexHomeNewFragment's view getters. HomePickNewFragment calls the same
     * getters on the class, so they are static and return the shared home views whichever instance
     * is used.
     */
    IndexHomeNewFragment indexFragment = new IndexHomeNewFragment();

    /**
     * Both start empty and are replaced in initViews only by non-empty argument values.
     */
    private String categoryId = "";
    private String categoryName = "";
    private GridLayoutManager layoutManager;
    private int pageIndex = 1;

    public HomeCategoryNewFragment() {
    }

    /**
     * The id is turned into a string, so newInstance("Shoes", 12, 3) stores page_id "12". A null
     * pageName becomes the text "null" through the concatenation.
     */
    public static HomeCategoryNewFragment newInstance(String pageName, int pageId, int pageIndex) {
        Bundle args = new Bundle();
        args.putString("page_name", "" + pageName);
        args.putString("page_id", "" + pageId);
        args.putInt("page_index", pageIndex);

        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding after super.onCreateView fills the @Bind fields from the returned view through
        // the matching ViewBinder.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

        if (categoryId == null) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
        }
        // The index is sent as a string with an empty second text argument, so index 3 goes out as
        // "3".
        StatisticsUtil.trackPageView(getContext(), categoryName);
        //分属页埋点
        StatisticsUtil.trackPageEvent(getContext(), "" + pageIndex, "", categoryName, categoryId);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isLoaded) {

        }
    }

    @Override
    protected void lazyLoad() {
        // 仅在视图已准备好且可见时加载
        if (isVisible && isPrepared) {
            // The float button is set to position 1 first. When the list already exists, the else
            // branch replaces this with the real last visible position.
            presenter.updateFloatButton(1);
            // A missing adapter means the list was never built, so this is the first load. The
            // code builds the list, sets up the ordering bar, then fetches data with the
            // first-load code, which differs from the one onRefresh passes.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initOrderView();
                presenter.loadData(70002);
            } else {
                // layoutManager must already be set here, which initViews does before it calls
                // lazyLoad.
                presenter.updateFloatButton(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its CategoryView, so it must exist before lazyLoad
        // or onRefresh uses it.
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public View getHeaderView() {
        // The header and footer come from IndexHomeNewFragment's snap views, not from this
        // fragment's layout.
        return indexFragment.getSnapTop();
    }

    @Override
    public View getFooterView() {
        return indexFragment.getSnapBottom();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getTopLayout() {
        return indexFragment.getDragFloatView();
    }

    /**
     * This getter and the loading, title, subtitle and empty getters below return
     * IndexHomeNewFragment's floating-button views, which HomePickNewFragment also hands out.
     */
    @Override
    public RelativeLayout getNetErrorLayout() {
        return indexFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return indexFragment.getFloatBtnNum();
    }

    @Override
    public TextView getTitleView() {
        return indexFragment.getNumCurrent();
    }

    @Override
    public TextView getSubtitleView() {
        return indexFragment.getNumTotal();
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return indexFragment.getFloatBtnToTop();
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
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initNetErrorClick() {
        // Tapping the settings text in the error view opens the device's network settings through
        // IntentHelper.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container and stores the result in rootView for
        // BaseFragment.
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    protected void initViews() {
        // Empty or missing arguments keep the current values, so categoryId stays "" when page_id
        // is absent.
        if (!TextUtils.isEmpty(getArguments().getString("page_id")))
            categoryId = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(getArguments().getString("page_name")))
            categoryName = getArguments().getString("page_name");
        LogUtil.debug("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.debug("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

        // 对于RecyclerView，可做一些优化处理
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(),
                10024, 0);
        recyclerGoodsList.addItemDecoration(itemDecoration);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // lazyLoad does nothing unless isPrepared is true, and its else branch reads
        // layoutManager, so both must be set before this call.
        isPrepared = true;
        lazyLoad();
        initNetErrorClick();
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields, so getters such as getRecyclerGoodsList return null after
        // the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
