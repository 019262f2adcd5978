/*
 * Works the same way as MyOrderListFragment, except that initPresenter creates a
 * LocalOrderListPresenter. newInstance packs the tab bean, page index and source name into the
 * arguments, and onCreate and inflateLayout read them back. The fragment passes itself to the
 * presenter, and its getters expose the list, refresh, loading, error and retry views. initViews
 * prepares the list and triggers lazyLoad. lazyLoad asks the presenter for the first page once the
 * fragment is visible and prepared and the list has no adapter.
 */
package com.velnolin.shoppingguide.page.point;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.bean.OrderTabBean;
import com.velnolin.shoppingguide.page.point.presenter.LocalOrderListPresenter;
import com.velnolin.shoppingguide.page.point.presenter.OrderListPresenter;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.recycler.SpaceItemDecoration;

public class MyOrderListLocalFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderListView {

    /**
     * Assigned in initPresenter and used without a null check by lazyLoad and onRefresh.
     */
    private OrderListPresenter presenter;

    private LinearLayoutManager layoutManager;//列表布局管理器

    /**
     * This is shared by every instance of this class and is separate from
     * MyOrderListFragment.resumed. It is 1 after onResume() and 0 after onPause().
     */
    public static int resumed = 0;

    private OrderTabBean tabBean = new OrderTabBean();
    private String tabName;
    private int pendingCount = 0;
    private int pageIndex;

    private String pageFrom;
    private boolean isPreLoad;

    public static MyOrderListLocalFragment newInstance(OrderTabBean bean, int pageIndex, String pageName) {
        // These keys are the ones initArguments and inflateLayout read, so renaming one on either
        // side leaves that value unset. A missing page_obj makes tabBean null and the getTabName()
        // call throw.
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", bean);
        bundle.putSerializable("page_index", pageIndex);
        bundle.putString("page_from", pageName);
        MyOrderListLocalFragment subOrderListFragment = new MyOrderListLocalFragment();
        subOrderListFragment.setArguments(bundle);
        return subOrderListFragment;
    }

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerOrderList;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs MyOrderListLocalFragment$$ViewBinder, which throws if any of the six ids is absent
        // from the view that super.onCreateView returned.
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


    protected void initArguments() {
        // Reads the arguments only while tabName is still null, so a second call after a
        // successful read changes nothing.
        if (tabName == null) {
            tabBean = (OrderTabBean) getArguments().getSerializable("page_obj");
            tabName = tabBean.getTabName();
            pageIndex = getArguments().getInt("page_index");
            pageFrom = getArguments().getString("page_from");
        }
    }

    protected void onPreLoad() {
        if (isPreLoad) {

        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisible);
        if (isVisible && isPrepared) {
            // The adapter check stands in for already loaded. The null checks stop the load once
            // the views are unbound or the activity is gone.
            if (recyclerOrderList != null && recyclerOrderList.getAdapter() == null && getActivity() != null) {
                //加载数据
                presenter.start();
                // 70004 is passed for the initial load, whereas onRefresh passes 70001.
                presenter.loadPage(70004);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new LocalOrderListPresenter(this);
    }

    public void setNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, and that null is what
                // IntentHelper receives.
                IntentHelper.openNetSetting(getActivity());
            }

        });
    }


    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Activity getAttachedActivity() {
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
    }


    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerOrderList;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_my_order_list, container, false);

        // Unlike initArguments, this re-reads the Bundle on every inflation, with no null check.
        tabBean = (OrderTabBean) getArguments().getSerializable("page_obj");
        tabName = tabBean.getTabName();
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    protected void initViews() {

        recyclerOrderList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerOrderList.setLayoutManager(layoutManager);
        // Calls getActivity() directly, so this throws if the fragment has no activity. 10026 goes
        // to SpaceItemDecoration unchanged.
        recyclerOrderList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10026, 0));

        // Setting isPrepared first lets the lazyLoad call below get past its guard.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        setNetSettingClick();

    }


    @Override
    public void onRefresh() {
        // Skips the visibility, preparation and adapter checks that guard the first load.
        presenter.loadPage(70001);
    }


    @Override
    public OrderTabBean getTabBean() {
        return tabBean;
    }


    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the six view fields, so the getters return null until the view is
        // created again.
        ButterKnife.unbind(this);
    }


    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }


    @Override
    public void onResume() {
        super.onResume();
        resumed = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = 0;
    }

}
