/*
 * Drives the paged order list for the points "my orders" screen, backed by MyOrderReListAdapter.
 * start() takes the current tab from the view, loadPage fetches page one and creates or refills
 * the adapter, and a scroll listener added after each successful first page calls loadMore to
 * append the next page once the list rests with its last row visible. currentPage,
 * lastVisiblePosition and the adapter's load status tie these callbacks together, and every
 * response handler runs on the main thread. Tapping a row's child view copies the order's
 * getTOrderNo() value to the clipboard.
 */
package com.velnolin.shoppingguide.page.point.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.point.OrderListView;
import com.velnolin.shoppingguide.page.point.adapter.MyOrderReListAdapter;
import com.velnolin.shoppingguide.page.point.bean.OrderBean;
import com.velnolin.shoppingguide.page.point.bean.OrderTabBean;
import com.velnolin.shoppingguide.page.point.bean.ResponseOrderList;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;
import com.velnolin.shoppingguide.util.common.ClipboardUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : “积分-我的订单”，订单列表的Presenter接口实现
 */

public class OnlineOrderListPresenter implements OrderListPresenter {

    //******************************************************************************************//
    // injected variable
    private OrderListView view;
    /**
     * Host activity read from the view; serves as the adapter's context and is passed to
     * ParamAssemble when each request body is built.
     */
    private Activity activity;
    private Context context;
    // created varaiable
    private OrderTabBean currentTab;
    private String orderTypeParam;
    private String orderSourceParam;
    // 和RecyclerView相关
    private MyOrderReListAdapter adapter;
    /**
     * Last visible row index, updated while scrolling and on each idle event; read by loadMore
     * when an extra page comes back empty.
     */
    private int lastVisiblePosition;

    // 订单数据
    private List<OrderBean> orderList;
    /**
     * Total order count from the last successful response, stored as text and parsed back to an
     * int in loadMore.
     */
    private String totalCountText;
    /**
     * Next page for loadMore: 1 at construction, reset to 2 by each successful first page, then
     * incremented once per non-empty appended page.
     */
    private int currentPage;

    //******************************************************************************************//
    public OnlineOrderListPresenter(OrderListView view) {
        orderList = new ArrayList<>();
        currentPage = 1;

        this.view = view;
        activity = view.getAttachedActivity();
        // The constructor dereferences the view's activity at once, so the view must be attached
        // before this presenter is built.
        context = activity.getApplicationContext();
    }

    //******************************************************************************************//
    private void copyOrderNo(OrderBean orderBean) {
        // Copies the order's getTOrderNo() value, not getOrderNo(), then shows a toast; called
        // from the child-click listener only.
        ClipboardUtils.copy(orderBean.getTOrderNo());
        ToastUtil.show("");
    }

    /**
     * Both helpers skip the change when the view has no loading layout.
     */
    private void showLoading() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
        }
    }

    //******************************************************************************************//
    @Override
    public void start() {
        // Must run before loadPage or loadMore, since both call currentTab.getTabType().
        currentTab = view.getTabBean();
        orderTypeParam = view.getTabName();
        orderSourceParam = view.getPageFrom();
    }

    /**
     * 加载第一页数据，loadType为70001时不显示加载中视图
     */
    @Override
    public void loadPage(int loadType) {
        // The error view is hidden first so a retry does not keep it shown over the list.
        if (view.getErrorLayout() != null) {
            view.getErrorLayout().setVisibility(View.GONE);
        }
        // Passing 70001 keeps the loading view hidden; the retry button passes 70002, which shows
        // it.
        if (loadType != 70001) {
            showLoading();
        } else {
            hideLoading();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("order/list"));
        // The first page is fixed at page 1 and 20 rows; loadMore takes over from page 2.
        params.put("currentPage", ParamAssemble.urlEncode("1"));
        params.put("pageSize", ParamAssemble.urlEncode("20"));
        int status = currentTab.getTabType();
        String statusParam = "";
        // Status is empty for tab type 0 and the type's number otherwise, for example "3" for type
        // 3.
        if (status != 0) statusParam += status;
        params.put("status", ParamAssemble.urlEncode(statusParam));

        // The call runs on an IO scheduler and its callbacks on the main thread, so the handlers
        // below can touch views.
        ApiClient.create2("https://mapi.orders.example/")
                .getOrderList(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseOrderList>() {
                    @Override
                    public void call(ResponseOrderList response) {
                        // On a null response nothing changes, not even the loading view.
                        if (response == null) {
                            return;
                        }
                        hideLoading();
                        // Status 0 is success; the list and total count from the response replace
                        // the previous values.
                        if (response.getStatus() == 0) {
                            orderList = response.getData().getLists();
                            totalCountText = response.getData().getTotalCount() + "";

                            if (orderList == null) {

                            } else if (adapter != null) {
                                // The adapter already exists, so this is a refresh: items are
                                // replaced and currentPage goes back to 2.
                                currentPage = 2;
                                // 更新数据源
                                adapter.setItems(orderList);
                                view.getRefreshLayout().setRefreshing(false);
                                // 更新加载状态
                                if (orderList.size() > 0) {
                                    // Non-empty sets load status 3 and empty sets 16, which the
                                    // scroll listener treats as a reason not to load more.
                                    adapter.setLoadStatus(3);
                                } else {
                                    adapter.setLoadStatus(16);
                                }
                                //重新监听滑动
                                addScrollListener();
                            } else if (view.getRefreshLayout() != null) { // adapter == null && mRefreshLayout != null
                                // Only the first successful load builds and attaches the adapter
                                // and its listeners; this needs a refresh layout, and without one
                                // nothing is shown.
                                currentPage = 2;
                                // 初始化adapter
                                adapter = new MyOrderReListAdapter(activity, orderList);
                                view.getRecyclerView().setAdapter(adapter);
                                view.getRefreshLayout().setRefreshing(false); // 隐藏加载进度条
                                // recyclerview的点击事件
                                // 整个订单点击
                                adapter.setItemClickListener(new MyOrderReListAdapter.OnItemClickListener() {
                                    // Row taps are accepted but have no effect.
                                    @Override
                                    public void onItemClick(View view, int position) {
                                    }
                                });
                                // 子View点击，复制订单编号
                                adapter.setChildClickListener(new MyOrderReListAdapter.OnChildClickListener() {
                                    @Override
                                    public void onChildClick(View view, int position) {
                                        // Looks up the order at the clicked position to copy its
                                        // number.
                                        OrderBean orderBean = adapter.getItemAt(position);
                                        copyOrderNo(orderBean);
                                    }
                                });

                                // 更新加载状态
                                if (orderList.size() > 0) {
                                    adapter.setLoadStatus(3);
                                } else {
                                    adapter.setLoadStatus(16);
                                }
                                // 设置滚动监听
                                addScrollListener();
                            }
                        } else {
                            // A non-zero status stops the spinner and shows the retry view when a
                            // refresh layout exists.
                            if (view.getRefreshLayout() != null) {
                                view.getRefreshLayout().setRefreshing(false);
                                showRetry();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any request failure hides the loading view first.
                        hideLoading();
                        throwable.printStackTrace();
                        if (view.getRefreshLayout() != null) {
                            // If rows are already shown they stay and load status goes back to 3;
                            // with no adapter yet the retry view is shown instead.
                            if (adapter != null) { // adapter != null && mRefreshLayout != null
                                view.getRefreshLayout().setRefreshing(false);
                                adapter.setLoadStatus(3);
                            } else { // adapter == null && mRefreshLayout != null
                                showRetry();
                                view.getRefreshLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Makes the error view visible and sets the retry button to call loadPage(70002), replacing
     * any listener it had.
     */
    public void showRetry() {
        if (view.getErrorLayout() != null) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
            view.getRetryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPage(70002);
                }
            });
        }
    }

    /**
     * 上拉加载更多数据
     */
    public void loadMore() {
        // Same parameters as loadPage except the page number, which comes from currentPage.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("order/list"));
        params.put("currentPage", ParamAssemble.urlEncode(currentPage + ""));
        params.put("pageSize", ParamAssemble.urlEncode("20"));
        int status = currentTab.getTabType();
        String statusParam = "";
        if (status != 0) statusParam += status;
        params.put("status", ParamAssemble.urlEncode(statusParam));

        ApiClient.create2("https://mapi.orders.example/")
                .getOrderList(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseOrderList>() {
                    @Override
                    public void call(ResponseOrderList response) {
                        if (response == null) {
                            return;
                        }
                        hideLoading();
                        if (response.getStatus() == 0) {
                            orderList = response.getData().getLists();
                            totalCountText = response.getData().getTotalCount() + "";
                            view.getRefreshLayout().setRefreshing(false);

                            // 更新adapter和状态
                            if (orderList != null && orderList.size() > 0) {
                                // currentPage advances only on a non-empty page, so an empty or
                                // failed page is requested again on the next scroll to the end.
                                currentPage++;
                                adapter.appendItems(orderList);
                                adapter.setLoadStatus(3);
                            } else {
                                // For an empty page: last visible index below the total gives
                                // status 11, otherwise 14; with index 59 and total 60, 59 < 60
                                // gives 11.
                                if (lastVisiblePosition < Integer.parseInt(totalCountText)) {
                                    adapter.setLoadStatus(11);
                                } else {
                                    adapter.setLoadStatus(14);
                                }
                            }
                        } else {
                            // A non-zero status gives load status 4, the same as a failed request.
                            adapter.setLoadStatus(4);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        if (view.getRefreshLayout() != null) {
                            // With an adapter, load status 4 is set and the shown rows remain;
                            // with none yet, the retry view appears.
                            if (adapter != null) { // adapter != null && mRefreshLayout != null
                                view.getRefreshLayout().setRefreshing(false);
                                adapter.setLoadStatus(4);
                            } else { // adapter == null && mRefreshLayout != null
                                showRetry();
                                view.getRefreshLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * 添加上拉加载更多滚动监听事件
     */
    public void addScrollListener() {
        // Starts loadMore when scrolling stops with the last row visible, and tracks the last
        // visible position as the list moves.
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only the idle state means a load starts after a fling settles, not
                // during it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                    if (view.getLayoutManager().getItemCount() == 1) { // 无数据
                        // A single item counts as the no-data case; status 15 also stops later
                        // loads.
                        adapter.setLoadStatus(15);
                    } else if (lastVisiblePosition + 1 == view.getLayoutManager().getItemCount()
                            && adapter.getLoadStatus() != 0
                            && adapter.getLoadStatus() != 15
                            && adapter.getLoadStatus() != 16) {
                        // Status 0 is set before loadMore and held until the response sets
                        // another, which stops further bottom-idle events from starting a second
                        // request. Example: 21 items with last visible index 20 gives 20 + 1 ==
                        // 21, so a load starts unless the status is 0, 15 or 16.
                        adapter.setLoadStatus(1);
                        adapter.setLoadStatus(0);
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updates lastVisiblePosition on every scroll step for loadMore's empty-page
                // check.
                lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
            }
        });
    }

}
