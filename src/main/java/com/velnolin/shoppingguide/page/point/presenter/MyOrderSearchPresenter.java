/*
 * Looks up orders by their order number and shows the result in a dialog. Calling reload hides the
 * loading overlay and wires the search button. A tap trims the edit text and, if it is not empty,
 * posts the encoded request through ApiClient on the IO scheduler. The reply is handled on the
 * main thread, where the overlay is hidden again before any outcome is shown.
 */
package com.velnolin.shoppingguide.page.point.presenter;

import android.text.TextUtils;
import android.view.View;

import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.point.OrderSearchView;
import com.velnolin.shoppingguide.page.point.bean.OrderSearchBean;
import com.velnolin.shoppingguide.page.point.bean.ResponseOrderSearch;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.ui.widget.dialog.TipDialog;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订单查询：按淘宝订单号向服务器查询，结果在对话框中显示
 */
public class MyOrderSearchPresenter implements Reloadable {

    private final OrderSearchView view;
    private final BaseActivity activity;

    /**
     * The activity is taken from the view once, here, and reused for the request body, the dialog
     * and nothing else.
     */
    public MyOrderSearchPresenter(OrderSearchView view) {
        this.view = view;
        this.activity = view.getBaseActivity();
    }

    @Override
    public void reload() {
        view.getLoadingLayout().setVisibility(View.GONE);
        // Because setOnClickListener replaces any earlier listener, calling reload again does not
        // stack up duplicate searches.
        view.getSearchLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(view.getEditText().getText().toString().trim());
            }
        });
    }

    private void search(String orderNo) {
        // An empty or all-space entry shows a prompt and never sends a request or shows the
        // overlay.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.show("请输入订单号");
            return;
        }
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getProgressMessage().setText("查询中...");
        Map<String, Object> params = new HashMap<>();
        // Both the route value and the order number are URL-encoded before createRequestBody
        // assembles the body with the activity.
        params.put("r", ParamAssemble.urlEncode("order/search"));
        params.put("order_no", ParamAssemble.urlEncode(orderNo));
        ApiClient.create2("https://mapi.orders.example/")
                .getOrderSearch(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseOrderSearch>() {
                    @Override
                    public void call(ResponseOrderSearch response) {
                        // Hidden first, so the overlay is gone whichever branch follows.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // Only status 0 counts as success; any other value shows the server's
                        // message as a toast and no dialog.
                        if (response.getStatus() != 0) {
                            ToastUtil.show(response.getMsg());
                        } else if (response.getData() == null || response.getData().isEmpty()) {
                            showResult("没有找到该订单");
                        } else {
                            showResult(describe(response.getData()));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The network-error toast replaces any server message, since no response
                        // exists on this path.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        ToastUtil.show("网络连接出错");
                    }
                });
    }

    /**
     * Joins the orders into one block of text: four lines per order, with blocks separated by a
     * blank line. For example, two orders produce "订单号：A…" then "\n\n" then "订单号：B…". The length
     * check skips the separator before the first order. A null field is appended as the text null.
     */
    private static String describe(List<OrderSearchBean> orders) {
        StringBuilder text = new StringBuilder();
        for (OrderSearchBean order : orders) {
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append("订单号：").append(order.getTradeId()).append('\n')
                    .append(order.getItemTitle()).append('\n')
                    .append("付款金额：").append(order.getPayPrice()).append('\n')
                    .append("下单时间：").append(order.getTbPaidTime());
        }
        return text.toString();
    }

    private void showResult(String message) {
        TipDialog.TipDialogBuilder builder = new TipDialog.TipDialogBuilder(activity);
        builder.setTitle("订单查询");
        builder.setMessage(message);
        builder.create().show();
    }
}
