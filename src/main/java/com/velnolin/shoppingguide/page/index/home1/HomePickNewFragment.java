/*
 * Shows the home pick list in a two-column staggered grid with pull-to-refresh, and hands data and
 * scrolling work to HomePickFgNewPresenter, which it builds with itself as the PickView. initViews
 * copies the arguments, installs the grid, marks the page prepared and calls lazyLoad. lazyLoad
 * either builds the list once or updates the float button from the scroll position. Most getters
 * return static views of IndexHomeNewFragment, so this page shares them with that fragment. A push
 * intent can set a scroll tag on the presenter, and a refresh clears that tag and reloads both the
 * list and the host IndexActivity.
 */
package com.velnolin.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.index.home1.presenter.HomePickFgNewPresenter;
import com.velnolin.shoppingguide.page.index.home1.util.HomePickSpaceItemDecoration;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, PickView {
    /**
     * These fields are filled in onCreateView by ButterKnife.bind and nulled in onDestroyView.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;

    private String pageName;
    private String pageId;
    /**
     * Static, so every instance shares one presenter. Each initPresenter call replaces it with one
     * bound to that instance, and onNewIntent or onRefresh on any instance uses the latest one.
     */
    private static HomePickFgNewPresenter presenter;

    private StaggeredGridLayoutManager layoutManager;

    /**
     * isTimerStarted and isShowTop are written in the lifecycle methods and read only by the debug
     * logs.
     */
    private boolean isTimerStarted = false;
    private boolean isShowTop = false;
    private boolean isDataLoaded = false;

    private int pageIndex;

    public HomePickNewFragment() {
    }

    /**
     * The arguments go in unchanged, so a null page_id leaves pageId null after initViews.
     */
    public static HomePickNewFragment newInstance(String page_name, String page_id, int page_index) {
        Bundle args = new Bundle();
        args.putString("page_name", page_name);
        args.putString("page_id", page_id);
        args.putInt("page_index", page_index);

        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("HomePickNewFragment----->" + intent);
        LogUtil.debug("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        // Both the source type and the serialized IntentDataBean must be present; otherwise the
        // intent is only logged.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean)
                intent.getSerializableExtra("intentBean");
        LogUtil.debug("HomePickNewFragment--onNewIntent-push-intent_from_type-->"
                + intent_from_type);
        if (intent_from_type != null && intentDataBean != null) {
            int jumpType = intentDataBean.getType();
            String jumpValue = intentDataBean.getUrl();
            LogUtil.debug("HomePickNewFragment--onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.debug("HomePickNewFragment--onNewIntent-push-jumpValue-->" + jumpValue);
            // The bean's url is stored as the static scroll tag and also handed to the presenter,
            // while the type is only logged.
            HomePickFgNewPresenter.scrollTag = jumpValue;
            presenter.pushScrollTag(jumpValue);
        }
    }

    @Override
    public LinearLayout getBottomLayout() {
        // Most getters below return IndexHomeNewFragment's static views, so their values depend on
        // that fragment's state rather than this layout.
        return IndexHomeNewFragment.getFloatBtnToTop();
    }

    @Override
    public StaggeredGridLayoutManager getStaggeredLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible" +
                "-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isTimerStarted);
        // Nothing is recorded, statistics included, while activity is null.
        if (activity != null) {
            isShowTop = true;
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
            }
            // The index is sent as text, so 2 goes out as "2".
            StatisticsUtil.trackPageView(getContext(), pageName);
            StatisticsUtil.trackPageEvent(getContext(), "" + pageIndex, "", pageName, pageId);
        }
    }

    @Override
    protected void onVisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible" +
                "-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isTimerStarted);
        super.onVisible();
        isShowTop = false;
        if (isLoaded && activity != null) {

        }
    }

    @Override
    protected void lazyLoad() {
        // 仅在视图已准备好且可见时加载
        if (isVisible && isPrepared) {
            // The float button starts at position 1. When the list is already built, the else
            // branch overwrites this with the real position.
            presenter.updateFloatButton(1);
            isTimerStarted = true;
            isDataLoaded = true;
            isShowTop = true;
            // No adapter yet means the list was never built, so the presenter loads and builds it.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initData();
            } else {
                // With two spans, findLastVisibleItemPositions needs an array of at least two and
                // fills it with each column's last visible position; a smaller array is rejected.
                // positions[1] is the second column's value, so {9, 10} passes 10.
                int[] first = new int[2];
                int[] positions = layoutManager.findLastVisibleItemPositions(first);
                presenter.updateFloatButton(positions[1]);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickFgNewPresenter(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    public View getHeaderImage() {
        return IndexHomeNewFragment.getBacBanner();
    }

    @Override
    public View getTabView() {
        return IndexHomeNewFragment.getBacNor();
    }

    @Override
    public View getTitleView() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getBannerView() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    /**
     * getHomePickBackground, getRecyclerView, getRecyclerNewsArrival and getSwipeToLoadLayout are
     * the only view getters backed by this fragment's own layout.
     */
    @Override
    public View getHomePickBackground() {
        return vHomePickBac;
    }

    /**
     * Returns the same list as getRecyclerNewsArrival, typed as View.
     */
    @Override
    public View getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getPlaceholderView() {
        return IndexHomeNewFragment.getSnapTop();
    }

    @Override
    public View getStatusView() {
        return IndexHomeNewFragment.getSnapBottom();
    }

    @Override
    public RecyclerView getRecyclerNewsArrival() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isIndexTopShown() {
        return IndexHomeNewFragment.isCategoryOpen;
    }

    @Override
    public LinearLayout getTopLayout() {
        return IndexHomeNewFragment.getDragFloatView();
    }

    @Override
    public RelativeLayout getTipLayout() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getNetErrorLayout() {
        return IndexHomeNewFragment.getFloatBtnNum();
    }

    @Override
    public TextView getTitleText() {
        return IndexHomeNewFragment.getNumCurrent();
    }

    @Override
    public TextView getSubtitleText() {
        return IndexHomeNewFragment.getNumTotal();
    }

    @Override
    public void onPageSelected(int position) {
    }

    public void initNetErrorClick() {
        // Tapping the settings text in the error view opens the device's network settings.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container and stored in rootView for BaseFragment.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    protected void initViews() {
        // Unlike the category page, these are copied unconditionally, so a missing argument yields
        // null and page_index defaults to 1.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        recyclerNewsArrival.setHasFixedSize(true);
        // 设置RecyclerView的布局
        layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        HomePickSpaceItemDecoration itemDecoration = new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8);
        recyclerNewsArrival.addItemDecoration(itemDecoration);
        // lazyLoad needs isPrepared to be true and layoutManager to be set, because its else
        // branch reads the layout manager's positions.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetErrorClick();
    }

    @Override
    public void onRefresh() {
        // The steps run in order: refresh the home fragment, clear the push scroll tag so initData
        // starts without it, reload the list, then refresh the host activity.
        IndexHomeNewFragment.refreshHome();
        HomePickFgNewPresenter.scrollTag = "";
        presenter.initData();
        // The host must be an IndexActivity, because any other activity makes this cast throw
        // ClassCastException.
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.refreshData();
        indexActivity.refreshViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields, so the view getters return null afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause" +
                "-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isTimerStarted);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume" +
                "-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isTimerStarted);
    }

}
