/*
 * Formats analytics events as single log lines of the form Statistics--event-->v1|v2|... and sends
 * them through LogUtil.info. Page views, page details, clicks and goods views each have their own
 * event name. Several differently named public methods are aliases that call into the same method,
 * so callers using any of them produce identical lines.
 */
package com.velnolin.shoppingguide.util.statistics;

import android.content.Context;

import com.velnolin.shoppingguide.util.log.LogUtil;

/**
 * 统计：页面浏览、页面详情、点击等事件，写入应用日志
 */
public class StatisticsUtil {

    /**
     * Puts '|' before every value but the first, so log("click", "3", "home") yields
     * Statistics--click-->3|home; a null value appends as the text null, and with no values the
     * line ends at the arrow.
     */
    static void log(String event, String... values) {
        StringBuilder sb = new StringBuilder("Statistics--").append(event).append("-->");
        for (int i = 0; i < values.length; i++) {
            sb.append(i == 0 ? "" : "|").append(values[i]);
        }
        LogUtil.info(sb.toString());
    }

    // ---- 页面浏览 ----

    public static void recordPageView(Context context, String pageName) {
        log("page_view", pageName);
    }

    /**
     * Alias of recordPageView; the same holds for recordPage, track, record and onPageVisible
     * below.
     */
    public static void trackPageView(Context context, String pageName) {
        recordPageView(context, pageName);
    }

    public static void recordPage(Context context, String pageName) {
        recordPageView(context, pageName);
    }

    public static void track(Context context, String pageName) {
        recordPageView(context, pageName);
    }

    public static void record(Context context, String pageName) {
        recordPageView(context, pageName);
    }

    public static void onPageVisible(Context context, String pageName) {
        recordPageView(context, pageName);
    }

    /**
     * Unlike the page-view methods this takes no Context, and it logs the extra value after the
     * page name.
     */
    public static void onPageEnd(String pageName, String extra) {
        log("page_end", pageName, extra);
    }

    // ---- 页面详情（序号、栏目、名称、id） ----

    public static void recordPageDetail(Context context, String index, String column, String name, String id) {
        log("page_detail", index, column, name, id);
    }

    /**
     * Alias of recordPageDetail, as is trackPageEvent; both log the four fields in index, column,
     * name, id order.
     */
    public static void recordTabView(Context context, String index, String column, String name, String id) {
        recordPageDetail(context, index, column, name, id);
    }

    public static void trackPageEvent(Context context, String index, String column, String name, String id) {
        recordPageDetail(context, index, column, name, id);
    }

    // ---- 点击 ----

    public static void trackClick(Context context, String position, String module, String name, String jumpType,
                                  String jumpValue) {
        log("click", position, module, name, jumpType, jumpValue);
    }

    public static void recordClick(Context context, String position, String module, String jumpType,
                                   String jumpValue) {
        // Uses the same click event name as trackClick but has no name field, so its lines carry
        // four values instead of five and the fields after module sit one place earlier.
        log("click", position, module, jumpType, jumpValue);
    }

    public static void trackEvent(Context context, String name) {
        log("event", name);
    }

    // ---- 商品 ----

    public static void recordGoodsView(Context context, String from, String goodsId) {
        // Logs the source first, then the goods id.
        log("goods_view", from, goodsId);
    }
}
