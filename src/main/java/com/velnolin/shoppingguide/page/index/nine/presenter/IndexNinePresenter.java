/*
 * Loads the 9.9 page in one request and builds two parts from the reply: the navigation row,
 * rebuilt on every good reply, and the tab pager, built once. The tabs field acts as the gate.
 * While tabs is null, a failed or tab-less reply shows the retry footer; once it is set, later
 * replies only refresh the navigation. reload repeats the request and also refreshes the list page
 * on show.
 */
package com.velnolin.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.adapter.BaseFragmentAdapter;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.nine.NineNewListFragment;
import com.velnolin.shoppingguide.page.index.nine.NineTabHostView;
import com.velnolin.shoppingguide.page.index.nine.adapter.RecNineNavAdapter;
import com.velnolin.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.velnolin.shoppingguide.page.index.nine.bean.ResponseNineNew;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.tablayout.TabItem;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The 9.9 tab: its top navigation (each entry a global jump) and category tabs over a pager of
 * NineNewListFragment lists (getNine). A push's tab id (jumpToPage) selects that tab, now or once
 * the tabs are there.
 */
public class IndexNinePresenter {

    public static final String BASE_URL = "http://mapi.guide.example/";

    private final NineTabHostView view;
    /**
     * Null until the first non-empty tab list arrives and never reset afterwards, so the pager is
     * built at most once.
     */
    private List<NineNewTabBean> tabs;
    /**
     * Same order as tabs and the pager's pages, so a pager index picks the matching list fragment.
     */
    private List<BaseFragment> fragments;
    /**
     * The tab id waiting for its tab; cleared only when a matching tab is selected.
     */
    private String pendingTab;

    public IndexNinePresenter(NineTabHostView view) {
        this.view = view;
    }

    public void loadData(int loadType) {
        final Activity activity = view.getHostActivity();
        // The header layout shows on first load and on retry (70002) but not on pull-to-refresh
        // (70001); in every case the reply hides it and stops the swipe layout's refreshing.
        if (loadType != 70001) {
            view.getHeaderLayout().setVisibility(View.VISIBLE);
        }
        // The retry footer is hidden at each start, and only showError shows it again.
        view.getFooterLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("nine/index"));
        ApiClient.create2(BASE_URL).getNine(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseNineNew>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseNineNew response) {
                        view.getHeaderLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showNavigation(response.getData().getNavigation());
                            // Tabs are built only on the first good reply; later replies leave the
                            // pager and its fragments as they are.
                            if (tabs == null) {
                                showTabs(response.getData().getTabs());
                            }
                        } else if (tabs == null) {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("IndexNinePresenter--loadData-->" + e);
                        view.getHeaderLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        if (tabs == null) {
                            showError();
                        }
                    }
                });
    }

    /** Pull-to-refresh: the navigation again, and the list on show. */
    public void reload() {
        loadData(70001);
        // Only the page on show is refreshed; the cast holds because showTabs fills fragments with
        // NineNewListFragment instances only.
        if (fragments != null && !fragments.isEmpty()) {
            ((NineNewListFragment) fragments.get(view.getViewPager().getCurrentItem())).refreshData();
        }
    }

    /** Selects the tab whose id is the given one. */
    public void jumpToPage(String tabId) {
        pendingTab = tabId;
        if (tabs != null) {
            // Ids are compared as text, so tab id 5 matches "5" but not "05"; with no match, the
            // id stays pending.
            for (int i = 0; i < tabs.size(); i++) {
                if (String.valueOf(tabs.get(i).getId()).equals(tabId)) {
                    view.getViewPager().setCurrentItem(i, false);
                    pendingTab = null;
                    return;
                }
            }
        }
    }

    private void showError() {
        view.getFooterLayout().setVisibility(View.VISIBLE);
        // The listener is set again on each call, each one replacing the last, and it retries as
        // 70002, which shows the header layout.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    private void showNavigation(final List<ResponseNineNew.NavBean> navigation) {
        if (navigation == null || navigation.isEmpty()) {
            view.getRecyclerView().setVisibility(View.GONE);
            return;
        }
        view.getRecyclerView().setVisibility(View.VISIBLE);
        // The span count equals the number of entries, so they all sit in one row: 4 entries give
        // 4 columns.
        view.getRecyclerView().setLayoutManager(new GridLayoutManager(view.getHostActivity(), navigation.size()));
        RecNineNavAdapter adapter = new RecNineNavAdapter(view.getHostActivity(), navigation);
        adapter.setOnNavClickListener(new RecNineNavAdapter.OnNavClickListener() {
            @Override
            public void onNavClick(ResponseNineNew.NavBean nav) {
                // Copies the entry's title, jump_type and jump_value into an IntentDataBean for
                // the global dispatcher.
                IntentDataBean bean = new IntentDataBean();
                bean.setTitle(nav.getTitle());
                bean.setType(nav.getJump_type());
                bean.setUrl(nav.getJump_value());
                GlobalIntentDispatcher.dispatch(bean, view.getHostActivity());
            }
        });
        view.getRecyclerView().setAdapter(adapter);
    }

    private void showTabs(List<NineNewTabBean> list) {
        // tabs stays null here, so the next reply may still build the pager.
        if (list == null || list.isEmpty()) {
            showError();
            return;
        }
        tabs = list;
        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<TabItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each list fragment gets its tab and its index in the pager.
            fragments.add(NineNewListFragment.newInstance(list.get(i), i));
            titles.add(list.get(i).getTitle());
            TabItem item = new TabItem();
            item.setTitle(list.get(i).getTitle());
            items.add(item);
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getFragmentMgr(), view.getHostActivity());
        adapter.setData(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        view.getViewPager().setOffscreenPageLimit(1);
        view.getTabLayout().setupTabs(view.getViewPager(), items);
        // Runs after tabs is set and the pager has its adapter, both of which jumpToPage needs.
        if (pendingTab != null) {
            jumpToPage(pendingTab);
        }
    }
}
