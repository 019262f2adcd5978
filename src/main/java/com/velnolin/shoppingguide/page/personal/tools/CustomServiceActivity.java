/*
 * Customer-service screen. initView sets up an empty list adapter. initData posts the
 * center/customer-service route, and on a reply with status 0 and data it replaces the adapter's
 * items with rows built from the contacts. Rows follow a fixed order: header, the full contact
 * list, one WeChat QR row per qrcode contact, then footer. Failures only print a stack trace and
 * leave the list empty.
 */
package com.velnolin.shoppingguide.page.personal.tools;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.personal.tools.adapter.CustomServiceListAdapter;
import com.velnolin.shoppingguide.page.personal.tools.bean.ContactBean;
import com.velnolin.shoppingguide.page.personal.tools.bean.CustomItemBean;
import com.velnolin.shoppingguide.page.personal.tools.bean.ResponseCustomList;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 客服服务：服务器的联系方式列表（复制、拨号、二维码），微信二维码可保存
 */
public class CustomServiceActivity extends BaseActivity {

    LinearLayout linearLeftBack;
    TextView tvTitle;
    RecyclerView recyclerView;

    private CustomServiceListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_service;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        tvTitle = (TextView) findViewById(R.id.tv_top_bar_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_custom_service);
        linearLeftBack.setOnClickListener(this);
        // intent is inherited from the base activity; a missing or empty extra leaves the layout's
        // own title.
        String title = intent.getStringExtra("intent_title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the list exists before the reply arrives; initData's callback fills it
        // later.
        adapter = new CustomServiceListAdapter(this, new ArrayList<CustomItemBean>());
        adapter.setItemClickListener(new CustomServiceListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        // The route goes in the r parameter, URL-encoded before createRequestBody assembles the
        // body with this context.
        params.put("r", ParamAssemble.urlEncode("center/customer-service"));
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // callback can update the adapter.
        ApiClient.create2("http://api.guide-service.example/")
                .getCustomList(ParamAssemble.createRequestBody(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCustomList>() {
                    @Override
                    public void call(ResponseCustomList response) {
                        // A null reply, a nonzero status or null data leaves the current items in
                        // place.
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            adapter.setItems(buildItems(response.getData()));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; no message or retry is shown.
                        throwable.printStackTrace();
                    }
                });
    }

    /** top, the contact list, the WeChat QR code when there is one, end */
    private List<CustomItemBean> buildItems(List<ContactBean> contacts) {
        // For example, contacts phone, qrcode, qq give row types 0, 1, 2, 3 with one QR row. An
        // empty list gives 0, 1, 3, and two qrcode entries give two QR rows. The type 1 row
        // carries the whole list, qrcode entries included.
        List<CustomItemBean> items = new ArrayList<>();
        items.add(item(0, null, null));
        items.add(item(1, contacts, null));
        for (ContactBean contact : contacts) {
            // Calling equals on the literal keeps a contact with a null type from throwing.
            if ("qrcode".equals(contact.getType())) {
                items.add(item(2, null, contact.getValue()));
            }
        }
        items.add(item(3, null, null));
        return items;
    }

    /**
     * Fields that a row type does not need are passed as null.
     */
    private static CustomItemBean item(int type, List<ContactBean> contacts, String value) {
        CustomItemBean bean = new CustomItemBean();
        bean.setItemType(type);
        bean.setContactBeans(contacts);
        bean.setValue(value);
        return bean;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
