/*
 * initView finds the three rows and two status labels, wires the back row, then calls
 * presenter.init(). onResume asks AccountSafePresenterImpl to load page data, so the status labels
 * are reloaded each time the screen returns to the foreground.
 */
package com.velnolin.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.personal.setting.presenter.AccountSafePresenter;
import com.velnolin.shoppingguide.page.personal.setting.presenter.AccountSafePresenterImpl;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 账户安全：淘宝授权、支付宝绑定、修改密码
 */
public class UserSettingAccountSafeActivity extends BaseActivity implements AccountSafeView {

    LinearLayout linearLeftBack;
    LinearLayout linearAuth;
    TextView tvAuthStatus;
    LinearLayout linearAlipay;
    TextView tvAlipayStatus;
    LinearLayout linearPassword;

    private AccountSafePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting_account_safe;
    }

    @Override
    public void initPresenter() {
        // Runs before initView, which calls init on this presenter.
        presenter = new AccountSafePresenterImpl(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        linearAuth = (LinearLayout) findViewById(R.id.linear_account_auth);
        tvAuthStatus = (TextView) findViewById(R.id.tv_account_auth_status);
        linearAlipay = (LinearLayout) findViewById(R.id.linear_account_alipay);
        tvAlipayStatus = (TextView) findViewById(R.id.tv_account_alipay_status);
        linearPassword = (LinearLayout) findViewById(R.id.linear_account_password);
        // Only back is handled here; the auth, Alipay and password rows get no listener in this
        // class.
        linearLeftBack.setOnClickListener(this);
        presenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onResume after first creation too, so this load follows init and repeats
        // whenever the user comes back from another screen.
        presenter.loadPageData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        // Handed to the presenter through AccountSafeView.
        return this;
    }

    @Override
    public LinearLayout getLinearAuth() {
        return linearAuth;
    }

    @Override
    public LinearLayout getLinearAlipay() {
        return linearAlipay;
    }

    @Override
    public LinearLayout getLinearPassword() {
        return linearPassword;
    }

    @Override
    public TextView getTvAuthStatus() {
        return tvAuthStatus;
    }

    @Override
    public TextView getTvAlipayStatus() {
        return tvAlipayStatus;
    }
}
