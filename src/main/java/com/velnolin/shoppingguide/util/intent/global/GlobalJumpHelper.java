package com.velnolin.shoppingguide.util.intent.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;
import com.velnolin.shoppingguide.page.brand.BrandActivity;
import com.velnolin.shoppingguide.page.ddq.DdqActivity;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.velnolin.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.velnolin.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;
import com.velnolin.shoppingguide.page.rank.SnapUpNewActivity;
import com.velnolin.shoppingguide.page.web.WebViewActivity;
import com.velnolin.shoppingguide.page.web.WebViewNativeActivity;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.intent.SearchIntentLauncher;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

/**
 * The pages GlobalIntentDispatcher opens by type code. Every opener takes (context, newTask: add
 * FLAG_ACTIVITY_NEW_TASK, extras: more extras or null, ..., the jump's IntentDataBean); the page
 * gets the bean's title as "intent_title". A page the app does not have opens nothing.
 */
public class GlobalJumpHelper {

    /** Joins the parts of a "from" trail (statistics of where a page was opened from). */
    public static String encodeFromList(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                sb.append(sb.length() > 0 ? "_" : "").append(part);
            }
        }
        return sb.toString();
    }

    private static void start(Context context, boolean newTask, Bundle extras, IntentDataBean bean, Intent intent) {
        intent.putExtra("intent_title", bean.getTitle());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void openWeb(Context context, boolean newTask, Bundle extras, IntentDataBean bean, Class<?> page) {
        Intent intent = new Intent(context, page);
        intent.putExtra("intent_webview_address", bean.getUrl());
        intent.putExtra("intent_type", 30000);
        start(context, newTask, extras, bean, intent);
    }

    private static void openTagged(Context context, boolean newTask, Bundle extras, IntentDataBean bean, Class<?> page) {
        Intent intent = new Intent(context, page);
        intent.putExtra("intent_tag", bean.getUrl());
        start(context, newTask, extras, bean, intent);
    }

    private static void noPage(String name, IntentDataBean bean) {
        LogUtil.log("GlobalJumpHelper--" + name + "--no such page in the app, type-->" + bean.getType());
    }

    /** Type 1: the url in the web page. */
    public static void openWebPage(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        openWeb(context, newTask, extras, bean, WebViewActivity.class);
    }

    /** Types 6 and 13: the url as an H5 page of the app's own. */
    public static void openH5Page(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        openWeb(context, newTask, extras, bean, WebViewNativeActivity.class);
    }

    /**
     * Types 8 and 100: the goods whose id is the bean's url, as the app's own goods (ownGoods,
     * type 8: goods type 0) or as a Taobao goods (type 100: goods type 1); from an activity it
     * opens as IntentDetailUtils opens goods.
     */
    public static void openGoodsPage(Context context, boolean newTask, Bundle extras, boolean ownGoods, IntentDataBean bean) {
        IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
        goods.setId(bean.getUrl());
        goods.setGoodsType(ownGoods ? 0 : 1);
        goods.setIntentFromStr(bean.getFromStr());
        if (context instanceof Activity) {
            IntentDetailUtils.openDetail((Activity) context, goods);
        } else {
            goods.setOrigin(ownGoods ? "" : "mm");
            Intent intent = new Intent(context, GoodsDetailNewActivity.class);
            intent.putExtra("intentBean", goods);
            start(context, newTask, extras, bean, intent);
        }
    }

    /** Type 4: a category's goods list; the app has only the flash-sale list (url "DdqList"). */
    public static void openCategoryList(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        if ("DdqList".equals(bean.getUrl())) {
            start(context, newTask, extras, bean, new Intent(context, DdqActivity.class));
        } else {
            noPage("openCategoryList", bean);
        }
    }

    /** Type 5: a 9.9 sub-category list (the bean's url is the category id). */
    public static void openNineNineSubCategoryList(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        openTagged(context, newTask, extras, bean, NineGatherGoodsListActivity.class);
    }

    /** Type 7: the 9.9 hot list. */
    public static void openNineNineHotList(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        openTagged(context, newTask, extras, bean, NineGatherSnapGoodsListActivity.class);
    }

    /** Types 11 and 15: the 9.9 rank list. */
    public static void openNineNineRankList(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        start(context, newTask, extras, bean, new Intent(context, SnapUpNewActivity.class));
    }

    /** Type 9: the hot-sale (snap-up rank) list. */
    public static void openHotSaleList(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        start(context, newTask, extras, bean, new Intent(context, SnapUpNewActivity.class));
    }

    /** Type 12: new arrivals (no such page in the app). */
    public static void openNewArrivals(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        noPage("openNewArrivals", bean);
    }

    /** Type 14: the brand rank (no such page in the app). */
    public static void openBrandRankList(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        noPage("openBrandRankList", bean);
    }

    /** Type 16: the share-and-earn list (no such page in the app). */
    public static void openShareEarnList(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        noPage("openShareEarnList", bean);
    }

    /** Type 17: the search page listing the results for the bean's url as its word (from an activity). */
    public static void openSearchList(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        if (context instanceof Activity) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(bean.getUrl());
            word.setDescribe(bean.getUrl());
            word.setAssign(1);
            SearchIntentLauncher.startSearch((Activity) context, "intent_search_from_search_pro_dialog", word);
        } else {
            noPage("openSearchList", bean);
        }
    }

    /** Type 18: today's recommendations (no such page in the app). */
    public static void openTodayRecommendList(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        noPage("openTodayRecommendList", bean);
    }

    /** Type 99: the brand list, on the brand category of the bean's sub_column. */
    public static void openBrandList(Context context, boolean newTask, Bundle extras, IntentDataBean bean) {
        Intent intent = new Intent(context, BrandActivity.class);
        intent.putExtra("intentBean", bean);
        start(context, newTask, extras, bean, intent);
    }
}
