/*
 * Drives the favorites page: initData builds the adapter and click handlers, loadData fetches the
 * list, and deleteSelected removes the chosen goods and reloads. initData must run before loadData
 * or any click, since both use the adapter it creates. The manage flag lives here and in the
 * adapter; setManage sets both, and showCounts redraws the counts and check boxes from the adapter
 * after each selection or data change. Requests run on the io scheduler and their results come
 * back on the main thread, where the views are updated.
 */
package com.velnolin.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.favorite.CollectView;
import com.velnolin.shoppingguide.page.favorite.adapter.RecCollectGoodsAdapter;
import com.velnolin.shoppingguide.page.favorite.bean.ResponseCollectList;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Favorites: loads the signed-in user's collected goods (getCollectList); manage mode with
 * select all, select the invalid ones, and delete (center/del-collection); the not-logged-in panel.
 */
public class CollectPresenter implements CollectPresenterContract {

    private static final String HOST = "http://mapi.guide.example/";

    private final CollectView view;
    private RecCollectGoodsAdapter adapter;
    /**
     * Whether the page is in manage mode; only setManage changes it, which keeps it equal to the
     * adapter's mode.
     */
    private boolean manage;

    public CollectPresenter(CollectView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // Final so the not-logged-in click handler can capture it.
        final Activity activity = view.getHostActivity();
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecCollectGoodsAdapter(activity, new Runnable() {
            @Override
            public void run() {
                // Row taps and bulk selections report here, so the counts and check boxes follow
                // every selection change.
                showCounts();
            }
        });
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManage(!manage);
            }
        });
        view.getLinearAllCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles: when everything is selected this clears the selection, otherwise it
                // selects every row, e.g. 3 of 5 selected becomes 5 of 5.
                adapter.selectAll(!adapter.isAllSelected());
            }
        });
        view.getLinearInvalidCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectInvalid(!adapter.isInvalidSelected());
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 70002 is the type that shows the full loading panel while reloading.
                loadData(70002);
            }
        });
        view.getLinearNotLogin().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
        // Starts outside manage mode; with the adapter still empty this shows counts of 0.
        setManage(false);
    }

    @Override
    public void loadData(int type) {
        // Not logged in: no request is sent, the list is emptied, only the login panel stays
        // visible and a running pull-to-refresh is stopped.
        if (!AccountUtils.isLogin(view.getHostActivity())) {
            setManage(false);
            adapter.setData(null);
            view.getLinearNotLogin().setVisibility(View.VISIBLE);
            view.getLinearCollectManage().setVisibility(View.GONE);
            view.getLinearLoading().setVisibility(View.GONE);
            view.getLinearErrorReload().setVisibility(View.GONE);
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        view.getLinearNotLogin().setVisibility(View.GONE);
        view.getLinearCollectManage().setVisibility(View.VISIBLE);
        // Other types, such as 70001 after a delete, reload without the loading panel.
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        Map<String, Object> params = new HashMap<>();
        ApiClient.create2(HOST).getCollectList(ParamAssemble.createRequestBody(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCollectList>() {
                    @Override
                    public void call(ResponseCollectList response) {
                        // loaded runs for any reply; a non-zero status shows the error panel and
                        // leaves the previous list as it was.
                        loaded(response.getStatus() == 0);
                        if (response.getStatus() == 0) {
                            // setData does not run the selection callback, so the counts are
                            // redrawn here; selected ids missing from the reply are dropped by
                            // setData.
                            adapter.setData(response.getData());
                            showCounts();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("CollectPresenter-loadData-->" + throwable);
                        // A failed request leaves the list unchanged and shows the error panel,
                        // whose button reloads with 70002.
                        loaded(false);
                    }
                });
    }

    private void loaded(boolean ok) {
        // Ends both loading indicators, whichever one was showing.
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getLinearErrorReload().setVisibility(ok ? View.GONE : View.VISIBLE);
    }

    private void setManage(boolean manage) {
        this.manage = manage;
        // adapter.setManage clears the selection, so switching mode in either direction starts
        // with nothing selected.
        view.getTvCollectManage().setText(manage ? R.string.a5_collect_done : R.string.a5_collect_manage);
        view.getLinearAllBase().setVisibility(manage ? View.VISIBLE : View.GONE);
        adapter.setManage(manage);
        showCounts();
    }

    /** Counts and check boxes of the manage bar, from the list and what is selected. */
    private void showCounts() {
        int invalid = adapter.getInvalidCount();
        // E.g. 6 goods of which 2 are invalid show 6 and 2; the invalid bar appears only in manage
        // mode and only when at least one goods is invalid.
        view.getTvCollectAllNum().setText(String.valueOf(adapter.getItemCount()));
        view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
        view.getLinearInvalidBase().setVisibility(manage && invalid > 0 ? View.VISIBLE : View.GONE);
        view.getCheckboxCollectAll().setChecked(adapter.isAllSelected());
        view.getCheckboxCollectInvalid().setChecked(adapter.isInvalidSelected());
        // Delete is enabled only while something is selected.
        view.getLinearCollectDelete().setEnabled(!adapter.getSelectedIds().isEmpty());
    }

    private void deleteSelected() {
        // With nothing selected no request is sent, even if the click reaches here.
        if (adapter.getSelectedIds().isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("center/del-collection"));
        // Selected ids go out as one comma-separated value, e.g. [3, 7] becomes "3,7", url-encoded
        // like the route name.
        params.put("id", ParamAssemble.urlEncode(TextUtils.join(",", adapter.getSelectedIds())));
        ApiClient.create2(HOST).getUserCenter(ParamAssemble.createRequestBody(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseUserCenter>() {
                    @Override
                    public void call(ResponseUserCenter response) {
                        if (response.getStatus() == 0) {
                            // On status 0 the list reloads without the loading panel, and setData
                            // drops selected ids that are no longer listed. Any other status
                            // leaves the list and selection as they were.
                            loadData(70001);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed delete is only logged; nothing on screen changes.
                        LogUtil.error("CollectPresenter-delete-->" + throwable);
                    }
                });
    }
}
