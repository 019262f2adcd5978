/*
 * Feedback page: the plain title-and-text page from PlainPageActivity, with the feedback string as
 * its title.
 */
package com.velnolin.shoppingguide.ui.activity;

import android.os.Bundle;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * 意见反馈：首次提交中没有它的内容
 */
public class PersonalFbActivity extends PlainPageActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This runs after super.initView, because tvTitle is looked up there and would still be
        // null before that call.
        tvTitle.setText(R.string.a9_feedback);
    }
}
