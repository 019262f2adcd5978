/*
 * Builds the snap-up rank page with one request for the rank's tabs, then puts one
 * SnapUpListFragment per tab into a view pager under a tab layout. The request asks for cid 0,
 * page 1 and size 1, and only the tabs are read from the reply. A reply with status 0 and at least
 * one tab builds the pages. Any other reply, or a network error, shows the retry layout, whose
 * button runs initData again.
 */
package com.velnolin.shoppingguide.page.rank.presenter;

import android.view.View;

import com.velnolin.shoppingguide.adapter.BaseFragmentAdapter;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.velnolin.shoppingguide.page.rank.SnapUpListFragment;
import com.velnolin.shoppingguide.page.rank.SnapUpNewView;
import com.velnolin.shoppingguide.page.rank.bean.ResponseSnapUpNew;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.tablayout.TabItem;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the rank (getSnapUp) for its tabs and puts a SnapUpListFragment under each.
 */
public class SnapUpNewPresenterImpl implements SnapUpNewPresenter {

    /**
     * SnapUpListPresenterImpl also uses this base URL, so the tab request and every list request
     * go to the same host.
     */
    static final String BASE_URL = "http://mapi.guide.example/";

    private final SnapUpNewView view;

    public SnapUpNewPresenterImpl(SnapUpNewView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // Hidden at the start of each attempt, so a retry that succeeds does not leave it on
        // screen.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("rank/snap-up"));
        params.put("cid", ParamAssemble.urlEncode("0"));
        params.put("page", ParamAssemble.urlEncode("1"));
        // Size 1 keeps the goods part of the reply down to one row; this presenter reads only
        // getTabs.
        params.put("size", ParamAssemble.urlEncode("1"));
        ApiClient.create2(BASE_URL).getSnapUp(ParamAssemble.createRequestBody(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseSnapUpNew>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseSnapUpNew response) {
                        // A null or empty tab list counts as a failure, because without a tab
                        // there is no page to put in the pager.
                        if (response.getStatus() == 0 && response.getTabs() != null && !response.getTabs().isEmpty()) {
                            showTabs(response.getTabs());
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("SnapUpNewPresenterImpl--initData-->" + e);
                        showError();
                    }
                });
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Each failure sets a new listener in place of the old one, so repeated failures leave one
        // listener on the button, not several.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void showTabs(List<NineNewTabBean> tabs) {
        List<String> titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        List<TabItem> items = new ArrayList<>();
        // Titles, fragments and tab items are added in the same loop, so index i is the same tab
        // in all three lists and is the fragment's position in the pager.
        for (int i = 0; i < tabs.size(); i++) {
            NineNewTabBean tab = tabs.get(i);
            titles.add(tab.getTitle());
            fragments.add(SnapUpListFragment.newInstance(tab.getId(), tab.getTitle(), i, "snap_up"));
            TabItem item = new TabItem();
            item.setTitle(tab.getTitle());
            items.add(item);
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getBaseActivity().getSupportFragmentManager(), view.getBaseActivity());
        adapter.setData(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        // The ViewPager keeps one page on each side of the current one.
        view.getViewPager().setOffscreenPageLimit(1);
        // Called after the pager's adapter is set. The items carry the same titles, in the same
        // order, as the adapter's pages.
        view.getTabLayout().setupTabs(view.getViewPager(), items);
    }
}
