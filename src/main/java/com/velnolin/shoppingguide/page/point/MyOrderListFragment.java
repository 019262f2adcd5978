/*
 * Shows one list tab backed by OnlineOrderListPresenter, which gets this fragment as its view and
 * reaches the list, refresh, loading, error and retry views through the getters below. The tab's
 * OrderTabBean, page index and source name travel in the arguments Bundle built by newInstance,
 * and are read back in onCreate and again in inflateLayout. ButterKnife fills the @Bind fields in
 * onCreateView and clears them in onDestroyView. initViews sets up the list, marks the fragment
 * prepared and calls lazyLoad. lazyLoad starts the first load only when the fragment is visible
 * and prepared and the list has no adapter yet. Pull-to-refresh reloads through onRefresh.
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
import com.velnolin.shoppingguide.page.point.presenter.OnlineOrderListPresenter;
import com.velnolin.shoppingguide.page.point.presenter.OrderListPresenter;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.recycler.SpaceItemDecoration;

public class MyOrderListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderListView {

    /**
     * Created in initPresenter. lazyLoad and onRefresh call it without a null check, so
     * initPresenter has to run before either of them.
     */
    private OrderListPresenter presenter;

    private LinearLayoutManager layoutManager;//列表布局管理器

    /**
     * This is shared by every instance of the class. It is 1 between onResume() and onPause() and 0
     * otherwise, so the last instance to call either method decides its value.
     */
    public static int resumed = 0;

    /**
     * Starts as an empty bean but is replaced by the argument bean in onCreate. If the Bundle
     * holds no bean, the cast yields null and the getTabName() call on it throws.
     */
    private OrderTabBean tabBean = new OrderTabBean();
    private String tabName;
    private int pendingCount = 0;
    private int pageIndex;

    private String pageFrom;
    private boolean isPreLoad;

    /**
     * The arguments go into a Bundle rather than constructor fields so they can be read again from
     * getArguments() when the view is built. The keys "page_obj", "page_index" and "page_from" must
     * match the ones read in initArguments and inflateView.
     */
    public static MyOrderListFragment newInstance(OrderTabBean bean, int pageIndex, String pageName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", bean);
        // pageIndex is put as a boxed Integer through putSerializable. getInt still reads it back
        // because the stored value is an Integer.
        bundle.putSerializable("page_index", pageIndex);
        bundle.putString("page_from", pageName);
        MyOrderListFragment subOrderListFragment = new MyOrderListFragment();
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
        // Binding happens only after super.onCreateView returns, so the @Bind fields are filled
        // from this point on.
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
        // The null check makes this read the arguments only once. Because tabName comes from the
        // bean, a bean whose tab name is null is read again on every call.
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
        // Both flags must be true. isPrepared is set in initViews, so calls made before the views
        // exist do nothing.
        if (isVisible && isPrepared) {
            // A list that already has an adapter counts as loaded, so later calls do not start a
            // second load. The null checks skip the load once the views are unbound or the
            // fragment is detached.
            if (recyclerOrderList != null && recyclerOrderList.getAdapter() == null && getActivity() != null) {
                //加载数据
                presenter.start();
                // 70004 is the value for this first load, while onRefresh passes 70001 to the same
                // method.
                presenter.loadPage(70004);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new OnlineOrderListPresenter(this);
    }

    public void setNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getActivity() is passed as the context. If the fragment is detached when the
                // click happens, that value may be null.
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

        // These four reads repeat initArguments without its null check, so the fields are
        // refreshed from the Bundle every time the layout is inflated.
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
        // getActivity() must be non-null at this point or the call throws. 10026 is passed through
        // unchanged to SpaceItemDecoration.
        recyclerOrderList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10026, 0));

        // isPrepared is set before lazyLoad so that the call can pass its check. The refresh
        // listener and the network-settings click are attached only after the first load has been
        // requested.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        setNetSettingClick();

    }


    @Override
    public void onRefresh() {
        // Requests another page load without the visibility, preparation or adapter checks that
        // lazyLoad makes.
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
        // The fragment unbinds after super.onDestroyView(), which clears the @Bind fields. Any later call to a
        // getter returns null.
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
