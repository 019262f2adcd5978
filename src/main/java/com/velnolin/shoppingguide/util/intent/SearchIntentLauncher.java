/*
 * Opens GoodsSearchNewActivity with a hot-search term and the caller's source tag. When no usable
 * term is given, it builds a blank placeholder term, so the search screen always receives an
 * object under the same key.
 */
package com.velnolin.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;
import com.velnolin.shoppingguide.page.search1.GoodsSearchNewActivity;

/**
 * @desc 【通用】打开搜索页面工具类
 **/
public class SearchIntentLauncher {

    /**
     * 打开搜索
     *
     * @param context
     *         context
     * @param intentFrom
     *         请求来源
     * @param name
     *         热搜词
     */
    public static void startSearch(Activity context, String intentFrom, Goods_Search_Hot_New name) {
        Intent intent = new Intent(context, GoodsSearchNewActivity.class);
        Bundle bundle = new Bundle();
        // 没有热搜词时传递默认数据
        if (name == null || name.getName() == null || name.getName().equals("")) {
            Goods_Search_Hot_New bean = new Goods_Search_Hot_New();
            bean.setDescribe("");
            bean.setName("");
            bean.setType(0);
            bean.setAssign(1);
            bundle.putSerializable("intent_search_data_from", bean);
        } else {
            bundle.putSerializable("intent_search_data_from", name);
        }
        // CLEAR_TOP closes the activities above an existing search screen in the task instead of
        // stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The source tag is a plain string extra, separate from the bundle that carries the term.
        intent.putExtra("INTENT_FROM_TYPE", intentFrom);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
