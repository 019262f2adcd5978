/*
 * Stand-in for the tuilib statistics library's RequestIdUtil (com.tuilib.stat, not served):
 * a fresh id per request and the device facts the app reports, read from the device.
 */
package com.tuilib.stat.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.UUID;

public class RequestIdUtil {

    /** A new unique id for each request. */
    public static String getRequestId(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** No IMEI is readable without the phone permission: the device's ANDROID_ID, or blank. */
    public static String getImei(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Screen size in pixels, "width*height". */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
