/*
 * Feeds one flash-sale round's goods into a paged list. initList builds the goods adapter and a
 * GoodsListPager with this object as its loader; it must run before loadData, and updatePosition
 * is ignored until it has. loadData sets the overlays and asks the pager to load, and the pager
 * calls back loadPage for each page it wants. Each reply hides the loading indicators, stores the
 * round's state read against the reply's server time, and hands the page to the pager. A failed
 * first page with no goods brings up the reload view.
 */
package com.velnolin.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.velnolin.shoppingguide.model.RushBuyRoundBean;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.velnolin.shoppingguide.page.index.ddq.bean.ResponseDdqListNew;
import com.velnolin.shoppingguide.page.rank.adapter.RecSnapUpGoodsListAdapter;
import com.velnolin.shoppingguide.page.rank.presenter.GoodsListPager;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One round's goods (getDdqList), paged; an empty round shows the empty row. Load types: 70004
 * first load (loading overlay), 70001 pull-to-refresh, 70002 retry.
 */
public class IndexDdqNewListPresenterImpl implements IndexDdqNewListPresenter, GoodsListPager.Loader {

    private final IndexDdqNewListView view;
    private GoodsListPager pager;

    public IndexDdqNewListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        // Ignored until initList has created the pager.
        if (pager != null) {
            pager.setPosition(position);
        }
    }

    @Override
    public void initList() {
        RecSnapUpGoodsListAdapter adapter = new RecSnapUpGoodsListAdapter(view.getHostActivity());
        adapter.setEmptyReminder("本场暂无商品，去看看其他场次吧");
        pager = new GoodsListPager(view.getRecyclerGoodsList(), adapter, this);
        pager.setFloatViews(view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(), view.getLinearFloatBtnToTop(), null, null);
    }

    @Override
    public void loadData(int loadType) {
        // Pull-to-refresh (70001) skips the full loading overlay. The first load and a retry show
        // it.
        if (loadType != 70001) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        // The pager chooses which page to request and calls loadPage with it.
        pager.load(true);
    }

    @Override
    public void loadPage(final int page) {
        // Read once, so the request and the state read in onNext use the same round.
        final RushBuyRoundBean round = view.getRoundBean();
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("ddq/goods-list"));
        // The round is named to the server by its start time.
        params.put("round", ParamAssemble.urlEncode("" + round.getStart_time()));
        params.put("page", ParamAssemble.urlEncode("" + page));
        params.put("size", ParamAssemble.urlEncode("" + GoodsListPager.PAGE_SIZE));
        ApiClient.create2(IndexDdqPresenterImpl.BASE_URL).getDdqList(ParamAssemble.createRequestBody(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseDdqListNew>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseDdqListNew response) {
                        done();
                        if (response.getStatus() == 0) {
                            // The state is read against the server time carried in this reply, so
                            // the adapter sees the round as ended, on sale or coming at the moment
                            // the page was served.
                            pager.getAdapter().setRoundState(round.getState(response.getServer_time()));
                            pager.onPage(page, response.getData(), response.getTotal());
                        } else {
                            // A non-zero status is handled the same way as a network error.
                            failed(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("IndexDdqNewListPresenterImpl--loadPage-->" + e);
                        done();
                        failed(page);
                    }
                });
    }

    /**
     * Runs on both success and failure, so neither the overlay nor the swipe spinner stays up.
     */
    private void done() {
        view.getLinearLoading().setVisibility(View.GONE);
        // The swipe layout may be absent, so it is checked before use.
        if (view.getSwipeToLoadLayout() != null) {
            view.getSwipeToLoadLayout().setRefreshing(false);
        }
    }

    private void failed(int page) {
        pager.onError();
        // The reload view appears only when page 1 fails and the list is empty. A failed later
        // page, or a failed refresh over goods already shown, leaves the list as pager.onError
        // left it.
        if (page == 1 && pager.getAdapter().getGoodsCount() == 0) {
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
            view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry uses load type 70002, which shows the loading overlay again.
                    loadData(70002);
                }
            });
        }
    }
}
