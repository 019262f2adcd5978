package com.velnolin.shoppingguide.page.point;

import android.os.Bundle;

import com.velnolin.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * 积分提现（在它的页面写成之前：只有标题）
 */
public class PointWithdrawActivity extends PlainPageActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("积分提现");
    }
}
