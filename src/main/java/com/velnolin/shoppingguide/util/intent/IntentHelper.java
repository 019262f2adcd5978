package com.velnolin.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * @desc 【通用】系统页面跳转：网络设置、拨号
 **/
public class IntentHelper {

    /** Opens the system's network settings (the error layouts' "设置网络"). */
    public static void openNetSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /** Opens the dialer with the number filled in. */
    public static void dial(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
