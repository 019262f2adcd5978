package com.velnolin.shoppingguide.page.index.category.util;

import com.velnolin.shoppingguide.GuideApplication;

public class DimenUtils {

    public static int dp2px(float dp) {
        return (int) (dp * GuideApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
