package com.velnolin.shoppingguide.ui.widget.toast;

import android.content.Context;
import android.widget.Toast;

import com.velnolin.shoppingguide.GuideApplication;

/** Short messages at the bottom of the screen. */
public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(GuideApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
