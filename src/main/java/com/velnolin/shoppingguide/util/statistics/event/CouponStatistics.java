/*
 * Writes coupon-purchase and search events to the app log in the same Statistics--event-->values
 * format StatisticsUtil produces, built here by string concatenation.
 */
package com.velnolin.shoppingguide.util.statistics.event;

import android.content.Context;

import com.velnolin.shoppingguide.util.log.LogUtil;

/**
 * 领券与搜索事件统计，写入应用日志
 */
public class CouponStatistics {

    public static void recordCouponBuy(Context context, String goodsId, String couponId) {
        LogUtil.info("Statistics--coupon_buy-->" + goodsId + "|" + couponId);
    }

    public static void recordSearch(Context context, String keyword) {
        LogUtil.info("Statistics--search-->" + keyword);
    }
}
