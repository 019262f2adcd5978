/*
 * Fetches the hot 9.9 list by replacing only request. It posts route nine/goods-hot with page and
 * size but no category, and calls getNineListHot instead of getNineList. Paging, the loading and
 * error views, the float buttons and the reload flow all come unchanged from
 * NineGatherPresenterImpl.
 */
package com.velnolin.shoppingguide.page.index.nine.presenter;

import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.nine.NineGatherSnapGoodsView;
import com.velnolin.shoppingguide.page.index.nine.bean.ResponseNineListNew;
import com.velnolin.shoppingguide.page.rank.presenter.GoodsListPager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * The 9.9 hot goods (getNineListHot): best sellers first, paged.
 */
public class NineGatherSnapGoodsPresenterImpl extends NineGatherPresenterImpl {

    public NineGatherSnapGoodsPresenterImpl(NineGatherSnapGoodsView view) {
        super(view);
    }

    @Override
    protected Observable<ResponseNineListNew> request(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("nine/goods-hot"));
        params.put("page", ParamAssemble.urlEncode("" + page));
        params.put("size", ParamAssemble.urlEncode("" + GoodsListPager.PAGE_SIZE));
        return ApiClient.create2(IndexNinePresenter.BASE_URL).getNineListHot(ParamAssemble.createRequestBody(params, view.getActivity()));
    }
}
