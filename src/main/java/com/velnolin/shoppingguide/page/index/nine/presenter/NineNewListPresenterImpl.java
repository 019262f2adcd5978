/*
 * Loads one 9.9 tab's goods page by page through a GoodsListPager built over the view's recycler.
 * loadData makes sure the pager exists, sets the loading and error views, and asks the pager for
 * page 1. The pager calls back into loadPage, which posts the tab id, page and PAGE_SIZE on an io
 * thread and handles the answer on the main thread. A status of 0 passes the rows and total to
 * pager.onPage. Any other status, or an error, goes to failed, which shows the reload view only
 * when page 1 fails on an empty list. Both paths call done first, which hides the spinner and
 * stops the fragment's swipe refresh.
 */
package com.velnolin.shoppingguide.page.index.nine.presenter;

import android.view.View;

import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.velnolin.shoppingguide.page.index.nine.NineNewListView;
import com.velnolin.shoppingguide.page.index.nine.bean.ResponseNineListNew;
import com.velnolin.shoppingguide.page.rank.adapter.RecSnapUpGoodsListAdapter;
import com.velnolin.shoppingguide.page.rank.presenter.GoodsListPager;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One 9.9 tab's goods (getNineList by the tab's id), paged. A presenter made for a list that
 * already has its adapter reloads that list.
 */
public class NineNewListPresenterImpl implements NineNewListPresenter, GoodsListPager.Loader {

    private final NineNewListView view;
    /**
     * Stays null until initList runs; loadData builds it on first use and setPage ignores calls
     * made before then.
     */
    private GoodsListPager pager;

    public NineNewListPresenterImpl(NineNewListView view) {
        this.view = view;
    }

    @Override
    public void setPage(int page) {
        // A position set before the list is built is dropped, not kept for later.
        if (pager != null) {
            pager.setPosition(page);
        }
    }

    @Override
    public void initList() {
        // An adapter already on the recycler is reused, so the new pager keeps the rows already
        // shown; otherwise a fresh adapter is made for the host activity.
        RecSnapUpGoodsListAdapter adapter = view.getRecyclerGoodsList().getAdapter() instanceof RecSnapUpGoodsListAdapter
                ? (RecSnapUpGoodsListAdapter) view.getRecyclerGoodsList().getAdapter()
                : new RecSnapUpGoodsListAdapter(view.getHostActivity());
        pager = new GoodsListPager(view.getRecyclerGoodsList(), adapter, this);
        // The two nulls make the pager look up the counter's current and total texts inside the
        // num layout.
        pager.setFloatViews(view.getRelativeFloatBtn(), view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout(), null, null);
    }

    @Override
    public void loadData(int loadType) {
        if (pager == null) {
            initList();
        }
        // Only 70001 skips the covering loading layer; every other type, including the 70002 the
        // reload button sends, shows it.
        if (loadType != 70001) {
            view.getScrollLoadStatusBase().setVisibility(View.VISIBLE);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        // load(true) always requests page 1, so its answer replaces the adapter's rows.
        pager.load(true);
    }

    @Override
    public void loadPage(final int page) {
        // The page is the one the pager asked for: 1 on a refresh, or the last loaded page plus
        // one when scrolling on.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("nine/goods-list"));
        params.put("cid", ParamAssemble.urlEncode("" + view.getTabBean().getId()));
        params.put("page", ParamAssemble.urlEncode("" + page));
        params.put("size", ParamAssemble.urlEncode("" + GoodsListPager.PAGE_SIZE));
        ApiClient.create2(IndexNinePresenter.BASE_URL).getNineList(ParamAssemble.createRequestBody(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseNineListNew>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseNineListNew response) {
                        // Runs before the status check, so the spinner and swipe refresh stop on
                        // success and on a failing status alike.
                        done();
                        if (response.getStatus() == 0) {
                            view.getScrollLoadStatusBase().setVisibility(View.GONE);
                            pager.onPage(page, response.getData(), response.getTotal());
                        } else {
                            // A non-zero status is handled the same way as a network error.
                            failed(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("NineNewListPresenterImpl--loadPage-->" + e);
                        done();
                        failed(page);
                    }
                });
    }

    private void done() {
        view.getLinearLoading().setVisibility(View.GONE);
        // The swipe layout is a static field on the fragment, so it is null whenever no fragment
        // has set it.
        if (IndexNineNewFragment.swipeToLoadLayout != null) {
            IndexNineNewFragment.swipeToLoadLayout.setRefreshing(false);
        }
    }

    private void failed(int page) {
        // Resetting the pager to idle lets the next scroll to the end request the same page again.
        pager.onError();
        // A failed later page, or a failed page 1 over rows already shown, leaves the list as it
        // is. For example, page 3 failing with 40 rows shown only resets the load status, while
        // page 1 failing with 0 rows shows the reload view.
        if (page == 1 && pager.getAdapter().getGoodsCount() == 0) {
            view.getScrollLoadStatusBase().setVisibility(View.VISIBLE);
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
            view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reload goes through loadData, so it again shows the loading layer, hides
                    // the error view and restarts from page 1.
                    loadData(70002);
                }
            });
        }
    }
}
