package com.velnolin.shoppingguide.page.favorite;

import android.os.Bundle;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * 我的收藏（收藏页写成之前：只有标题）
 */
public class CollectGoodsListActivity extends PlainPageActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText(R.string.personal_collect);
    }
}
