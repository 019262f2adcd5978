package com.velnolin.shoppingguide.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;

/**
 * A page with a title bar (back, title) and one text: the pages that the first commit opens but
 * gives no content.
 */
public abstract class PlainPageActivity extends BaseActivity {

    LinearLayout linearLeftBack;
    protected TextView tvTitle;
    protected TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Found by id here rather than bound, so the fields exist only after this method runs.
        // Subclasses call super.initView first.
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        tvTitle = (TextView) findViewById(R.id.tv_top_bar_title);
        tvContent = (TextView) findViewById(R.id.tv_plain_page_content);
        linearLeftBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view given this listener is ignored unless a subclass overrides onClick.
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
