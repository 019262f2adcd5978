package com.velnolin.shoppingguide.util.common;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.velnolin.shoppingguide.GuideApplication;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.model.db.User_Info;

import org.litepal.crud.DataSupport;

/**
 * 账户与应用信息：当前登录用户、应用 id、版本、渠道及账户状态开关
 */
public class AccountUtils {

    /** 当前登录用户（本地库中的用户记录），未登录返回 null */
    public static User_Info getUserInfo() {
        try {
            User_Info user = DataSupport.findLast(User_Info.class);
            return user != null && user.isLogin() ? user : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 当前用户 id，未登录为空串 */
    public static String getUserId() {
        User_Info user = getUserInfo();
        return user != null && user.getU_id() != null ? user.getU_id() : "";
    }

    public static boolean isLogin(Context context) {
        return getUserInfo() != null;
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    /** 已淘宝授权 */
    public static boolean isTbAuthorized(Context context) {
        return AppPrefs.getTbAuth() == 1;
    }

    public static boolean isTaobaoAuthorized(Context context) {
        return isTbAuthorized(context);
    }

    /** 已绑定支付宝 */
    public static boolean isAlipayBound(Context context) {
        return AppPrefs.getAlipayBind() == 1;
    }

    /** 积分商城开关（服务端 openMall） */
    public static boolean isPointOpen(Context context) {
        return AppPrefs.getOpenMall() == 1;
    }

    /** 打开淘宝前是否校验登录与淘宝授权：本应用始终校验 */
    public static boolean isUserCheckEnabled(Context context) {
        return true;
    }

    /** 是否使用阿里百川登录淘宝：本应用使用 */
    public static boolean isAlibcLoginEnabled(Context context) {
        return true;
    }

    /** 应用 id：包名末尾 "app" 之后的编号（如 ...app686700 → 686700） */
    public static String getAppId() {
        String pkg = GuideApplication.getContext().getPackageName();
        int i = pkg.lastIndexOf(".app");
        return i >= 0 ? pkg.substring(i + 4) : "";
    }

    public static String getAppName() {
        Context context = GuideApplication.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : 0;
    }

    /** 渠道：本构建不带渠道标记，为空串 */
    public static String getChannel() {
        return "";
    }

    private static PackageInfo packageInfo() {
        try {
            Context context = GuideApplication.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
