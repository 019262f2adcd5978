/*
 * Screen for binding or changing an Alipay account. initView finds every form view, wires only the
 * back row to this activity, then calls presenter.init(). The form's behavior belongs to
 * AlipayBindPresenterImpl, which receives this activity as its AlipayBindView and reaches the
 * views through the getters below.
 */
package com.velnolin.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.personal.setting.presenter.AlipayBindPresenter;
import com.velnolin.shoppingguide.page.personal.setting.presenter.AlipayBindPresenterImpl;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.ui.widget.CleanableEditText;

/**
 * 绑定或修改支付宝
 */
public class SettingAlipayBindActivity extends BaseActivity implements AlipayBindView {

    /**
     * These view fields stay null until initView assigns them, so the getters return null if they
     * are called earlier.
     */
    LinearLayout linearLeftBack;
    TextView tvTitle;
    CleanableEditText edtPhone;
    EditText edtRealName;
    EditText edtAlipayAccount;
    EditText edtVerificationCode;
    LinearLayout btnGetCode;
    TextView tvGetCode;
    Button btnSubmit;

    private AlipayBindPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_alipay_bind;
    }

    @Override
    public void initPresenter() {
        // Must run before initView, which calls presenter.init() on this field.
        presenter = new AlipayBindPresenterImpl(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        tvTitle = (TextView) findViewById(R.id.tv_top_bar_title);
        edtPhone = (CleanableEditText) findViewById(R.id.edt_alipay_phone);
        edtRealName = (EditText) findViewById(R.id.edt_alipay_real_name);
        edtAlipayAccount = (EditText) findViewById(R.id.edt_alipay_account);
        edtVerificationCode = (EditText) findViewById(R.id.edt_alipay_code);
        btnGetCode = (LinearLayout) findViewById(R.id.linear_alipay_get_code);
        tvGetCode = (TextView) findViewById(R.id.tv_alipay_get_code);
        btnSubmit = (Button) findViewById(R.id.btn_alipay_submit);
        // The activity listens only to the back row; the get-code and submit controls get no
        // listener here.
        linearLeftBack.setOnClickListener(this);
        // Called last, once every field is assigned, so the presenter finds real views through the
        // getters.
        presenter.init();
    }

    @Override
    public void onClick(View v) {
        // Any other view that reaches this listener is ignored.
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        // The presenter gets this activity itself; getIntent comes from Activity.
        return this;
    }

    @Override
    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public CleanableEditText getEdtPhone() {
        return edtPhone;
    }

    @Override
    public EditText getEdtRealName() {
        return edtRealName;
    }

    @Override
    public EditText getEdtAlipayAccount() {
        return edtAlipayAccount;
    }

    @Override
    public EditText getEdtVerificationCode() {
        return edtVerificationCode;
    }

    @Override
    public TextView getTvGetCode() {
        return tvGetCode;
    }

    @Override
    public LinearLayout getBtnGetCode() {
        return btnGetCode;
    }

    @Override
    public Button getBtnSubmit() {
        return btnSubmit;
    }
}
