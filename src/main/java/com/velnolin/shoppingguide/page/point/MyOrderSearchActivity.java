/*
 * Shows a search screen whose logic lives in MyOrderSearchPresenter, while the activity only
 * supplies views. initView sets the title, hides the divider under the title bar, wires the back
 * and network-settings clicks and asks the presenter to reload. For that it depends on
 * initPresenter having run first. The presenter reaches the input, search control, loading view
 * and progress text through the getters below.
 */
package com.velnolin.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.presenter.MyOrderSearchPresenter;
import com.velnolin.shoppingguide.page.point.presenter.Reloadable;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.ui.widget.CleanableEditText;
import com.velnolin.shoppingguide.util.intent.IntentHelper;

/**
 * 描述：我的订单-订单查询
 */
public class MyOrderSearchActivity extends BaseActivity implements OrderSearchView {

    // 顶部导航
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;   // 左:back 返回
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;
    @Bind(R.id.view_title_cut_line)
    View view_title_cut_line;  //底部分割线
    // 页面视图
    @Bind(R.id.edt_order_search_order_no)
    CleanableEditText edt_order_search_order_no;  //  input:输入框
    @Bind(R.id.linear_order_search_do_search)
    LinearLayout linear_order_search_do_search;  // click:订单查询
    // 加载视图
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView custom_dialog_progress_message;
    // 错误视图
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Set only in initPresenter. initView calls reload on it, so initPresenter must run before
     * initView or that call throws a NullPointerException.
     */
    private Reloadable presenter;
    /**
     * The initial value is replaced in initView before the title is shown.
     */
    private String title = "Title";


    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = "订单查询";
        tv_top_title.setText(title);
        view_title_cut_line.setVisibility(View.GONE);

        // 顶部导航
        linear_left_back.setOnClickListener(this);

        setNetSettingClick();

        // 请求数据
        presenter.reload();
    }

    @Override
    public CleanableEditText getEditText() {
        return edt_order_search_order_no;
    }

    @Override
    public LinearLayout getSearchLayout() {
        return linear_order_search_do_search;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getProgressMessage() {
        return custom_dialog_progress_message;
    }

    public void setNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the activity itself as context, so unlike the fragments' version this
                // never depends on a fragment still being attached.
                IntentHelper.openNetSetting(MyOrderSearchActivity.this);
            }

        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_search;
    }


    @Override
    public void initPresenter() {

        presenter = new MyOrderSearchPresenter(this);
    }

    public void goBack() {


        // finish() closes this screen and returns to the previous one on the back stack.
        finish();
    }

    protected void onInitListener() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the back control's id is matched. Clicks from any other view that uses this
        // listener fall to the default branch and are ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
