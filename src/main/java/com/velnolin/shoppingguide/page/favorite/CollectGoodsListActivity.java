/*
 * Shows the collected-goods list as a standalone page: a titled plain page whose body frame holds
 * an IndexCollectFragment created with the argument "collect".
 */
package com.velnolin.shoppingguide.page.favorite;

import android.os.Bundle;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.velnolin.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * 我的收藏：收藏商品列表（与首页收藏页签同一页面）
 */
public class CollectGoodsListActivity extends PlainPageActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText(R.string.personal_collect);
        // Added only on first creation; after a configuration change the fragment manager restores
        // the earlier fragment, and adding again would stack a second list on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_collect_goods_list, IndexCollectFragment.newInstance("collect"))
                    .commit();
        }
    }
}
