/*
 * Settings hub with no presenter. initView registers this activity on the back, profile and
 * account-security rows, and onClick routes each id either to finishing or to starting the
 * matching screen.
 */
package com.velnolin.shoppingguide.page.personal.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 设置：个人资料、账户安全
 */
public class UserSettingNewActivity extends BaseActivity {

    LinearLayout linearLeftBack;
    LinearLayout linearUserInfo;
    LinearLayout linearAccountSafe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting_new;
    }

    /**
     * Left empty because this screen has no presenter.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        linearUserInfo = (LinearLayout) findViewById(R.id.linear_setting_user_info);
        linearAccountSafe = (LinearLayout) findViewById(R.id.linear_setting_account_safe);
        linearLeftBack.setOnClickListener(this);
        linearUserInfo.setOnClickListener(this);
        linearAccountSafe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three registered ids are handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.linear_setting_user_info:
                // The new screen opens on top; this one stays below it and shows again on back.
                startActivity(new Intent(this, UserSettingUserInfoActivity.class));
                break;
            case R.id.linear_setting_account_safe:
                startActivity(new Intent(this, UserSettingAccountSafeActivity.class));
                break;
        }
    }
}
