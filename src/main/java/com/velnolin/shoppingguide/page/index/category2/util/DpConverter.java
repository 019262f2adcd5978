/*
 * Converts dp to pixels using the display density, which is read once when the class is loaded.
 */
package com.velnolin.shoppingguide.page.index.category2.util;

import com.velnolin.shoppingguide.GuideApplication;

/**
 * Dp转换器，依赖Application，结果四舍五入
 */

public class DpConverter {

    private static float density = GuideApplication.getContext().getResources().getDisplayMetrics().density;


    /**
     * DP转PX
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds non-negative results: density 2.75 and 5 dp give
        // 14.25, which becomes 14.
        return (int) (density * dp + 0.5f);
    }


}
