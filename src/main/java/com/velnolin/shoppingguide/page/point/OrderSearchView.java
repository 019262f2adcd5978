/*
 * Gives the order search code its host as a BaseActivity, the cleanable input, the search layout,
 * and a loading layout with its message text.
 */
package com.velnolin.shoppingguide.page.point;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.ui.widget.CleanableEditText;

/**
 * 订单查询页面
 */
public interface OrderSearchView {

    BaseActivity getBaseActivity();

    CleanableEditText getEditText();

    LinearLayout getSearchLayout();

    LinearLayout getLoadingLayout();

    TextView getProgressMessage();
}
