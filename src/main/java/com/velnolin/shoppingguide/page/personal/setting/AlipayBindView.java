/*
 * Gives the Alipay binding form's title, its phone, real-name, account and code inputs, and its
 * get-code and submit controls to the code that drives the form.
 */
package com.velnolin.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolin.shoppingguide.ui.widget.CleanableEditText;

/**
 * 支付宝绑定页面
 */
public interface AlipayBindView {

    Activity getActivity();

    Intent getIntent();

    TextView getTvTitle();

    CleanableEditText getEdtPhone();

    EditText getEdtRealName();

    EditText getEdtAlipayAccount();

    EditText getEdtVerificationCode();

    TextView getTvGetCode();

    /**
     * A clickable layout that wraps the get-code text.
     */
    LinearLayout getBtnGetCode();

    Button getBtnSubmit();
}
