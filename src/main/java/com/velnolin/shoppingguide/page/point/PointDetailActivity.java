/*
 * Keeps the selected month in a Calendar and the selected type in typeBean. Every change (previous
 * month, tab tap, retry) goes to loadList, which posts the month and type and replaces the list's
 * adapter with the reply. showMonth rebuilds dateBean from the Calendar, so it must run before
 * loadList whenever the month changes. The screen switches between loading, error and list states.
 */
package com.velnolin.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.point.adapter.PointDetailListAdapter;
import com.velnolin.shoppingguide.page.point.bean.PointDetailBean;
import com.velnolin.shoppingguide.page.point.bean.PointDetailDateBean;
import com.velnolin.shoppingguide.page.point.bean.PointDetailTypeBean;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointDetailList;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 积分明细: the points history of one month and one type (PointDetailListAdapter).
 */
public class PointDetailActivity extends BaseActivity {

    /**
     * Index i is shown by the i-th child of linearTypes and is sent as type value i + 1, so the
     * layout needs at least four TextView children in this order.
     */
    private static final String[] TYPE_NAMES = {"全部", "签到", "视频", "购物"};

    View linearLeftBack;
    TextView tvMonth;
    View linearPrevMonth;
    LinearLayout linearTypes;
    RecyclerView recyclerView;
    View linearLoading;
    View linearErrorReload;
    View btnErrorReload;

    /**
     * Starts at the current moment and is only moved back, one month per tap.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Replaced by showMonth; loadList reads the month value from it.
     */
    private PointDetailDateBean dateBean = new PointDetailDateBean();
    private final List<PointDetailTypeBean> types = new ArrayList<>();
    /**
     * The tab currently selected; starts as the first one, type value 1.
     */
    private PointDetailTypeBean typeBean;
    private PointDetailListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearLeftBack = findViewById(R.id.linear_left_back);
        tvMonth = (TextView) findViewById(R.id.tv_point_detail_month);
        linearPrevMonth = findViewById(R.id.linear_point_detail_prev_month);
        linearTypes = (LinearLayout) findViewById(R.id.linear_point_detail_types);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_point_detail);
        linearLoading = findViewById(R.id.linear_loading);
        linearErrorReload = findViewById(R.id.linear_net_error_reload);
        btnErrorReload = findViewById(R.id.btn_net_error_reload);
        linearLeftBack.setOnClickListener(this);
        linearPrevMonth.setOnClickListener(this);
        btnErrorReload.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            PointDetailTypeBean type = new PointDetailTypeBean();
            // Values run from 1 to 4; for example, 签到 at index 1 sends 2.
            type.setTypeValue(i + 1);
            type.setTypeShowName(TYPE_NAMES[i]);
            // 1 marks the checked type and 2 marks the rest; the first tab starts checked.
            type.setIsCheck(i == 0 ? 1 : 2);
            types.add(type);
            TextView tab = (TextView) linearTypes.getChildAt(i);
            tab.setText(TYPE_NAMES[i]);
            // A final copy is needed for the anonymous listener to capture the loop index.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType(index);
                }
            });
        }
        // Set before showMonth and loadList, since loadList reads both typeBean and dateBean.
        typeBean = types.get(0);
        showMonth();
        loadList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        } else if (v.getId() == R.id.linear_point_detail_prev_month) {
            // Calendar rolls the year, so going back from month 1 gives month 12 of the previous
            // year.
            month.add(Calendar.MONTH, -1);
            showMonth();
            loadList();
        } else if (v.getId() == R.id.btn_net_error_reload) {
            // Retries with the month and type already selected.
            loadList();
        }
    }

    /**
     * Marks one tab checked in both the beans and the views' selected state, then reloads; tapping
     * the tab that is already checked still reloads.
     */
    private void selectType(int index) {
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setIsCheck(i == index ? 1 : 2);
            ((TextView) linearTypes.getChildAt(i)).setSelected(i == index);
        }
        typeBean = types.get(index);
        loadList();
    }

    private void showMonth() {
        // For example, month 3 of year Y shows as Y年3月 and is sent as Y-3; M prints without a
        // leading zero.
        Date date = month.getTime();
        dateBean = new PointDetailDateBean();
        dateBean.setMothShow(new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(date));
        dateBean.setMothValue(new SimpleDateFormat("yyyy-M", Locale.CHINA).format(date));
        tvMonth.setText(dateBean.getMothShow());
    }

    private void loadList() {
        // The error view is hidden and loading is shown before each request, retries included.
        linearErrorReload.setVisibility(View.GONE);
        linearLoading.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("month", ParamAssemble.urlEncode(dateBean.getMothValue()));
        map.put("type", ParamAssemble.urlEncode("" + typeBean.getTypeValue()));
        ApiClient.create2("http://api.example/").getPointDetailList(ParamAssemble.createRequestBody(map, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePointDetailList>() {
                    @Override
                    public void call(ResponsePointDetailList response) {
                        linearLoading.setVisibility(View.GONE);
                        // A nonzero status or missing data shows the error view, so btnErrorReload
                        // can retry.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            linearErrorReload.setVisibility(View.VISIBLE);
                            return;
                        }
                        List<PointDetailBean> items = response.getData().getLists();
                        // A new adapter replaces the previous list outright rather than appending
                        // to it.
                        adapter = new PointDetailListAdapter(PointDetailActivity.this, items);
                        recyclerView.setAdapter(adapter);
                        // Status 19 when the month has entries, 16 when the list is empty.
                        adapter.setLoadStatus(items.size() > 0 ? 19 : 16);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the request shows the same retry view as a bad status.
                        linearLoading.setVisibility(View.GONE);
                        linearErrorReload.setVisibility(View.VISIBLE);
                    }
                });
    }
}
