/*
 * Loads and shows the brand list for one category inside a brand fragment, using two vertical
 * RecyclerViews. The main list uses categoryAdapter, and the background list uses backAdapter.
 * init() must run before load(): it creates the layout managers and backAdapter, which bindData
 * and the scroll listener rely on. It also reads cid, pageName and pageFrom from the view. load()
 * toggles the loading view by mode, hides the error layout and requests the brands for cid. The
 * response is wrapped into type-3 BrandRecItem rows, and one list instance goes to both adapters.
 * While the main list is dragged or settling, its scroll offsets are copied onto the background
 * list. Integer load statuses on categoryAdapter are set by error handling, by stopRefresh and by
 * the scroll listener.
 */
package com.velnolin.shoppingguide.page.brand.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.page.brand.BrandPickListView;
import com.velnolin.shoppingguide.page.brand.adapter.BrandBacRecListAdapter;
import com.velnolin.shoppingguide.page.brand.adapter.BrandCategoryRecListAdapter;
import com.velnolin.shoppingguide.page.brand.bean.BrandListItemData;
import com.velnolin.shoppingguide.page.brand.bean.ResponseBrandCategoryDataList;
import com.velnolin.shoppingguide.page.brand.model.BrandListItem;
import com.velnolin.shoppingguide.page.brand.model.BrandRecItem;
import com.velnolin.shoppingguide.util.intent.global.GlobalJumpHelper;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.recycler.SpaceItemDecoration;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandCategoryListFragmentPresenter implements BrandPickPresenter {

    private BrandPickListView view;
    private Activity activity;
    private Context context;

    private LinearLayoutManager categoryLayoutManager;
    private BrandCategoryRecListAdapter categoryAdapter;

    /**
     * Refreshed from categoryLayoutManager in both scroll callbacks.
     */
    private int lastVisibleItem;
    private RecyclerView.OnScrollListener scrollListener;

    private LinearLayoutManager backLayoutManager;
    private BrandBacRecListAdapter backAdapter;

    /**
     * The same list instance is given to both adapters after each bind; each bind replaces it with
     * a newly built list.
     */
    private List<BrandListItem> backItems = new ArrayList<>();

    /**
     * Replaced by each successful response's data, which may be null; buildItems turns null into
     * an empty list.
     */
    private List<BrandListItemData> itemList = new ArrayList<>();

    private int cid;
    private String pageName;
    private String pageFrom;


    public BrandCategoryListFragmentPresenter(BrandPickListView view) {

        this.view = view;
        this.activity = this.view.getParentActivity();
        this.context = this.activity.getApplicationContext();

    }

    //构造数据
    private List<BrandListItem> buildItems(List<BrandListItemData> items) {

        // Wraps each data item in a new BrandRecItem of view type 3, keeping the order. For
        // example, 4 items give 4 rows, and null or empty input gives an empty list. The item
        // created before the loop is never added.
        List<BrandListItem> abroad_items = new ArrayList<>();
        BrandRecItem abroad_item = new BrandRecItem();

        if (items != null && items.size() > 0) {
            for (BrandListItemData item : items) {

                abroad_item = new BrandRecItem();

                abroad_item.setType(3);

                BrandListItemData brand_item = item;

                abroad_item.setData(brand_item);

                abroad_items.add(abroad_item);

            }
        }

        return abroad_items;
    }

    /**
     * Does nothing without an error layout; the retry button calls load(70002), which is not
     * 70001, so the loading view is shown again.
     */
    private void setErrorVisible(boolean isShow) {
        if (view.getErrorLayout() == null) return;

        if (isShow) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
            view.getErrorButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    load(70002);
                }
            });
        } else {
            view.getErrorLayout().setVisibility(View.GONE);
        }
    }

    //请求数据
    private void requestData() {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", ParamAssemble.urlEncode("brand/brand-list-by-category-id"));
        // The category id is sent as a URL-encoded string under typeId.
        paramsMap.put("typeId", ParamAssemble.urlEncode(cid + ""));

        ApiClient.create2("http://mapi.brandguide.example/")
                .getBrandCategoryData(ParamAssemble.createRequestBody(paramsMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandCategoryDataList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBrandCategoryDataList response) {

                        // Loading is hidden before branching, so both success and failure remove
                        // it.
                        hideLoading();

                        // A non-zero status hides the loading view, shows the error layout and
                        // stops the refresh indicator.
                        if (response.getStatus() == 0) {
                            // Replaces the whole list; bindData rebuilds the rows from it rather
                            // than appending.
                            itemList = response.getData();
                            bindData();
                        } else {
                            setErrorVisible(true);
                            if (view.getSwipeLayout() != null) {
                                view.getSwipeLayout().setRefreshing(false);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        LogUtil.e("BrandCategoryListFgPresenter--throwable-->" + Log.getStackTraceString(e));

                        hideLoading();
                        setErrorVisible(true);
                        if (view.getSwipeLayout() != null) {
                            // Load status 3 can only be set once categoryAdapter exists, which is
                            // after the first successful bind.
                            if (categoryAdapter != null) {
                                view.getSwipeLayout().setRefreshing(false);
                                categoryAdapter.updateLoadStatus(3);
                            } else {
                                view.getSwipeLayout().setRefreshing(false);
                            }
                        }

                    }

                });


    }

    //绑定数据
    private void bindData() {

        hideLoading();

        try {

            //如果第一次加载，适配器为空==>新建适配器
            if (categoryAdapter == null) {
                // Binding happens only when the view has a swipe layout; otherwise nothing is
                // bound, but stopRefresh and the scroll listener still run.
                if (view.getSwipeLayout() != null) {
                    backItems = buildItems(itemList);
                    categoryAdapter = new BrandCategoryRecListAdapter(activity, backItems);
                    view.getRecyclerList().setAdapter(categoryAdapter);
                    // backAdapter gets the same row list as categoryAdapter, so both lists have
                    // the same positions to mirror scrolling.
                    backAdapter.setItems(backItems);
                }
            } else {
                if (view.getSwipeLayout() != null) {

                    // On later binds the existing adapter is updated in place instead of being
                    // recreated.
                    backItems = buildItems(itemList);

                    categoryAdapter.setItems(backItems);

                    try {
                        // Both lists are reset to the top so the mirrored offsets start equal;
                        // exceptions thrown here are ignored so the bind still finishes.
                        view.getRecyclerList().scrollToPosition(0);
                        view.getRecyclerList().scrollTo(0, 0);

                        view.getBrandRecycler().scrollToPosition(0);
                        //更新适配器
                        backAdapter.setItems(backItems);
                        view.getBrandRecycler().scrollTo(0, 0);
                    } catch (Exception e) {
                    }

                }
            }

            //停止下拉刷新&底部状态
            stopRefresh();
            //绑定监听器
            attachScrollListener();

        } catch (Exception e) {
            // Any exception thrown during binding shows the error layout.
            setErrorVisible(true);
        }

    }

    //绑定滚动监听
    private void attachScrollListener() {
        //滚动监听(判断加载更多条件）
        if (scrollListener == null) {
            // Created once and reused; later binds only re-register it.
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        // Works only once the scroll has stopped.
                        lastVisibleItem = categoryLayoutManager.findLastVisibleItemPosition();
                        //如果数据第一页不能充满一屏幕，则不执行监听加载更多的事件
                        if (categoryLayoutManager.getItemCount() == 1) {
                            // With a single row, the status is set to 2, which the next branch
                            // excludes from the load-more step.
                            categoryAdapter.updateLoadStatus(2);
                        } else if (lastVisibleItem + 1 == categoryLayoutManager.getItemCount() &&
                                categoryAdapter.getLoadStatus() != 0 &&
                                categoryAdapter.getLoadStatus() != 2 &&
                                categoryAdapter.getLoadStatus() != 19) {

                            // This step runs when the last row is visible and the status is not 0,
                            // 2 or 19. For example, with 10 rows and lastVisibleItem 9, 9 + 1 ==
                            // 10. The status is set to 1 and then straight to 0.
                            categoryAdapter.updateLoadStatus(1);
                            categoryAdapter.updateLoadStatus(0);

                        }

                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The scroll deltas are copied to the background list only during a drag or
                    // fling, not when the list is idle.
                    lastVisibleItem = categoryLayoutManager.findLastVisibleItemPosition();

                    LogUtil.d("BrandCategoryListFgPresenter---onScrolled---lastVisibleItem->" + lastVisibleItem);
                    LogUtil.d("BrandCategoryListFgPresenter---onScrolled---dx->" + dx);
                    LogUtil.d("BrandCategoryListFgPresenter---onScrolled---dy->" + dy);

                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {//拖动滚动条
                        view.getBrandRecycler().scrollBy(dx, dy);//联动
                    }

                }
            };
        }
        // Removing before adding keeps repeated binds from registering the listener more than
        // once.
        view.getRecyclerList().removeOnScrollListener(scrollListener);
        view.getRecyclerList().addOnScrollListener(scrollListener);
    }

    //停止刷新
    private void stopRefresh() {

        if (view.getSwipeLayout() != null) {
            view.getSwipeLayout().setRefreshing(false);
            if (categoryAdapter != null) {
                // Status 19 after a completed load stops the scroll listener's load-more step
                // until the status changes.
                categoryAdapter.updateLoadStatus(19);
            }
        }

    }

    //显示Loading
    private void showLoading() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    //隐藏Loading
    private void hideLoading() {
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        //初始化布局管理器
        backLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // The background list is set up first, because bindData later hands its adapter the built
        // rows.
        view.getBrandRecycler().setHasFixedSize(true);
        view.getBrandRecycler().setLayoutManager(backLayoutManager);
        //初始化列表
        backAdapter = new BrandBacRecListAdapter(activity, backItems);
        view.getBrandRecycler().setAdapter(backAdapter);
        // INVISIBLE hides the image but keeps the space it takes in the layout.
        view.getBackgroundImage().setVisibility(View.INVISIBLE);


        // 初始化RecyclerView
        categoryLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        view.getRecyclerList().setHasFixedSize(true);
        view.getRecyclerList().setLayoutManager(categoryLayoutManager);

        view.getRecyclerList().addItemDecoration(new SpaceItemDecoration(context.getApplicationContext(), 10014, 5));

        // cid chooses the category requested by requestData; pageName and cid also go into
        // pageFrom below.
        cid = view.getPageId();
        pageName = view.getPageName();

        LogUtil.d("BrandCategoryListFgPresenter--initData--cid---->" + cid);
        LogUtil.d("BrandCategoryListFgPresenter--initData--pageName---->" + pageName);

        pageFrom = view.getPageFrom();
        // pageFrom becomes an encoded two-entry list: the incoming pageFrom, then an encoded list
        // of "top100", pageName and cid. With pageName "Shoes" and cid 12, the inner list is
        // ["top100", "Shoes", "12"].
        List<String> cfrom_strs = new ArrayList<>();
        cfrom_strs.add(pageFrom);
        List<String> next_From = new ArrayList<>();

        next_From.add("top100");
        next_From.add(pageName);
        next_From.add(cid + "");

        cfrom_strs.add(GlobalJumpHelper.encodeFromList(next_From));
        pageFrom = GlobalJumpHelper.encodeFromList(cfrom_strs);
        LogUtil.d("BrandCategoryListFgPresenter--initData--pageFrom---->" + pageFrom);
    }

    @Override
    public void load(final int mode) {


        // Mode 70001 hides the loading view; any other mode, including the retry's 70002, shows
        // it.
        if (mode != 70001) {
            showLoading();
        } else {
            hideLoading();
        }

        //隐藏错误页
        setErrorVisible(false);

        // The request runs asynchronously; its callbacks run on the main thread and take down the
        // loading view.
        requestData();

    }
}
