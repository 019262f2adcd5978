/*
 * Screen width and height in pixels, fixed when the interface is first initialized and not
 * refreshed afterwards.
 */
package com.velnolin.shoppingguide.page.index.category2.util;

/**
 * 屏幕相关信息， 依赖application
 */

public interface ScreenConstants {

    int screenWidth = ScreenSize.getWidth();
    int screenHeight = ScreenSize.getHeight();
}
