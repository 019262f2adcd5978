/*
 * Converts between dp and px using the application's current display density, and reads the screen
 * width in px; dip2px and dpToPx are aliases of dp2px.
 */
package com.velnolin.shoppingguide.util.log;

import android.util.DisplayMetrics;

import com.velnolin.shoppingguide.GuideApplication;

/**
 * 屏幕密度换算工具
 */
public class DensityUtil {

    private static DisplayMetrics metrics() {
        return GuideApplication.getContext().getResources().getDisplayMetrics();
    }

    /** dp 转 px（四舍五入） */
    public static int dp2px(double dp) {
        // Adding 0.5 and then truncating rounds half up for non-negative values. For example, 2 dp
        // at density 2.75 gives 5.5 + 0.5, which truncates to 6.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dip2px(double dp) {
        return dp2px(dp);
    }

    public static int dpToPx(double dp) {
        return dp2px(dp);
    }

    /** px 转 dp（四舍五入） */
    public static int pxToDp(double px) {
        return (int) (px / metrics().density + 0.5f);
    }

    /** 屏幕宽度（px） */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }
}
