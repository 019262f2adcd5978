/*
 * Drives a points store screen: it fills a PointStoreView with the user's point balance and a
 * paged two-column grid of goods, and turns a tap on a goods item into an exchange request.
 * onSearchClick is the entry point: it wires the detail, sign-in and withdraw buttons, sets up the
 * grid, and then starts two independent requests, one for the balance and one for the first goods
 * page. Every request runs on the io scheduler and delivers its result on the main thread, so the
 * callbacks can touch views and fields directly. currentPage, goodsList, totalCount and the
 * adapter's load status are shared by the first load, load-more and the scroll listener that
 * triggers load-more.
 */
package com.velnolin.shoppingguide.page.point.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.point.PointDetailActivity;
import com.velnolin.shoppingguide.page.point.PointStoreView;
import com.velnolin.shoppingguide.page.point.PointWithdrawActivity;
import com.velnolin.shoppingguide.page.point.SignInActivity;
import com.velnolin.shoppingguide.page.point.adapter.PointStoreGoodsListAdapter;
import com.velnolin.shoppingguide.page.point.bean.PointInfoBean;
import com.velnolin.shoppingguide.page.point.bean.PointStoreGoodsBean;
import com.velnolin.shoppingguide.page.point.bean.PointStoreGoodsExchangeBean;
import com.velnolin.shoppingguide.page.point.bean.PointStoreTopBean;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointInfo;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointStoreExchange;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointStoreList;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;
import com.velnolin.shoppingguide.ui.widget.dialog.TipDialog;
import com.velnolin.shoppingguide.util.intent.TaobaoOpener;
import com.velnolin.shoppingguide.util.recycler.PointStoreSpaceItemDecoration;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OrderActionsHandler to receive onSearchClick as its start signal; onTabSelected does
 * nothing here.
 */
public class PointStorePresenter implements OrderActionsHandler {


    private PointStoreView view;
    private Activity activity;
    private Context appContext;
    private GridLayoutManager layoutManager;
    private PointStoreSpaceItemDecoration spaceDecoration;
    private PointStoreGoodsListAdapter goodsAdapter;
    /**
     * Header rows handed to the adapter along with the goods; created empty in initRecyclerView,
     * and it only gains a type-3 placeholder row when a loaded goods page comes back empty.
     */
    List<PointStoreTopBean> topBeans;
    List<PointStoreGoodsBean> goodsList;
    private int totalCount;
    /**
     * Holds the last visible adapter position, refreshed on every scroll and when scrolling stops;
     * loadMoreGoods compares it with totalCount to decide whether to append.
     */
    private int firstVisiblePosition;
    /**
     * Next page to request. The first load always asks for page 1 and then sets this to 2; each
     * successful load-more adds one, so the requests go 1, 2, 3 and so on.
     */
    private int currentPage = 1;

    /**
     * view.getActivity() must already return a live activity here, because the application context
     * is read from it at once.
     */
    public PointStorePresenter(PointStoreView view) {
        this.view = view;
        activity = view.getActivity();
        appContext = activity.getApplicationContext();
    }

    @Override
    public void onSearchClick() {
        // Listeners are bound first so withdraw and sign-in start hidden; initRecyclerView then
        // creates the lists and fires both network requests.
        bindListeners();
        initRecyclerView();
    }

    /**
     * Fetches the balance and the withdraw and sign-in flags; loadType 70001 is used for quiet
     * refreshes that keep the loading view hidden.
     */
    private void loadPointInfo(int loadType) {
        if (view.getRetryView() != null) {
            view.getRetryView().setVisibility(View.GONE);
        }
        // 70001 时不显示加载视图
        if (loadType != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamAssemble.urlEncode("integral/get-center-integral"));
        ApiClient.create2("https://mapi.pointshop.example/").getPointInfo(ParamAssemble.createRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePointInfo>() {
                    @Override
                    public void call(ResponsePointInfo responsePointInfo) {
                        hideLoading();
                        stopRefresh();
                        // A null response only hides loading and stops refresh; the balance text
                        // is left as it was.
                        if (responsePointInfo != null) {
                            // Success is accepted when either status or code is 0; any other
                            // result shows the retry view, provided the balance text view exists.
                            if (responsePointInfo.getStatus() == 0 || responsePointInfo.getCode() == 0) {
                                PointInfoBean pointInfo = responsePointInfo.getData();
                                showPointInfo(pointInfo);
                            } else {
                                if (view.getIntegralText() != null) {
                                    showRetry();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        stopRefresh();
                        throwable.printStackTrace();
                        if (view.getIntegralText() != null) {
                            showRetry();
                        }
                    }
                });
    }

    /**
     * The sign-in view is only updated when withdraw is hidden. For example, withdrawStatus 1 with
     * displaySign 1 shows withdraw and leaves sign-in as it was, which after bindListeners is
     * GONE.
     */
    private void showPointInfo(PointInfoBean bean) {
        String integral = bean.getUserIntegral() + "";
        view.getIntegralText().setText(integral);

        //是否展示提现按钮
        if (bean.getWithdrawStatus() == 1) {
            view.getWithdrawView().setVisibility(View.VISIBLE);
        } else {
            view.getWithdrawView().setVisibility(View.GONE);

            //是否展示签到
            if (bean.getDisplaySign() == 1) {
                view.getSignInView().setVisibility(View.VISIBLE);
            } else {
                view.getSignInView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the exchange request for one goods item by its itemId. Status or code 0 counts as
     * success, 20018 opens the insufficient-points dialog, and any other result toasts the server
     * message.
     */
    private void exchangeGoods(PointStoreGoodsBean goodsBean) {
        final String num = goodsBean.getItemId() + "";
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamAssemble.urlEncode("goods/do-exchange"));
        map.put("itemId", ParamAssemble.urlEncode(num));
        ApiClient.create2("https://mapi.pointshop.example/").getPointStoreExchange(ParamAssemble.createRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePointStoreExchange>() {
                    @Override
                    public void call(ResponsePointStoreExchange responsePointStoreExchange) {
                        if (responsePointStoreExchange != null) {
                            String msg = responsePointStoreExchange.getMsg();
                            if (responsePointStoreExchange.getStatus() == 0 || responsePointStoreExchange.getCode() == 0) {
                                PointStoreGoodsExchangeBean exchangeBean = responsePointStoreExchange.getData();
                                // The exchange itself must also report status 1 before the balance
                                // is refreshed and the returned URL is opened.
                                if (exchangeBean.getStatus() == 1) {
                                    //跳转
                                    loadPointInfo(70001);
                                    String tpwd = exchangeBean.getTljOriginUrl();
                                    TaobaoOpener.openByUrl(activity, tpwd, 30000);
                                }
                            } else if (responsePointStoreExchange.getStatus() == 20018 || responsePointStoreExchange.getCode() == 20018) {
                                //积分不足
                                showInsufficientPointsDialog();
                            } else {
                                ToastUtil.show("" + msg);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network errors during an exchange are only logged; the user gets no
                        // message.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * ensureTaobaoReady either returns true, in which case the exchange is sent straight away, or
     * the exchange is sent from its onConfirm callback.
     */
    private void handleGoodsClick(final PointStoreGoodsBean goodsBean) {
        boolean ready=TaobaoOpener.ensureTaobaoReady(activity, new TaobaoOpener.ConfirmCallback() {
            @Override
            public void onConfirm() {
                exchangeGoods(goodsBean);
            }
        });
        if (ready) {
            exchangeGoods(goodsBean);
        }
    }

    /**
     * Loads the first goods page into the grid, creating the adapter on first success and
     * refilling it on later calls; it uses the same loadType rule as loadPointInfo.
     */
    private void loadGoodsList(int loadType) {
        if (view.getRetryView() != null) {
            view.getRetryView().setVisibility(View.GONE);
        }
        // 70001 时不显示加载视图
        if (loadType != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        Map map = new HashMap();
        map.put("r", ParamAssemble.urlEncode("goods/list-goods"));
        // currentPage is sent as it stands, which is 1 before any list load has succeeded;
        // pageSize is fixed at 20.
        map.put("currentPage", ParamAssemble.urlEncode(currentPage + ""));
        map.put("pageSize", ParamAssemble.urlEncode("20"));

        ApiClient.create2("https://mapi.pointshop.example/").getPointStoreList(ParamAssemble.createRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePointStoreList>() {
                    @Override
                    public void call(ResponsePointStoreList responsePointStoreList) {
                        hideLoading();
                        stopRefresh();
                        if (responsePointStoreList != null) {
                            if (responsePointStoreList.getStatus() == 0 || responsePointStoreList.getCode() == 0) {
                                // goodsList is replaced, not appended, so the adapter receives
                                // exactly this page.
                                goodsList = responsePointStoreList.getData().getLists();
                                totalCount = responsePointStoreList.getData().getTotalCount();

                                PointStoreTopBean bean = new PointStoreTopBean();
                                // An empty page adds a type-3 row to topBeans so the grid has
                                // something to render.
                                if (goodsList.size() <= 0) {
                                    //无效占位数据
                                    PointStoreTopBean bean2 = new PointStoreTopBean();
                                    bean2.setModuleItemType(3);
                                    topBeans.add(bean2);
                                }

                                // On a reload the existing adapter is refilled; otherwise one is
                                // created, but only if the recycler view exists.
                                if (goodsAdapter != null) {
                                    currentPage = 2;
                                    goodsAdapter.setData(topBeans, goodsList);
                                    // Status 3 follows a non-empty page and 16 an empty one; the
                                    // scroll listener never starts load-more while the status is
                                    // 16.
                                    if (goodsList.size() > 0) {
                                        goodsAdapter.setLoadStatus(3);
                                    } else {
                                        goodsAdapter.setLoadStatus(16);
                                    }
                                    addScrollListener();
                                } else {
                                    if (view.getRecyclerView() != null) {
                                        currentPage = 2;
                                        // The adapter is created here rather than in
                                        // initRecyclerView, so the span lookup and the click
                                        // listener can only run once this first successful load
                                        // has set goodsAdapter.
                                        goodsAdapter = new PointStoreGoodsListAdapter(activity, topBeans, goodsList);
                                        view.getRecyclerView().setAdapter(goodsAdapter);
                                        goodsAdapter.setItemClickListener(new PointStoreGoodsListAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View itemView, int position) {
                                                // The adapter maps the clicked position to its goods
                                                // item, so header rows in front of the goods don't
                                                // shift the lookup.
                                                PointStoreGoodsBean goodsBean = goodsAdapter.getGoodsAt(position);
                                                handleGoodsClick(goodsBean);
                                            }
                                        });
                                        if (goodsList.size() > 0) {
                                            goodsAdapter.setLoadStatus(3);
                                        } else {
                                            goodsAdapter.setLoadStatus(16);
                                        }
                                        addScrollListener();
                                    }
                                }
                            } else {
                                // Retry is offered only when the balance text view exists.
                                if (view.getIntegralText() != null) {
                                    showRetry();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        stopRefresh();
                        throwable.printStackTrace();
                        if (view.getIntegralText() != null) {
                            showRetry();
                        }
                    }
                });
    }

    @Override
    public void onTabSelected() {

    }

    /**
     * Wires the three header buttons to their activities and hides withdraw and sign-in until
     * showPointInfo decides from the server flags.
     */
    private void bindListeners() {

        view.getDetailButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail();
            }
        });

        view.getSignInView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSignIn();
            }
        });

        view.getWithdrawView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWithdraw();
            }
        });

        // 默认隐藏提现签到
        view.getWithdrawView().setVisibility(View.GONE);
        view.getSignInView().setVisibility(View.GONE);
    }


    private void openWithdraw() {
        Intent intent = new Intent(activity, PointWithdrawActivity.class);
        activity.startActivity(intent);
    }

    private void openDetail() {
        Intent intent = new Intent(activity, PointDetailActivity.class);
        activity.startActivity(intent);
    }

    private void openSignIn() {
        Intent intent = new Intent(activity, SignInActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 加载更多商品
     */
    public void loadMoreGoods() {
        // Requests currentPage and appends the result. Unlike loadGoodsList it shows no loading
        // view and never clears the retry view.
        Map map = new HashMap();
        map.put("r", ParamAssemble.urlEncode("goods/list-goods"));
        map.put("currentPage", ParamAssemble.urlEncode(currentPage + ""));
        map.put("pageSize", ParamAssemble.urlEncode("20"));
        ApiClient.create2("https://mapi.pointshop.example/").getPointStoreList(ParamAssemble.createRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePointStoreList>() {
                    @Override
                    public void call(ResponsePointStoreList responsePointStoreList) {
                        // With a null response nothing changes, so the adapter status stays at
                        // whatever the scroll listener set, which is 0 when the listener started
                        // this call.
                        if (responsePointStoreList != null) {
                            hideLoading();
                            stopRefresh();
                            if (responsePointStoreList.getStatus() == 0 || responsePointStoreList.getCode() == 0) {
                                goodsList = responsePointStoreList.getData().getLists();
                                totalCount = responsePointStoreList.getData().getTotalCount();
                                // Appends only while the last visible position is below
                                // totalCount. For example, position 21 with totalCount 50 appends
                                // and advances currentPage; position 50 with totalCount 50 sets
                                // status 19.
                                if (firstVisiblePosition < totalCount) {
                                    currentPage++;
                                    goodsAdapter.appendGoods(goodsList);
                                    if (goodsList.size() > 0) {
                                        goodsAdapter.setLoadStatus(3);
                                    } else {
                                        // An empty appended page gives status 11, which the scroll
                                        // listener does not exclude, so reaching the bottom again
                                        // requests the same page number again.
                                        goodsAdapter.setLoadStatus(11);
                                    }
                                } else {
                                    // Status 19 stops further load-more attempts from the scroll
                                    // listener.
                                    goodsAdapter.setLoadStatus(19);
                                }
                            } else {
                                // Status 4 marks a failed page; it is not in the scroll listener's
                                // excluded set, so the next time the bottom is reached the same
                                // page is requested again.
                                goodsAdapter.setLoadStatus(4);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        stopRefresh();
                        throwable.printStackTrace();
                        // With an adapter already present the failure is shown as status 4 in the
                        // list; without one, the whole-screen retry view is used instead.
                        if (view.getRecyclerView() != null) {
                            if (goodsAdapter != null) {
                                goodsAdapter.setLoadStatus(4);
                            } else {
                                showRetry();
                            }
                        }
                    }
                });
    }

    /**
     * Sets up a two-column grid, then creates the lists and starts both requests with 70004, which
     * shows the loading view.
     */
    private void initRecyclerView() {
        view.getRecyclerView().setHasFixedSize(true);

        layoutManager = new GridLayoutManager(activity, 2);
        view.getRecyclerView().setLayoutManager(layoutManager);

        layoutManager.setSmoothScrollbarEnabled(true);

        // Goods rows (view type 2) take one of the two columns, so goods sit two per row; any
        // other row, such as a header or the type-3 placeholder, spans both.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 商品项占一列，其余项占满两列
                switch (goodsAdapter.getItemViewType(position)) {
                    case 2:
                        return 1;
                    default:
                        return 2;
                }
            }
        });

        spaceDecoration = new PointStoreSpaceItemDecoration(activity.getApplicationContext(), 5);
        view.getRecyclerView().removeItemDecoration(spaceDecoration);
        view.getRecyclerView().addItemDecoration(spaceDecoration);

        // Both lists must exist before loadGoodsList runs, because its callback adds to topBeans
        // and hands both lists to the adapter.
        topBeans = new ArrayList<>();
        goodsList = new ArrayList<>();
        loadPointInfo(70004);
        loadGoodsList(70004);
    }

    /**
     * Registers a listener that records the last visible position on every scroll and, when
     * scrolling stops at the last item, starts loadMoreGoods.
     */
    public void addScrollListener() {
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // With a single item there is nothing to page through, so the status is set to
                    // 19 and load-more is never started.
                    if (layoutManager.getItemCount() == 1) {
                        goodsAdapter.setLoadStatus(19);
                    } else {//滑到底部
                        // The bottom is reached when the last visible position is the final index,
                        // for example position 21 of 22 items.
                        if (firstVisiblePosition + 1 == layoutManager.getItemCount()) {
                            // Statuses 0, 19 and 16 block load-more: 0 while a request is in
                            // flight, 19 once loadMoreGoods or a single-item list has set it, 16
                            // after an empty first page.
                            if (goodsAdapter.getLoadStatus() != 0
                                    && goodsAdapter.getLoadStatus() != 19
                                    && goodsAdapter.getLoadStatus() != 16) {
                                // Setting 1 and then 0 leaves the adapter at 0, so further scroll
                                // stops cannot start a second request for the same page while this
                                // one is pending.
                                goodsAdapter.setLoadStatus(1);
                                goodsAdapter.setLoadStatus(0);
                                loadMoreGoods();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Ends the pull-to-refresh animation if the view has a refresh layout; every load callback
     * calls it whatever the outcome.
     */
    private void stopRefresh() {
        if (view.getRefreshLayout() != null) {
            view.getRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Shows the retry view and sets its click listener again on each call, which replaces the one
     * set before; it does nothing when there is no retry view.
     */
    public void showRetry() {
        if (view.getRetryView() != null) {
            view.getRetryView().setVisibility(View.VISIBLE);
            view.getRetryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reloads point info, and the goods list when it has not loaded yet,
                    // with type 70002, which shows the loading view.
                    loadPointInfo(70002);
                    if (goodsAdapter == null) {
                        loadGoodsList(70002);
                    }
                }
            });
        }
    }

    /**
     * Dialog shown when an exchange returns 20018. Both buttons only dismiss it; it can be
     * cancelled, but a touch outside does not close it.
     */
    private void showInsufficientPointsDialog() {
        TipDialog.TipDialogBuilder builder = new TipDialog.TipDialogBuilder(activity);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.icon_norm_dialog_remind_point_no);
        builder.setTitle("您的积分不足！");
        builder.setMessage("赚取积分的方式：\n每日坚持来签到，购买商品返积分l");
        builder.setPositiveText("知道了");
        builder.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        TipDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Null-safe, because not every PointStoreView provides a loading view; hideLoading below uses
     * the same check.
     */
    private void showLoading() {
        if (view.getLoadingView() != null) {
            view.getLoadingView().setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (view.getLoadingView() != null) {
            view.getLoadingView().setVisibility(View.GONE);
        }
    }
}
