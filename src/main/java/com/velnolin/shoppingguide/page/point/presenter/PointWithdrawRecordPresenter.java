/*
 * Loads a user's withdrawal records into a RecyclerView one page at a time and shows the total
 * withdrawn amount that comes back with each page. start() sets up the list and calls loadPage for
 * page 1. The first successful response creates or refills the adapter and attaches a scroll
 * listener. When scrolling stops on the last row, the listener calls loadMore, which requests the
 * next page and appends it. Both requests post the same route with currentPage and a page size of
 * 20, run on an IO thread and deliver on the main thread. The adapter's load status is an integer
 * that the listener and both responses read and write, and it decides whether another page may be
 * requested.
 */
package com.velnolin.shoppingguide.page.point.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.point.PointWithdrawView;
import com.velnolin.shoppingguide.page.point.adapter.PointWithdrawRecordListAdapter;
import com.velnolin.shoppingguide.page.point.bean.PointWithdrawRecordBean;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointWithdrawList;
import com.velnolin.shoppingguide.util.recycler.SpaceItemDecoration;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 提现记录Presenter
 */
public class PointWithdrawRecordPresenter implements IPointWithdrawRecordPresenter {

    private PointWithdrawView view;
    private Activity activity;
    private Context context;

    private PointWithdrawRecordListAdapter adapter;
    private LinearLayoutManager layoutManager;

    private List<PointWithdrawRecordBean> records = new ArrayList<PointWithdrawRecordBean>();
    private String totalWithdraw;
    /**
     * Total record count from the server, refreshed by every response; when a loadMore page comes
     * back empty, it is compared with lastVisiblePosition.
     */
    private int totalCount;
    /**
     * Page number the next request sends. loadPage resets it to 1 and sets it to 2 once page 1
     * arrives, and each non-empty loadMore page adds one, so after pages 1 and 2 load it holds 3.
     */
    private int currentPage = 1;
    /**
     * Adapter position of the last visible row, refreshed on every scroll frame and again whenever
     * scrolling stops.
     */
    private int lastVisiblePosition;

    /**
     * The view must return a non-null activity here, because its application context is taken at
     * once and later passed to the item decoration.
     */
    public PointWithdrawRecordPresenter(PointWithdrawView view) {
        this.view = view;
        activity = this.view.getActivity();
        context = activity.getApplicationContext();
    }

    /**
     * 功能描述：初始化RecyclerView
     */
    private void initRecyclerView() {
        view.getRecyclerView().setHasFixedSize(true);
        // The layout manager is kept in a field because the scroll listener asks it for the last
        // visible position and the item count.
        layoutManager = new LinearLayoutManager(activity, RecyclerView
                .VERTICAL, false);
        view.getRecyclerView().setLayoutManager(layoutManager);
        view.getRecyclerView().addItemDecoration
                (new SpaceItemDecoration(context,
                        10027,
                        0));
        // Any type other than 70001 shows the loading view, so this first load displays it.
        loadPage(70004);
    }

    /**
     * 功能描述：停止刷新
     */
    private void stopRefresh() {
        if (view.getRefreshLayout() != null) {
            view.getRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * 功能描述：显示loading
     */
    private void showLoading() {
        if (view.getLoadingView() != null) {
            view.getLoadingView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 功能描述：隐藏loading
     */
    private void hideLoading() {
        if (view.getLoadingView() != null) {
            view.getLoadingView().setVisibility(View.GONE);
        }
    }

    @Override
    public void start() {
        initRecyclerView();
    }

    @Override
    public void loadPage(int type) {
        // Hides the retry layout first, so a previous failure's retry layout is gone while the new
        // request runs.
        showRetry(false);
        // Only type 70001 skips the loading view; the retry button passes 70002 and the first load
        // passes 70004, and both of those show it.
        if (type != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        // A full reload always asks for page 1, however far paging had gone.
        currentPage = 1;
        // Each value is URL-encoded before ParamAssemble builds the request body with the
        // activity; the route, page number and page size are the same three keys loadMore sends.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(
                "r", ParamAssemble.urlEncode
                        ("/draw/list-record"));
        paramsMap.put("currentPage", ParamAssemble.urlEncode
                ("" + currentPage));
        paramsMap.put("pageSize", ParamAssemble.urlEncode
                ("20"));
        // The request runs on an IO thread and the callbacks run on the main thread, which they
        // need because they change views.
        ApiClient
                .create2("http://api.example/")
                .getPointWithdrawList(ParamAssemble.createRequestBody
                        (paramsMap, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponsePointWithdrawList>
                        () {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext
                            (ResponsePointWithdrawList
                                     responsePointWithdrawList) {
                        // The refresh indicator and loading view are cleared on every response,
                        // including one with a non-zero code, which leaves the list as it was.
                        stopRefresh();
                        hideLoading();
                        if (responsePointWithdrawList.getCode()
                                == 0) {
                            // The new page replaces records outright rather than being added to
                            // it.
                            records = responsePointWithdrawList
                                    .getData
                                            ().getList
                                            ().getLists();
                            totalCount =
                                    responsePointWithdrawList
                                            .getData()
                                            .getList
                                                    ().getTotalCount();
                            totalWithdraw = "" +
                                    responsePointWithdrawList
                                            .getData()
                                            .getTotalWithdraw();
                            view.getTotalText().setText
                                    (totalWithdraw);
                            if (records != null) {
                                // An existing adapter is refilled in place; otherwise a new one is
                                // built, but only if the view has a RecyclerView. Either way
                                // currentPage moves to 2 because page 1 is now shown.
                                if (adapter != null) {
                                    currentPage = 2;
                                    adapter
                                            .setItems
                                                    (records);
                                    // Status 3 marks a non-empty page and 16 an empty one; the
                                    // scroll listener will not load more while the status is 16,
                                    // so an empty first page never pages further.
                                    if (records.size() > 0) {
                                        adapter
                                                .setLoadStatus
                                                        (3);
                                    } else {
                                        adapter
                                                .setLoadStatus
                                                        (16);
                                    }
                                    // The listener is attached only after the adapter exists,
                                    // since its callback calls methods on adapter.
                                    addScrollListener();
                                } else {
                                    if (view.getRecyclerView() != null) {
                                        currentPage = 2;
                                        adapter = new
                                                PointWithdrawRecordListAdapter
                                                (activity,
                                                        records);
                                        view.getRecyclerView
                                                ().setAdapter
                                                        (adapter);
                                        adapter.setItemClickListener(new
                                                PointWithdrawRecordListAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick
                                                            (View view, int position) {
                                                        adapter.getItemAt(position);
                                                    }
                                                });
                                        if (records.size() > 0) {
                                            adapter
                                                    .setLoadStatus
                                                            (3);
                                        } else {
                                            adapter
                                                    .setLoadStatus
                                                            (16);
                                        }
                                        addScrollListener();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first load shows the retry layout whether or not an adapter
                        // already exists.
                        stopRefresh();
                        hideLoading();
                        e.printStackTrace();
                        showRetry(true);
                    }
                });
    }

    /**
     * 功能描述：显示或隐藏重试布局
     *
     * @param isShow
     */
    public void showRetry(boolean isShow) {
        // Nothing happens when the view has no retry layout; when it has one, the retry button is
        // used as well.
        if (view.getRetryView() != null) {
            if (isShow) {
                view.getRetryView().setVisibility(View.VISIBLE);
                // The click listener is set again each time the layout is shown, replacing the
                // previous one; a tap reloads page 1 with type 70002.
                view.getRetryButton().setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadPage(70002);
                    }
                });
            } else {
                view.getRetryView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 功能描述：添加加载更多滚动监听
     */
    public void addScrollListener() {
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener
                () {
            @Override
            public void onScrollStateChanged(RecyclerView
                                                     recyclerView,
                                             int newState) {
                super.onScrollStateChanged
                        (recyclerView, newState);
                // Paging is checked only when scrolling comes to rest, not on each scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition =
                            layoutManager
                                    .findLastVisibleItemPosition();
                    // A list with exactly one item is marked 19 and requests nothing more.
                    if (layoutManager.getItemCount() ==
                            1) {
                        adapter
                                .setLoadStatus
                                        (19);
                    } else if (lastVisiblePosition +
                            1 ==
                            layoutManager.getItemCount() &&
                            adapter
                                    .getLoadStatus
                                            () != 0 &&
                            adapter
                                    .getLoadStatus
                                            () != 19 &&
                            adapter
                                    .getLoadStatus
                                            () != 16) {
                        // Reached when the last row is visible (for example 20 items with last
                        // visible position 19) and the status is not 0, 19 or 16. Setting 1 and
                        // then 0 before the request leaves the status at 0, which the check above
                        // excludes, so later idle events do not start a second loadMore while this
                        // one runs.
                        adapter
                                .setLoadStatus
                                        (1);
                        adapter
                                .setLoadStatus
                                        (0);
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView
                                           recyclerView,
                                   int dx, int dy) {
                super.onScrolled(recyclerView, dx,
                        dy);
                // Keeps lastVisiblePosition current so that loadMore sees where the user stopped.
                lastVisiblePosition =
                        layoutManager
                                .findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 功能描述：加载更多
     */
    public void loadMore() {
        // Sends the same parameters as loadPage, except that currentPage is not reset, so it
        // requests whichever page the last success pointed to.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(
                "r", ParamAssemble.urlEncode
                        ("/draw/list-record"));
        paramsMap.put("currentPage", ParamAssemble.urlEncode
                ("" + currentPage));
        paramsMap.put("pageSize", ParamAssemble.urlEncode
                ("20"));
        ApiClient
                .create2("http://api.example/")
                .getPointWithdrawList(ParamAssemble.createRequestBody
                        (paramsMap, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponsePointWithdrawList>
                        () {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext
                            (ResponsePointWithdrawList
                                     responsePointWithdrawList) {
                        // loadMore is reached only through the scroll listener, which is added
                        // after adapter is set, so onNext can use adapter directly.
                        stopRefresh();
                        hideLoading();
                        if (responsePointWithdrawList.getCode()
                                == 0) {
                            records = responsePointWithdrawList
                                    .getData
                                            ().getList
                                            ().getLists();
                            totalCount =
                                    responsePointWithdrawList
                                            .getData()
                                            .getList
                                                    ().getTotalCount();
                            totalWithdraw = "" +
                                    responsePointWithdrawList
                                            .getData()
                                            .getTotalWithdraw();
                            view.getTotalText().setText
                                    (totalWithdraw);
                            // A null list from the server is treated like an empty page.
                            if (records != null && records.size() > 0) {
                                // A non-empty page advances currentPage and is appended; for
                                // example, a 20-item page 2 makes currentPage 3 and the list 40
                                // rows long.
                                currentPage++;
                                adapter.appendItems
                                        (records);
                                adapter.setLoadStatus
                                        (3);
                            } else {
                                // An empty page gets status 11 when lastVisiblePosition is below
                                // totalCount (for example 39 against 45) and 19 otherwise; 19
                                // stops the listener from requesting further pages.
                                if (lastVisiblePosition
                                        < totalCount) {
                                    adapter.setLoadStatus
                                            (11);
                                } else {
                                    adapter.setLoadStatus
                                            (19);
                                }
                            }
                        } else {
                            // A non-zero code sets status 4 and keeps currentPage, and since 4 is
                            // not excluded by the listener, the next stop at the bottom asks for
                            // the same page again.
                            adapter.setLoadStatus
                                    (4);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopRefresh();
                        hideLoading();
                        if (view.getRecyclerView() !=
                                null) {
                            stopRefresh();
                            // With an adapter, the failure shows as status 4 on the list; without
                            // one, the retry layout is shown instead.
                            if (adapter != null) {
                                adapter
                                        .setLoadStatus
                                                (4);
                            } else {
                                showRetry(true);
                            }
                        }
                        e.printStackTrace();
                    }
                });
    }
}
