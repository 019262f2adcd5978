/*
 * Points withdrawal screen with two separate data paths. PointWithdrawRecordPresenter owns the
 * record list through the PointWithdrawView getters, while this class loads the withdrawable
 * amount and posts applications itself. A successful application clears the input and refreshes
 * both the amount and the record list. Failures in either request are only logged.
 */
package com.velnolin.shoppingguide.page.point;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.point.bean.ResponseWithdraw;
import com.velnolin.shoppingguide.page.point.bean.ResponseWithdrawInfo;
import com.velnolin.shoppingguide.page.point.presenter.IPointWithdrawRecordPresenter;
import com.velnolin.shoppingguide.page.point.presenter.PointWithdrawRecordPresenter;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 积分提现: the points that can be withdrawn, the application (getWithdrawInfo, getWithdraw) and
 * the withdraw records (PointWithdrawRecordPresenter).
 */
public class PointWithdrawActivity extends BaseActivity implements PointWithdrawView {

    View linearLeftBack;
    TextView tvAvailable;
    EditText edtAmount;
    View linearApply;
    TextView tvTotal;
    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView recyclerView;
    View linearLoading;
    View linearErrorReload;
    View btnErrorReload;

    private IPointWithdrawRecordPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_withdraw;
    }

    @Override
    public void initPresenter() {
        // Created before initView, which starts it.
        presenter = new PointWithdrawRecordPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearLeftBack = findViewById(R.id.linear_left_back);
        tvAvailable = (TextView) findViewById(R.id.tv_withdraw_available);
        edtAmount = (EditText) findViewById(R.id.edt_withdraw_amount);
        linearApply = findViewById(R.id.linear_withdraw_apply);
        tvTotal = (TextView) findViewById(R.id.tv_withdraw_total);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        linearLoading = findViewById(R.id.linear_loading);
        linearErrorReload = findViewById(R.id.linear_net_error_reload);
        btnErrorReload = findViewById(R.id.btn_net_error_reload);
        linearLeftBack.setOnClickListener(this);
        // Only back and apply are handled by this activity; the retry and list views get no
        // listener here.
        linearApply.setOnClickListener(this);
        presenter.start();
        // loadWithdrawInfo uses only tvAvailable, so its order relative to start does not matter.
        loadWithdrawInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        } else if (v.getId() == R.id.linear_withdraw_apply) {
            // The text is trimmed and sent as it is; an empty or non-numeric entry still goes to
            // the server, and the server's message is then shown.
            applyWithdraw(edtAmount.getText().toString().trim());
        }
    }

    private void loadWithdrawInfo() {
        // No parameters of its own; the body holds only what createRequestBody adds.
        Map<String, Object> map = new HashMap<>();
        ApiClient.create2("http://api.example/").getWithdrawInfo(ParamAssemble.createRequestBody(map, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseWithdrawInfo>() {
                    @Override
                    public void call(ResponseWithdrawInfo response) {
                        // Status 0 with data updates the available points; any other reply leaves
                        // the previous text, such as the layout default on first load.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            // The "" prefix makes the value go in as text.
                            tvAvailable.setText("" + response.getData().getUserIntegral());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void applyWithdraw(String amount) {
        Map<String, Object> map = new HashMap<>();
        // The amount is URL-encoded like the other request values before the body is built.
        map.put("amount", ParamAssemble.urlEncode(amount));
        ApiClient.create2("http://api.example/").getWithdraw(ParamAssemble.createRequestBody(map, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseWithdraw>() {
                    @Override
                    public void call(ResponseWithdraw response) {
                        // The server's message is shown for success and failure alike.
                        ToastUtil.show("" + response.getMsg());
                        // On success the field is cleared, the available amount is fetched again,
                        // and the record list is reloaded with 70001 passed to loadPage.
                        if (response.getStatus() == 0) {
                            edtAmount.setText("");
                            loadWithdrawInfo();
                            presenter.loadPage(70001);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request leaves the form and the list unchanged.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public Activity getActivity() {
        // The record presenter gets this activity through PointWithdrawView.
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public View getLoadingView() {
        return linearLoading;
    }

    @Override
    public View getRetryView() {
        return linearErrorReload;
    }

    @Override
    public View getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getTotalText() {
        // Exposed through PointWithdrawView; this class never writes it.
        return tvTotal;
    }
}
