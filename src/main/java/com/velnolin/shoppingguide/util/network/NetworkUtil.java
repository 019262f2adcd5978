/*
 * Reports whether the device has an active, connected network, read from the connectivity service
 * through the application context. A missing service or no active network gives false.
 */
package com.velnolin.shoppingguide.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velnolin.shoppingguide.GuideApplication;

/**
 * 网络状态工具
 */
public class NetworkUtil {

    /** 当前是否有可用网络 */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) GuideApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
