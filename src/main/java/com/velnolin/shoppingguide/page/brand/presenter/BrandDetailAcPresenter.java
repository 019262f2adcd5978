/*
 * Drives a brand detail screen: it reads a brand id from the launching intent, requests the brand
 * info and the first page of that brand's goods, and renders both into a two-column grid only once
 * both requests have finished. Each request posts a start message and later a done message to a
 * main-thread Handler, keyed by a string. The handler keeps a 1/0 flag per key in loadStatus and
 * triggers rendering when the flags sum to zero. After a render, a scroll listener fetches further
 * pages when the last item comes to rest on screen, and fades the title bar in with the scroll
 * distance. init must run before load, because it sets brandId and the grid layout manager that
 * later steps read.
 */
package com.velnolin.shoppingguide.page.brand.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.brand.BrandDetailView;
import com.velnolin.shoppingguide.page.brand.adapter.BrandDetailRecListAdapter;
import com.velnolin.shoppingguide.page.brand.bean.BrandDetailGoodsJava;
import com.velnolin.shoppingguide.page.brand.bean.BrandDetailInfoJava;
import com.velnolin.shoppingguide.page.brand.bean.ResponseBrandGoodsListJava;
import com.velnolin.shoppingguide.page.brand.bean.ResponseBrandInfoJava;
import com.velnolin.shoppingguide.page.brand.model.BrandDetailItem;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.recycler.BrandDetailRecSpaceItemDecoration;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌详情
 */
public class BrandDetailAcPresenter implements BrandPickView {
    private BrandDetailView view;
    private Context appContext;
    private Activity activity;
    private Intent intent;

    /**
     * Message codes for the handler: a request started, a request finished, and render now.
     */
    private final int MSG_LOAD_DONE = 0;
    private final int MSG_LOAD_START = 1;
    private final int MSG_RENDER = 200;

    /**
     * Keys in loadStatus, one per request that must finish before the first render.
     */
    private final String keyBrandGoods = "load_brand_goods";
    private final String keyBrandInfo = "load_brand_info";

    private List<BrandDetailItem> items = new ArrayList<>();

    private GridLayoutManager layoutManager;

    private BrandDetailRecListAdapter adapter;

    /**
     * Starts as an empty bean rather than null, so a failed info request still yields a header row
     * in buildItems.
     */
    private BrandDetailInfoJava brandInfo = new BrandDetailInfoJava();
    private List<BrandDetailGoodsJava> goodsList = new ArrayList<>();

    /**
     * Page number the next loadMoreGoods call asks for. loadBrandGoods resets it to 1 and moves it
     * to 2 when the first page has goods; each accepted extra page adds one.
     */
    private int currentPage = 1;
    /**
     * Header count plus the server's total goods count, not the number of rows loaded;
     * loadMoreGoods compares the last visible position with it.
     */
    private int itemCount = 0;

    /**
     * Set to 1 once a header is built and never set back to 0, so later buildItems calls with no
     * info still count the header.
     */
    private int infoCount = 0;
    /**
     * Despite the name, filled from findLastVisibleItemPosition by the scroll listener.
     */
    private int firstVisiblePos;
    /**
     * Total goods count reported by the server on the latest goods response.
     */
    private int totalGoods = 0;

    private BrandDetailRecSpaceItemDecoration itemDecoration;
    private String brandId;

    //加载完成监听
    private HashMap<String, Integer> loadStatus = new HashMap<>();

    /**
     * The view must already have an activity, since the application context and the launching
     * intent are both taken from it here.
     */
    public BrandDetailAcPresenter(BrandDetailView view) {
        this.view = view;
        this.activity = this.view.getActivity();
        this.appContext = activity.getApplicationContext();
        this.intent = activity.getIntent();
    }

    /**
     * Turns the data into adapter rows: an optional type 0 header, then one type 1 row per goods
     * entry. For example, info plus 3 goods gives 4 rows typed 0,1,1,1. itemCount is recomputed
     * from totalGoods: with totalGoods 45 it becomes 46.
     */
    private List<BrandDetailItem> buildItems(BrandDetailInfoJava brandDetailInfo, List<BrandDetailGoodsJava> goodsList) {
        List<BrandDetailItem> itemBeans = new ArrayList<>();
        BrandDetailItem item = new BrandDetailItem();

        if (brandDetailInfo != null) {
            item = new BrandDetailItem();
            item.setType(0);
            item.setInfo(brandDetailInfo);
            itemBeans.add(item);
            infoCount = 1;
        }

        if (goodsList != null && goodsList.size() > 0) {
            for (BrandDetailGoodsJava goods : goodsList) {
                item = new BrandDetailItem();
                item.setType(1);
                item.setGoods(goods);
                itemBeans.add(item);
            }
        }
        // Uses infoCount from any earlier call, so loadMoreGoods, which passes null info, still
        // keeps the header in the count.
        itemCount = infoCount + totalGoods;
        return itemBeans;
    }


    /**
     * A Handler built with no Looper binds to the Looper of the thread that creates the presenter.
     * All loadStatus updates and renders therefore run on that one thread, in message order.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A request has begun; its key is flagged 1 so rendering waits for it.
                case MSG_LOAD_START:
                    String keyT = (String) msg.obj;
                    loadStatus.put(keyT, 1);
                    break;
                // Clears this request's flag and sums all flags. For example, if info finishes
                // while goods is still flagged 1, the sum is 1 and nothing renders; when goods
                // finishes, the sum is 0 and a render is queued.
                case MSG_LOAD_DONE:
                    String key = (String) msg.obj;
                    loadStatus.put(key, 0);
                    int endCode = 0;
                    for (Map.Entry<String, Integer> entry : loadStatus.entrySet()) {
                        endCode += entry.getValue();
                        LogUtil.log("BrandDetailAcPresenter------loadHash-->Key: " + entry.getKey() + " Value: " + entry.getValue());
                    }
                    LogUtil.log("BrandDetailAcPresenter----loadHash-endCode->" + endCode);
                    if (endCode == 0) {
                        // Rendering goes through another queued message, so the callback that sent
                        // this done message has already stored its data by the time showItems
                        // runs.
                        handler.sendEmptyMessage(MSG_RENDER);
                    }
                    break;
                case MSG_RENDER:
                    showItems();
                    break;
            }
        }
    };

    /**
     * Reads the brand id passed under "intent_param" and configures the grid, before any load.
     */
    @Override
    public void init() {
        if (intent != null) {
            brandId = intent.getStringExtra("intent_param");
        }
        setupRecycler();
    }

    /**
     * Code 70001 loads without the full loading overlay and hides it; any other code, such as the
     * 70002 retry, shows the overlay. Both requests start together and the error layout is cleared
     * first.
     */
    @Override
    public void load(int reload) {
        if (reload != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        setErrorVisible(false);
        loadBrandInfo(reload);
        loadBrandGoods(reload);
    }

    /**
     * Both start messages are queued during load, before any result can be delivered on the main
     * thread, so the first done message can never find the other key missing.
     */
    private void loadBrandInfo(int resetCode) {
        Message message = new Message();
        message.what = MSG_LOAD_START;
        message.obj = keyBrandInfo;
        handler.sendMessage(message);

        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("brand/detail-info"));
        params.put("brandId", ParamAssemble.urlEncode(brandId));
        ApiClient.create2("http://api.brandshop.example/")
                .getBrandInfo(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandInfoJava>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBrandInfoJava responseGoodsDetail) {
                        Message msg = new Message();
                        msg.what = MSG_LOAD_DONE;
                        msg.obj = keyBrandInfo;
                        handler.sendMessage(msg);
                        // Status 0 means success. Otherwise the error layout is shown and the
                        // previously held brandInfo is kept for the render.
                        if (responseGoodsDetail.getStatus() == 0) {
                            brandInfo = responseGoodsDetail.getData();
                        } else {
                            setErrorVisible(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setErrorVisible(true);
                        Message msg = new Message();
                        msg.what = MSG_LOAD_DONE;
                        msg.obj = keyBrandInfo;
                        handler.sendMessage(msg);
                    }


                });
    }

    /**
     * Always requests page 1 with 20 items per page, replacing any goods list loaded before.
     */
    private void loadBrandGoods(int resetCode) {
        Message message = new Message();
        message.what = MSG_LOAD_START;
        message.obj = keyBrandGoods;
        handler.sendMessage(message);

        currentPage = 1;
        final Map params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("brand/get-goods-by-brand"));
        params.put("brandId", ParamAssemble.urlEncode(brandId));
        params.put("currentPage", ParamAssemble.urlEncode(currentPage + ""));
        params.put("pageSize", ParamAssemble.urlEncode("20"));
        ApiClient.create2("http://api.brandshop.example/")
                .getBrandGoodsList(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandGoodsListJava>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBrandGoodsListJava responseGoodsDetail) {
                        Message msg = new Message();
                        msg.what = MSG_LOAD_DONE;
                        msg.obj = keyBrandGoods;
                        handler.sendMessage(msg);
                        if (responseGoodsDetail.getStatus() == 0) {
                            ResponseBrandGoodsListJava.DataBean dataBean = responseGoodsDetail.getData();
                            if (dataBean != null) {
                                goodsList = dataBean.getLists();
                                totalGoods = dataBean.getTotalCount();
                                // currentPage moves to 2 only when page 1 had goods, so an empty
                                // brand asks for page 1 again on load-more.
                                if (goodsList.size() > 0) {
                                    currentPage = 2;
                                }
                            }
                        } else {
                            setErrorVisible(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = MSG_LOAD_DONE;
                        msg.obj = keyBrandGoods;
                        handler.sendMessage(msg);
                    }
                });
    }

    /**
     * Two-column grid where goods rows (type 1) take one span and every other row type spans both
     * columns, so the header stretches across the full width.
     */
    private void setupRecycler() {
        view.getRecyclerView().setHasFixedSize(true);
        layoutManager = new GridLayoutManager(activity, 2);
        view.getRecyclerView().setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 2;
                switch (adapter.getItemType(position)) {
                    case 1:
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });
        itemDecoration = new BrandDetailRecSpaceItemDecoration(appContext, 5);
        view.getRecyclerView().removeItemDecoration(itemDecoration);
        view.getRecyclerView().addItemDecoration(itemDecoration);
    }

    /**
     * Height of the item at position 0, cached whenever that item is first visible; used to
     * estimate the scroll offset.
     */
    private int itemHeight = 0;

    /**
     * Clamps the estimated scroll distance to the range 0 to 100dp, then divides by 100dp. For
     * example, 50dp scrolled gives alpha 0.5, and anything past 100dp gives 1.
     */
    private void updateTitleAlpha(int dy) {
        float alphaTitle = (float) Math.min(Math.max(getScrollYDistance(), 0), DensityUtil.dpToPx(100.0)) / DensityUtil.dpToPx(100.0);
        LogUtil.log("GoodsDetailNewAcPresenter--alphaTitle->" + alphaTitle);
        view.getTitleBaseLayout().setAlpha(alphaTitle);
    }

    /**
     * The first render creates the adapter and its click handling. Later renders, after a reload,
     * rebuild the rows, jump to the top and replace the adapter's list. Any exception during
     * rendering shows the error layout instead.
     */
    private void showItems() {
        hideLoading();
        try {
            if (adapter == null) {
                items = buildItems(brandInfo, goodsList);
                adapter = new BrandDetailRecListAdapter(activity, items);
                adapter.setItemClickListener(new BrandDetailRecListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only goods rows carry goods; a tap on the header yields null and does
                        // nothing.
                        BrandDetailGoodsJava goodsJava = adapter.getItem(position).getGoods();
                        if (goodsJava != null) {
                            IntentGoodsDetailBean goodsDetailBean = new IntentGoodsDetailBean();
                            goodsDetailBean.setId(goodsJava.getId() + "");
                            goodsDetailBean.setImage(goodsJava.getPic());
                            goodsDetailBean.setFromType(20011);
                            goodsDetailBean.setGoodsName(goodsJava.getDtitle());
                            goodsDetailBean.setPrice(goodsJava.getJiage() + "");
                            goodsDetailBean.setCoupon_value(goodsJava.getQuanJine() + "");
                            goodsDetailBean.setSell_num(goodsJava.getXiaoliang() + "");
                            IntentDetailUtils.startGoodsDetail(activity, goodsDetailBean);
                        }
                    }
                });
                view.getRecyclerView().setAdapter(adapter);
            } else {
                items = buildItems(brandInfo, goodsList);
                view.getRecyclerView().scrollToPosition(0);
                adapter.setItems(items);
            }
            hideRefresh();
            // Called on every render, so each render registers one more scroll listener.
            bindScrollListener();
        } catch (Exception e) {
            setErrorVisible(true);
        }
    }

    /**
     * Estimates the vertical scroll as the first visible position times the cached item height,
     * minus that child's top. For example, position 2, itemHeight 300 and top -40 give 640.
     * itemHeight stays 0 until position 0 has been first visible.
     */
    private int getScrollYDistance() {
        GridLayoutManager layoutManager = (GridLayoutManager) view.getRecyclerView().getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstChildView = layoutManager.findViewByPosition(position);
        if (position == 0) {
            itemHeight = firstChildView.getHeight();
        }
        LogUtil.log("BrandDetailAcPresenter--getScrollYDistance--itemHeight->" + itemHeight);
        int itemTop = firstChildView.getTop();
        return position * itemHeight - itemTop;
    }

    /**
     * Ends the swipe refresh and sets the adapter's load status to 3, the same value used after a
     * page with results or a failed page.
     */
    private void hideRefresh() {
        if (view.getSwipeLayout() != null) {
            view.getSwipeLayout().setRefreshing(false);
            if (adapter != null) {
                adapter.updateLoadStatus(3);
            }
        }
    }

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

    /**
     * Showing the error layout also wires its button to reload with code 70002, which brings up
     * the loading overlay again.
     */
    public void setErrorVisible(boolean isShow) {
        if (isShow) {
            if (view.getErrorLayout() != null) {
                view.getErrorLayout().setVisibility(View.VISIBLE);
                view.getErrorButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        load(70002);
                    }
                });
            }
        } else {
            view.getErrorLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Requests page currentPage with 20 items. currentPage advances only when the page is
     * appended, so a failed or rejected page is requested again on the next trigger.
     */
    public void loadMoreGoods() {
        final Map params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("brand/get-goods-by-brand"));
        params.put("brandId", ParamAssemble.urlEncode(brandId));
        params.put("currentPage", ParamAssemble.urlEncode(currentPage + ""));
        params.put("pageSize", ParamAssemble.urlEncode("20"));
        ApiClient.create2("http://api.brandshop.example/")
                .getBrandGoodsList(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandGoodsListJava>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBrandGoodsListJava responseGoodsDetail) {
                        if (responseGoodsDetail.getStatus() == 0) {
                            ResponseBrandGoodsListJava.DataBean dataBean = responseGoodsDetail.getData();
                            if (dataBean != null) {
                                totalGoods = dataBean.getTotalCount();
                                List<BrandDetailGoodsJava> createGoodsList = dataBean.getLists();
                                List<BrandDetailItem> nextList = buildItems(null, createGoodsList);
                                // Appends only while the last visible position is below itemCount.
                                // For example, with a header and 45 goods, itemCount is 46, so
                                // position 40 appends. If it does not, status 19 is set and
                                // nothing is added.
                                if (firstVisiblePos < itemCount) {
                                    currentPage++;
                                    adapter.addItems(nextList);
                                    if (nextList.size() > 0) {
                                        adapter.updateLoadStatus(3);
                                    } else {
                                        // An empty page sets status 11 instead of 3.
                                        adapter.updateLoadStatus(11);
                                    }
                                } else {
                                    adapter.updateLoadStatus(19);
                                }
                            }
                        } else {
                            // A non-zero response status leaves the rows and currentPage unchanged
                            // and resets the status to 3.
                            adapter.updateLoadStatus(3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        adapter.updateLoadStatus(3);
                    }
                });
    }

    /**
     * When scrolling stops with the last adapter item visible, asks for the next page. Statuses 0,
     * 19 and 16 block this. Because status 0 is set before fetching, further idle events during
     * the request start no second fetch until the response sets another status.
     */
    public void bindScrollListener() {
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstVisiblePos = layoutManager.findLastVisibleItemPosition();
                    int firstPos = firstVisiblePos;
                    // A grid holding a single item, such as only the header, is set to status 19
                    // and never loads more.
                    if (layoutManager.getItemCount() == 1) {
                        adapter.updateLoadStatus(19);
                    } else {
                        if ((firstPos + 1 == layoutManager.getItemCount())
                                && adapter.getLoadStatus() != 0
                                && adapter.getLoadStatus() != 19
                                && adapter.getLoadStatus() != 16) {
                            adapter.updateLoadStatus(1);
                            adapter.updateLoadStatus(0);
                            loadMoreGoods();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the last visible position current for the itemCount check in
                // loadMoreGoods, and updates the title fade on every scroll step.
                firstVisiblePos = layoutManager.findLastVisibleItemPosition();
                updateTitleAlpha(dy);

            }
        });
    }
}
