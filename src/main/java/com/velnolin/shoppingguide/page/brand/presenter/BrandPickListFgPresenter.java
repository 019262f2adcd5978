/*
 * Loads two brand sections from the server and shows them as one flat list in two stacked
 * RecyclerViews. init must run before load, because it creates the background adapter that
 * renderData fills. load starts two requests at the same time. Each request marks its key as
 * started (1) and later as done (0) through main-thread Handler messages. When every key is back
 * to 0, the Handler renders: buildItems turns both sections into header and brand rows, the shared
 * list goes into both adapters, and a scroll listener makes the background list follow the
 * category list.
 */
package com.velnolin.shoppingguide.page.brand.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.brand.BrandPickListView;
import com.velnolin.shoppingguide.page.brand.adapter.BrandBacRecListAdapter;
import com.velnolin.shoppingguide.page.brand.adapter.BrandCategoryRecListAdapter;
import com.velnolin.shoppingguide.page.brand.bean.BrandListItemData;
import com.velnolin.shoppingguide.page.brand.bean.ResponseBrandPickDataList;
import com.velnolin.shoppingguide.page.brand.model.BrandLevelOneInfo;
import com.velnolin.shoppingguide.page.brand.model.BrandLevelTwoInfo;
import com.velnolin.shoppingguide.page.brand.model.BrandListItem;
import com.velnolin.shoppingguide.util.intent.global.GlobalJumpHelper;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.recycler.SpaceItemDecoration;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandPickListFgPresenter implements BrandPickPresenter {
    /**
     * The constructor reads the activity from this view, so getParentActivity must not return
     * null.
     */
    private BrandPickListView view;
    private Activity activity;
    private Context context;

    private RecyclerView.OnScrollListener scrollListener;
    private int lastVisibleItem;
    private LinearLayoutManager mainLayoutManager;
    /**
     * Adapter for the background recycler; init creates it, and renderData only calls setItems on
     * it.
     */
    private BrandBacRecListAdapter brandBacAdapter;
    private LinearLayoutManager categoryLayoutManager;
    private BrandCategoryRecListAdapter categoryAdapter;

    /**
     * Holds the list both adapters show; renderData replaces it with each new build.
     */
    private List<BrandListItem> items = new ArrayList<>();

    //品牌精选
    private ResponseBrandPickDataList.DataBean levelOneData = new ResponseBrandPickDataList.DataBean();
    private ResponseBrandPickDataList.DataBean levelTwoData = new ResponseBrandPickDataList.DataBean();
    private int cid;
    private String pageName;
    private String pageFrom;


    /**
     * The 0 and 1 message codes double as the values stored in loadStates, so adding up the map
     * counts the requests still running.
     */
    private final int msgLoadDone = 0;
    private final int msgLoadStart = 1;
    private final int msgRender = 200;//渲染页面
    /**
     * Maps each request key to 1 while it runs and to 0 once it has answered or failed.
     */
    private HashMap<String, Integer> loadStates = new HashMap<>();
    private final String keyLevelOne = "load_level_one";
    private final String keyLevelTwo = "load_level_two";


    public BrandPickListFgPresenter(BrandPickListView brandPickView) {
        view = brandPickView;
        activity = view.getParentActivity();
        context = activity.getApplicationContext();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgLoadStart://加载任务开始
                    String keyST = (String) msg.obj;
                    loadStates.put(keyST, 1);
                    break;
                // The finished key is set to 0 first, then the map is summed: with level one done
                // and level two still running the sum is 0 + 1 = 1, so nothing renders; once both
                // are 0 a render message is queued.
                case msgLoadDone: {//加载任务完成
                    String keyD = (String) msg.obj;
                    loadStates.put(keyD, 0);
                    //检查加载任务全部完成任务
                    int endCode = 0;
                    for (Map.Entry<String, Integer> entry : loadStates.entrySet()) {
                        endCode += entry.getValue();
                        LogUtil.debug("BrandPickListFgPresenter------loadHash-->Key: " + entry.getKey() + " Value: " + entry.getValue());
                    }
                    LogUtil.debug("BrandPickListFgPresenter----loadHash-endCode->" + endCode);
                    //全部完成后渲染
                    if (endCode == 0) {
                        handler.sendEmptyMessage(msgRender);
                    }
                    break;
                }
                // Rendering runs as its own message rather than inline, so it happens after the
                // done message has been fully handled.
                case msgRender://渲染数据
                    renderData();
                    break;
            }
        }
    };

    /**
     * 品牌清单添加表头
     */
    private List<BrandListItem> buildItems(ResponseBrandPickDataList.DataBean levelOneData,
                                           ResponseBrandPickDataList.DataBean levelTwoData) {
        // Row types are 0 for the level-one header, 2 for level-one brands, 1 for the level-two
        // header and 3 for level-two brands. A section with a null or empty brand list adds no
        // rows, not even its header. For example, three level-one brands and no level-two brands
        // give four rows: 0, 2, 2, 2.
        List<BrandListItem> mItems = new ArrayList<>();
        BrandListItem item = new BrandListItem();
        if (levelOneData != null) {
            List<BrandListItemData> brandsOne = levelOneData.getBrandDTOS();
            if (null != brandsOne
                    && brandsOne.size() > 0) {
                BrandLevelOneInfo levelOne = new BrandLevelOneInfo();
                levelOne.setTitle(levelOneData.getMainTitle());
                levelOne.setSubtitle(levelOneData.getSubTitle());
                BrandListItem headItem = new BrandListItem();
                headItem.setType(0);
                headItem.setLevelOne(levelOne);
                mItems.add(headItem);
                for (BrandListItemData listItemData : brandsOne) {
                    BrandListItem childItem = new BrandListItem();
                    childItem.setType(2);
                    childItem.setData(listItemData);
                    mItems.add(childItem);
                }
            }
        }
        if (levelTwoData != null) {
            List<BrandListItemData> brandsTwo = levelTwoData.getBrandDTOS();
            if (null != brandsTwo
                    && brandsTwo.size() > 0) {
                BrandLevelTwoInfo levelTwo = new BrandLevelTwoInfo();
                levelTwo.setTitle(levelTwoData.getMainTitle());
                levelTwo.setSubtitle(levelTwoData.getSubTitle());
                BrandListItem headItem = new BrandListItem();
                headItem.setType(1);
                headItem.setLevelTwo(levelTwo);
                mItems.add(headItem);
                for (BrandListItemData listItemData : brandsTwo) {
                    BrandListItem childItem = new BrandListItem();
                    childItem.setType(3);
                    childItem.setData(listItemData);
                    mItems.add(childItem);
                }
            }
        }
        return mItems;
    }


    private void setErrorVisible(boolean isVisible) {
        if (view.getErrorLayout() != null) {
            // A listener is set on each call, so the retry button calls load only once.
            // load(70002) is not the pull-down code, so the loading overlay shows again.
            if (isVisible) {
                view.getErrorLayout().setVisibility(View.VISIBLE);
                view.getErrorButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        load(70002);
                    }
                });
            } else {
                view.getErrorLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 一级标题数据请求
     */
    private void loadLevelOne() {
        // The start message is queued before the request is subscribed, so this key is in the map
        // as running before its done message can be handled.
        Message msgStartL1 = new Message();
        msgStartL1.what = msgLoadStart;
        msgStartL1.obj = keyLevelOne;
        handler.sendMessage(msgStartL1);

        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("brand/get-one-data"));
        ApiClient.create2("http://mapi.example/")
                .getBrandPickData(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandPickDataList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBrandPickDataList responseBeanList) {
                        // A non-zero status leaves levelOneData as it was, so the section built
                        // next is the one from the last successful answer, or empty.
                        if (responseBeanList.getStatus() == 0) {
                            levelOneData = responseBeanList.getData();
                        }
                        //移除加载任务
                        Message msgDone = new Message();
                        msgDone.what = msgLoadDone;
                        msgDone.obj = keyLevelOne;
                        // The done message is sent whether or not the status was 0, so a failed
                        // answer still lets the other request trigger the render.
                        handler.sendMessage(msgDone);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.error("BrandPickListFgPresenter--throwable-->" + Log.getStackTraceString(throwable));
                        // Errors also report done, so one failing request never blocks the render;
                        // that section is simply built from its earlier data.
                        Message msgDone = new Message();
                        msgDone.what = msgLoadDone;
                        msgDone.obj = keyLevelOne;
                        handler.sendMessage(msgDone);
                    }
                });
    }

    /**
     * 二级标题数据请求
     */
    private void loadLevelTwo() {
        Message msgStartL1 = new Message();
        msgStartL1.what = msgLoadStart;
        msgStartL1.obj = keyLevelTwo;
        handler.sendMessage(msgStartL1);

        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("brand/get-two-data"));
        ApiClient.create2("http://mapi.example/")
                .getBrandPickData(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandPickDataList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBrandPickDataList responseBeanList) {
                        //数据获取成功
                        if (responseBeanList.getStatus() == 0) {
                            // As with level one, only a status of 0 replaces the stored bean.
                            levelTwoData = responseBeanList.getData();
                        }
                        //移除加载任务
                        Message msgDone = new Message();
                        msgDone.what = msgLoadDone;
                        msgDone.obj = keyLevelTwo;
                        handler.sendMessage(msgDone);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.error("BrandPickListFgPresenter--throwable-->" + Log.getStackTraceString(throwable));
                        // The overlay is hidden here already, before the render message that would
                        // hide it again.
                        hideLoading();
                        //移除加载任务
                        Message msgDone = new Message();
                        msgDone.what = msgLoadDone;
                        msgDone.obj = keyLevelTwo;
                        handler.sendMessage(msgDone);
                    }
                });
    }

    /**
     * 获取数据加载更新适配器
     */
    private void renderData() {
        // The overlay is hidden even if the view has no swipe layout and nothing below is
        // rendered.
        hideLoading();
        try {
            // A non-null categoryAdapter means a list was shown before. It gets the new items and
            // both lists go back to the top.
            if (categoryAdapter != null) {
                if (view.getSwipeLayout() != null) {
                    items = buildItems(levelOneData, levelTwoData);
                    categoryAdapter.setItems(items);
                    view.getRecyclerList().scrollToPosition(0);
                    // Errors in the background recycler are swallowed here, so they cannot show
                    // the error layout.
                    try {
                        view.getBrandRecycler().scrollToPosition(0);
                        brandBacAdapter.setItems(items);
                        view.getBrandRecycler().scrollTo(0, 0);
                    } catch (Exception e) {
                    }
                }
            } else {
                // First render: the category adapter is made with the new list and attached to the
                // recycler. The background adapter, which init set up, only gets the items.
                if (view.getSwipeLayout() != null) {
                    //第一次加载
                    items = buildItems(levelOneData, levelTwoData);
                    categoryAdapter = new BrandCategoryRecListAdapter(activity, items);
                    view.getRecyclerList().setAdapter(categoryAdapter);
                    brandBacAdapter.setItems(items);
                }
            }
            //隐藏刷新
            stopRefresh();
            //绑定监听器
            bindScrollListener();
        } catch (Exception e) {
            // Any exception while rendering swaps the list for the error layout, whose button
            // starts a new load.
            setErrorVisible(true);
        }
    }


    /**
     * 监听分类滚动
     */
    private void bindScrollListener() {
        // The listener is created once and reused. Removing it before adding it keeps repeated
        // renders from attaching it twice.
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Only when scrolling stops: a list with exactly one item sets load status
                        // 2. Otherwise, when the last row is visible and the status is none of 0,
                        // 2 or 19, the status is set to 1 and then at once to 0. The 19 that
                        // stopRefresh sets after each render is one of the statuses that blocks
                        // this.
                        lastVisibleItem = categoryLayoutManager.findLastVisibleItemPosition();//查找最后可见ItemPosition
                        //上拉刷新赋值
                        if (categoryLayoutManager.getItemCount() == 1) {
                            categoryAdapter.updateLoadStatus(2);
                        } else if (lastVisibleItem + 1 == categoryLayoutManager.getItemCount()
                                && categoryAdapter.getLoadStatus() != 0
                                && categoryAdapter.getLoadStatus() != 2
                                && categoryAdapter.getLoadStatus() != 19) {//只能是非正在加载状态下才能更新
                            categoryAdapter.updateLoadStatus(1);
                            categoryAdapter.updateLoadStatus(0);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    lastVisibleItem = categoryLayoutManager.findLastVisibleItemPosition();//查找最后可见ItemPosition
                    LogUtil.debug("BrandPickListFgPresenter---onScrolled---lastVisibleItem->" + lastVisibleItem);
                    LogUtil.debug("BrandPickListFgPresenter---onScrolled---dx->" + dx);
                    LogUtil.debug("BrandPickListFgPresenter---onScrolled---dy->" + dy);
                    // While the category list is moving, each step of it is applied to the
                    // background recycler as well, so the background scrolls along with it.
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        view.getBrandRecycler().scrollBy(dx, dy);
                    }
                }
            };
        }
        view.getRecyclerList().removeOnScrollListener(scrollListener);
        view.getRecyclerList().addOnScrollListener(scrollListener);
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        if (view.getSwipeLayout() != null) {
            view.getSwipeLayout().setRefreshing(false);
            if (categoryAdapter != null) {
                // Sets load status 19 after each render; the scroll listener does not change a
                // list in this status at the bottom.
                categoryAdapter.updateLoadStatus(19);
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


    @Override
    public void init() {
        // The background recycler gets its layout manager and an adapter that shares the
        // still-empty items list.
        mainLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        view.getBrandRecycler().setHasFixedSize(true);
        view.getBrandRecycler().setLayoutManager(mainLayoutManager);
        brandBacAdapter = new BrandBacRecListAdapter(activity, items);
        view.getBrandRecycler().setAdapter(brandBacAdapter);
        view.getBackgroundImage().setVisibility(View.INVISIBLE);//隐藏背景图

        //初始化品牌清单
        categoryLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        view.getRecyclerList().setHasFixedSize(true);
        view.getRecyclerList().setLayoutManager(categoryLayoutManager);
        // Space decoration on the category list; the two numbers are passed through as they are.
        view.getRecyclerList().addItemDecoration(new SpaceItemDecoration(context.getApplicationContext(),
                10014,
                5));

        cid = view.getPageId();
        pageName = view.getPageName();
        LogUtil.debug("BrandPickListFgPresenter--initData--cid---->" + cid);
        LogUtil.debug("BrandPickListFgPresenter--initData--pageName---->" + pageName);

        // Builds the page-origin string in two steps. The inner list is "top100", the page name
        // and the id as text (id 5 gives "5"). It is encoded, added after the incoming pageFrom,
        // and the pair is encoded again.
        pageFrom = view.getPageFrom();
        List<String> pageArr = new ArrayList<String>();
        pageArr.add(pageFrom);
        List<String> item = new ArrayList<String>();
        item.add("top100");
        item.add(pageName);
        item.add(cid + "");
        pageArr.add(GlobalJumpHelper.encodeFromList(item));
        pageFrom = GlobalJumpHelper.encodeFromList(pageArr);
        LogUtil.debug("BrandPickListFgPresenter--initData--pageFrom---->" + pageFrom);
    }

    @Override
    public void load(int requestType) {
        // 70001 is the pull-down case, where the swipe spinner shows progress. Any other code
        // shows the full loading overlay.
        if (requestType == 70001) {
            //下拉由下拉刷新，操作，不做展示
            hideLoading();
        } else {
            showLoading();
        }
        //重置加载错误布局状态
        setErrorVisible(false);
        // Both requests start one after the other without waiting; the Handler renders only after
        // both have answered.
        loadLevelOne();
        loadLevelTwo();
    }

}
