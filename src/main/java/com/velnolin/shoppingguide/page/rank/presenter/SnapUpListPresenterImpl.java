/*
 * Loads one rank tab's goods page by page and hands them to a GoodsListPager, which owns the list
 * rows, the float buttons and the paging. initData builds the ranked adapter and the pager, so it
 * has to run before loadData. loadData starts page 1, and later pages come from the pager calling
 * loadPage when the list reaches its end. Each reply, whether it succeeds or fails, hides the
 * loading and refresh indicators. A failed first page with no rows shows the retry layout.
 */
package com.velnolin.shoppingguide.page.rank.presenter;

import android.view.View;

import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.rank.SnapUpListView;
import com.velnolin.shoppingguide.page.rank.adapter.RecSnapUpGoodsListAdapter;
import com.velnolin.shoppingguide.page.rank.bean.ResponseSnapUpNew;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One rank tab's goods (getSnapUp by the tab's id), ranked and paged; an empty rank shows the
 * page's empty layout.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter, GoodsListPager.Loader {

    private final SnapUpListView view;
    /**
     * Null until initData runs. setCurrentPage checks for this; loadData and the reply handlers
     * use it directly, so initData must come first.
     */
    private GoodsListPager pager;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPage(int position) {
        // Ignored before initData, because there is no pager yet.
        if (pager != null) {
            pager.setPosition(position);
        }
    }

    @Override
    public void initData() {
        RecSnapUpGoodsListAdapter adapter = new RecSnapUpGoodsListAdapter(view.getAttachedActivity());
        adapter.setRanked(true);
        // This presenter is passed in as the pager's Loader, so each load the pager starts comes
        // back here as loadPage.
        pager = new GoodsListPager(view.getRecyclerView(), adapter, this);
        pager.setFloatViews(view.getFloatButtonLayout(), view.getFloatNumLayout(), view.getFloatToTopLayout(),
                view.getCurrentNumText(), view.getTotalNumText());
    }

    @Override
    public void loadData(int loadType) {
        // Any load type other than 70001 shows the full-page loading layout. The retry button
        // passes 70002, so a retry shows it too.
        if (loadType != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Always restarts at page 1. When page 1 arrives, the pager replaces the rows instead of
        // adding to them.
        pager.load(true);
    }

    @Override
    public void loadPage(final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("rank/snap-up"));
        // cid is the view's page id, so each tab's fragment asks for its own rank.
        params.put("cid", ParamAssemble.urlEncode("" + view.getPageId()));
        params.put("page", ParamAssemble.urlEncode("" + page));
        // PAGE_SIZE rows per request (20). The pager stops paging once the adapter holds total
        // goods or a page comes back empty.
        params.put("size", ParamAssemble.urlEncode("" + GoodsListPager.PAGE_SIZE));
        ApiClient.create2(SnapUpNewPresenterImpl.BASE_URL).getSnapUp(ParamAssemble.createRequestBody(params, view.getAttachedActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseSnapUpNew>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseSnapUpNew response) {
                        // Runs before the status check, so both the success path and the failure
                        // path clear the indicators.
                        done();
                        // Only status 0 with a data object counts as a page; any other reply takes
                        // the same path as a network error.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            pager.onPage(page, response.getData().getData(), response.getTotal());
                            // Decided after the page is applied, so it shows only when the adapter
                            // still holds no goods. For example, a page-1 reply with an empty list
                            // shows it.
                            view.getEmptyBaseLayout().setVisibility(pager.getAdapter().getGoodsCount() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            failed(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("SnapUpListPresenterImpl--loadPage-->" + e);
                        done();
                        failed(page);
                    }
                });
    }

    private void done() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void failed(int page) {
        pager.onError();
        // The retry layout appears only when page 1 fails and the list is empty. A failed later
        // page keeps its rows; the pager's idle status lets the next scroll to the end ask again.
        if (page == 1 && pager.getAdapter().getGoodsCount() == 0) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads from page 1 and shows the loading layout.
                    loadData(70002);
                }
            });
        }
    }
}
