/*
 * Lets a presenter reach the account-security screen's activity, intent, three rows and two status
 * labels; Activity's own getIntent satisfies the intent method.
 */
package com.velnolin.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 账户安全页面
 */
public interface AccountSafeView {

    Activity getActivity();

    Intent getIntent();

    LinearLayout getLinearAuth();

    LinearLayout getLinearAlipay();

    LinearLayout getLinearPassword();

    TextView getTvAuthStatus();

    TextView getTvAlipayStatus();
}
