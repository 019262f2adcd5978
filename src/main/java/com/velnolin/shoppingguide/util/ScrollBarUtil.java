package com.velnolin.shoppingguide.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 列表悬浮按钮：滚动中显示“当前/总数”，停下后显示回到顶部
 */
public class ScrollBarUtil {

    /** 按滚动状态切换数字与回到顶部 */
    public static void updateBar(int scrollState, View numberLayout, View toTopLayout) {
        if (numberLayout == null || toTopLayout == null) {
            return;
        }
        boolean idle = scrollState == RecyclerView.SCROLL_STATE_IDLE;
        numberLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
        toTopLayout.setVisibility(idle ? View.VISIBLE : View.GONE);
    }

    /** 当前位置超过 threshold 时显示悬浮按钮与“当前/总数”，点回到顶部滚回列表开头 */
    public static void updateBar(int position, String total, int threshold, View floatLayout, TextView currentText,
                                 TextView totalText, View toTopLayout, final RecyclerView recyclerView) {
        if (floatLayout == null) {
            return;
        }
        if (position > threshold) {
            floatLayout.setVisibility(View.VISIBLE);
            if (currentText != null) {
                currentText.setText("" + position);
            }
            if (totalText != null) {
                totalText.setText(total);
            }
            if (toTopLayout != null && recyclerView != null) {
                toTopLayout.setOnClickListener(v -> recyclerView.scrollToPosition(0));
            }
        } else {
            floatLayout.setVisibility(View.GONE);
        }
    }
}
