/*
 * Reads the screen width and height in pixels from the application's display metrics and caches
 * each value on its first request.
 */
package com.velnolin.shoppingguide.page.index.category2.util;

import com.velnolin.shoppingguide.GuideApplication;

/**
 * 屏幕尺寸， 依赖application
 */

public class ScreenSize {

    private static int widthCache;
    private static int heightCache;

    public static int getWidth() {

        // Zero marks an empty cache, so a width reported as zero is read again on every call;
        // getHeight behaves the same way.
        if (widthCache == 0) {
            widthCache = GuideApplication.getContext().getResources().getDisplayMetrics().widthPixels;
        }
        return widthCache;

    }

    public static int getHeight() {

        if (heightCache == 0) {
            heightCache = GuideApplication.getContext().getResources().getDisplayMetrics().heightPixels;
        }
        return heightCache;

    }

}
