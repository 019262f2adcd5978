/*
 * Drives the home category tab's goods list. It binds the adapter, scroll and retry listeners,
 * keeps the sort choice in a stored row, and fetches goods page by page. initList must run before
 * loadData, because every reply writes to the adapter that initList builds. loadData always
 * fetches page 1 and replaces the list; loadMore fetches page + 1 and appends, advancing page only
 * when goods arrive. Each request reads the sort back from the store, and every reply, good or
 * bad, first hides the loading, error and refresh indicators.
 */
package com.velnolin.shoppingguide.page.index.home1.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnolin.shoppingguide.dao.LocalClassifyDao;
import com.velnolin.shoppingguide.dao.OrderByDaoImpl;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.NormGoodsBean;
import com.velnolin.shoppingguide.model.db.Goods_List_Order_By;
import com.velnolin.shoppingguide.model.db.Today_Classify;
import com.velnolin.shoppingguide.model.response.ResponseGoods;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.home1.CategoryView;
import com.velnolin.shoppingguide.page.index.home1.adapter.RecHomeCategoryListAdapter;
import com.velnolin.shoppingguide.ui.widget.GoodsListOrderByView;
import com.velnolin.shoppingguide.util.ScrollBarUtil;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The home's category tab: the category's header (banner and sub-categories), the sort bar and
 * its goods, 20 a page, sorted as the user left the list (one Goods_List_Order_By row per
 * category, "cid_<id>"). Goods are asked with getGoodsList (the code names no route).
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    /**
     * Used both as the request's pageSize and as the end test: a page shorter than 20 marks the
     * list finished.
     */
    private static final int PAGE_SIZE = 20;

    private final CategoryView view;
    private final Activity activity;
    private RecHomeCategoryListAdapter adapter;
    private Today_Classify classify;
    private Goods_List_Order_By order;
    /**
     * The last page loaded; loadData resets it to 1, and loadMore advances it only when goods
     * arrive.
     */
    private int page = 1;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
        // The activity is read once here and reused for the adapter, the detail screen and the
        // request bodies.
        this.activity = view.getCurrentActivity();
    }

    @Override
    public void initList() {
        // Scans every stored category for the one whose cid, as text, equals the view's id; with
        // no match classify stays null, and with several matches the last one wins.
        for (Today_Classify c : new LocalClassifyDao().query("", "")) {
            if (String.valueOf(c.getCid()).equals(view.getCategoryId())) {
                classify = c;
            }
        }
        adapter = new RecHomeCategoryListAdapter(activity, this, view.getCategoryId(), classify,
                new ArrayList<NormGoodsBean>());
        adapter.setItemClickListener(new RecHomeCategoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                NormGoodsBean goods = adapter.getItem(position);
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                bean.setId(goods.getId());
                bean.setImage(goods.getImage());
                bean.setGoodsName(goods.getTitle());
                bean.setCoupon_value(goods.getCoupon_value());
                bean.setSell_num(goods.getSell_num());
                bean.setFromType(20011);
                IntentDetailUtils.openDetail(activity, bean);
            }
        });
        adapter.setFooterClickListener(new RecHomeCategoryListAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(View v, int position) {
                // Footer taps load the next page, which is how a failed later page is retried.
                loadMore();
            }
        });
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getRecyclerGoodsList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int last = view.getLayoutManager().findLastVisibleItemPosition();
                // Loads more only when scrolling stops with the final item visible and the state
                // is 3: with 23 items, last visible position 22 gives 22 + 1 = 23. States 0 and 2,
                // set elsewhere, keep this from firing during a request or after the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && last + 1 == adapter.getItemCount()
                        && adapter.getLoadState() == 3) {
                    loadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The sort bar stays on top once the list's own one (row 1) scrolled away.
                boolean barGone = view.getLayoutManager().findFirstVisibleItemPosition() > 1;
                view.getOrderView().setVisibility(barGone ? View.VISIBLE : View.GONE);
                updateFloatButton(view.getLayoutManager().findLastVisibleItemPosition());
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's reload takes the first-load path, so the loading view shows
                // again.
                loadData(70002);
            }
        });
    }

    @Override
    public void initOrderView() {
        order = findOrder();
        // A category with no stored sort gets a row keyed "cid_<id>" that holds the sort bar's
        // current tag, so later requests always find one.
        if (order == null) {
            order = new Goods_List_Order_By();
            order.setGoods_list("cid_" + view.getCategoryId());
            order.setListOrderBy(view.getOrderView().getOrderTag());
            order.save();
        }
        // The pinned sort bar starts hidden.
        view.getOrderView().setVisibility(View.GONE);
        view.getOrderView().setOnOrderSelectedChangeListener(new GoodsListOrderByView.OnOrderSelectedChangeListener() {
            @Override
            public void onOrderSelectedChange(String orderTag) {
                order.setListOrderBy(orderTag);
                // Saved before the reload because requestGoods reads the sort back from the store
                // through currentOrder, not from this field.
                order.save();
                refresh(70003);
            }
        });
    }

    @Override
    public void loadData(final int type) {
        // Only the first load shows the loading view; a pull to refresh relies on the swipe
        // layout, and a sort change shows neither.
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        requestGoods(1, new Action1<List<NormGoodsBean>>() {
            @Override
            public void call(List<NormGoodsBean> goods) {
                page = 1;
                // Replaces the whole list, so any pages loaded before are dropped, and a later
                // loadMore continues from page 2.
                adapter.updateData(classify, goods);
                adapter.setLoadState(goods.size() < PAGE_SIZE ? 2 : 3);
                if (type == 70003) {
                    // After a sort change, the bar shows the stored sort and the list returns to
                    // the top, where the new first page begins.
                    view.getOrderView().setOrder(true, currentOrder());
                    view.getRecyclerGoodsList().scrollToPosition(0);
                }
            }
        });
    }

    /** Reloads the first page (the adapter calls it once the sort changed). */
    public void refresh(int type) {
        loadData(type);
    }

    @Override
    public void updateFloatButton(int lastVisiblePosition) {
        // Passes the item count less three, as text: 23 items give "20", and before initList has
        // made the adapter it passes "0". The position passed is one less than the last visible
        // one.
        int goods = adapter == null ? 0 : adapter.getItemCount() - 3;
        ScrollBarUtil.updateBar(lastVisiblePosition - 1, "" + goods, 6, view.getNetErrorLayout(),
                view.getTitleView(), view.getSubtitleView(), view.getEmptyLayout(), view.getRecyclerGoodsList());
    }

    private void loadMore() {
        // State 0 during the request keeps the scroll listener, which needs 3, from starting a
        // second request.
        adapter.setLoadState(0);
        requestGoods(page + 1, new Action1<List<NormGoodsBean>>() {
            @Override
            public void call(List<NormGoodsBean> goods) {
                // An empty page ends the list without moving page. From page 1, 20 goods move page
                // to 2 and keep state 3; 7 goods also move it to 2 but set state 2.
                if (goods.isEmpty()) {
                    adapter.setLoadState(2);
                    return;
                }
                page++;
                adapter.appendGoods(goods);
                adapter.setLoadState(goods.size() < PAGE_SIZE ? 2 : 3);
            }
        });
    }

    /** This category's sort row, as stored (the list's sort bar writes it too). */
    private Goods_List_Order_By findOrder() {
        // Reads every stored sort row and returns the first one keyed "cid_<id>" for this
        // category, or null.
        for (Goods_List_Order_By row : new OrderByDaoImpl().query("", "")) {
            if (("cid_" + view.getCategoryId()).equals(row.getGoods_list())) {
                return row;
            }
        }
        return null;
    }

    private String currentOrder() {
        Goods_List_Order_By row = findOrder();
        // With no stored row, the request's sort is empty text.
        return row == null ? "" : row.getListOrderBy();
    }

    /** One page of the category's goods; a failed first page shows the error view, a later one the retry footer. */
    private void requestGoods(final int pageNo, final Action1<List<NormGoodsBean>> onGoods) {
        Map<String, Object> params = new HashMap<>();
        // Every value is sent as url-encoded text, numbers included, so page 2 is sent as "2".
        params.put("cid", ParamAssemble.urlEncode(view.getCategoryId()));
        params.put("sort", ParamAssemble.urlEncode(currentOrder()));
        params.put("page", ParamAssemble.urlEncode("" + pageNo));
        params.put("pageSize", ParamAssemble.urlEncode("" + PAGE_SIZE));
        ApiClient.create2("http://mapi.guide.example/")
                .getGoodsList(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        // Runs first on every reply, so the loading, error and refresh indicators
                        // clear before the result is handled.
                        showLoaded();
                        // A non-zero status or missing data counts as a failure, just like a
                        // network error.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            onGoods.call(response.getData());
                        } else {
                            showFailed(pageNo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showLoaded();
                        showFailed(pageNo);
                    }
                });
    }

    private void showLoaded() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void showFailed(int pageNo) {
        // Because page was not advanced, a tap on the failed footer retries the same page.
        if (pageNo == 1) {
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
        } else {
            adapter.setLoadState(12);
        }
    }
}
