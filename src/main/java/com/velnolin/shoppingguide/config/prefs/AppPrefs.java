package com.velnolin.shoppingguide.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnolin.shoppingguide.GuideApplication;

/**
 * Shell by F1 (owner L completes it): the account flags AccountUtils reads.
 */
public class AppPrefs {

    private static SharedPreferences prefs() {
        return GuideApplication.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void setTbAuth(int tbAuth) {
        prefs().edit().putInt("tb_auth", tbAuth).apply();
    }

    public static int getTbAuth() {
        return prefs().getInt("tb_auth", 0);
    }

    public static void setAlipayBind(int alipayBind) {
        prefs().edit().putInt("alipay_bind", alipayBind).apply();
    }

    public static int getAlipayBind() {
        return prefs().getInt("alipay_bind", 0);
    }

    public static void setOpenMall(int openMall) {
        prefs().edit().putInt("open_mall", openMall).apply();
    }

    public static int getOpenMall() {
        return prefs().getInt("open_mall", 0);
    }
}
