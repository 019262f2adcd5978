/*
 * Loads a paged goods list into the view's recycler through a GoodsListPager, and this presenter
 * hands itself to that pager as its Loader. initList must run first, because it creates the pager
 * and attaches the float counter and go-to-top views. loadData() does only that setup, while
 * loadData(int) resets the loading and error views and asks the pager to load. Each page is
 * fetched through request, which subclasses replace, and loadPage reports the result back to the
 * pager with onPage or onError.
 */
package com.velnolin.shoppingguide.page.index.nine.presenter;

import android.view.View;

import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.nine.NineGatherSnapGoodsView;
import com.velnolin.shoppingguide.page.index.nine.bean.ResponseNineListNew;
import com.velnolin.shoppingguide.page.rank.adapter.RecSnapUpGoodsListAdapter;
import com.velnolin.shoppingguide.page.rank.presenter.GoodsListPager;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A 9.9 sub-category's goods (getNineList by the category in the page's "intent_tag" extra),
 * paged, with the float counter and go-to-top button.
 */
public class NineGatherPresenterImpl implements NineGatherPresenter, GoodsListPager.Loader {

    /**
     * Protected so that a subclass's request can reach the activity for its parameters.
     */
    protected final NineGatherSnapGoodsView view;
    /**
     * Null until initList runs, so loadData(int) and loadPage need initList to have been called
     * first.
     */
    private GoodsListPager pager;

    public NineGatherPresenterImpl(NineGatherSnapGoodsView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        initList();
    }

    @Override
    public void initList() {
        pager = new GoodsListPager(view.getRecyclerGoodsList(), new RecSnapUpGoodsListAdapter(view.getActivity()), this);
        pager.setFloatViews(view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(), view.getLinearFloatBtnToTop(),
                view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal());
    }

    @Override
    public void loadData(int loadType) {
        // 70001 is the only type that skips the loading view; the reload button passes 70002, so a
        // reload does show it.
        if (loadType != 70001) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        pager.load(true);
    }

    /** The request for one page. */
    protected Observable<ResponseNineListNew> request(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("nine/goods-list"));
        // The category comes from the activity's intent extra "intent_tag". Every value is
        // URL-encoded before ParamAssemble builds the body.
        params.put("cid", ParamAssemble.urlEncode(view.getActivity().getIntent().getStringExtra("intent_tag")));
        params.put("page", ParamAssemble.urlEncode("" + page));
        params.put("size", ParamAssemble.urlEncode("" + GoodsListPager.PAGE_SIZE));
        return ApiClient.create2(IndexNinePresenter.BASE_URL).getNineList(ParamAssemble.createRequestBody(params, view.getActivity()));
    }

    @Override
    public void loadPage(final int page) {
        request(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseNineListNew>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseNineListNew response) {
                        // Runs before the status check, so the loading view and the
                        // pull-to-refresh spinner stop both on success and on a non-zero status.
                        done();
                        if (response.getStatus() == 0) {
                            pager.onPage(page, response.getData(), response.getTotal());
                        } else {
                            failed(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("NineGatherPresenterImpl--loadPage-->" + e);
                        done();
                        failed(page);
                    }
                });
    }

    private void done() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void failed(int page) {
        pager.onError();
        // Only an empty first page gets the full-screen reload view. A failed later page leaves
        // the goods already shown in place.
        if (page == 1 && pager.getAdapter().getGoodsCount() == 0) {
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
            view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(70002);
                }
            });
        }
    }
}
