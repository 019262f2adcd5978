package com.velnolin.shoppingguide.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.velnolin.shoppingguide.util.log.DensityUtil;

/**
 * 标题栏随滚动渐显：滚动 0 到 100dp 时背景不透明度从 0 到 1
 */
public class TitleBarScrollHelper {

    public static void updateTitleBar(Context context, int scrollY, int oldScrollY, View titleBar) {
        if (titleBar == null || titleBar.getBackground() == null) {
            return;
        }
        float alpha = Math.min(Math.max(scrollY, 0), DensityUtil.dpToPx(100.0)) / (float) DensityUtil.dpToPx(100.0);
        Drawable background = titleBar.getBackground().mutate();
        background.setAlpha((int) (alpha * 255));
    }
}
