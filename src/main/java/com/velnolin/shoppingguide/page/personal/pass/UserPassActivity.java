/*
 * A plain page that, after the base initView runs, only sets its title to a9_password and adds
 * nothing else to PlainPageActivity.
 */
package com.velnolin.shoppingguide.page.personal.pass;

import android.os.Bundle;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * 修改密码：首次提交中没有它的内容
 */
public class UserPassActivity extends PlainPageActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText(R.string.a9_password);
    }
}
