/*
 * Copies text to the system clipboard as a plain-text clip labelled "text", using the application
 * context; if the clipboard service is unavailable, nothing is copied.
 */
package com.velnolin.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.velnolin.shoppingguide.GuideApplication;

/**
 * 剪贴板
 */
public class ClipboardUtils {

    /** 复制文字到剪贴板 */
    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) GuideApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
