/*
 * Wraps one private preferences file with typed getters and setters, each pair sharing a single
 * key. Writes use apply, which returns before the value reaches disk, though a later read in the
 * same process already sees it. Getters return 0, 0L or an empty string when their key was never
 * written. The file is opened through the application context, so the class may only be used after
 * the application's onCreate.
 */
package com.velnolin.shoppingguide.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnolin.shoppingguide.GuideApplication;

/**
 * The app's preferences: one key per value, so what one part writes the other reads (also
 * imported as cache.prefs.AppPrefs and data.prefs.AppPrefs: point those imports here).
 */
public class AppPrefs {

    /**
     * Opens the file on every call; the system keeps one instance per file name, so repeated calls
     * return the same preferences object.
     */
    private static SharedPreferences prefs() {
        return GuideApplication.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Each helper makes its own editor and applies at once, so two puts are two separate writes
     * rather than one batch.
     */
    private static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    private static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void setTbAuth(int tbAuth) {
        putInt("tb_auth", tbAuth);
    }

    /**
     * An unset flag and a flag stored as 0 read the same.
     */
    public static int getTbAuth() {
        return prefs().getInt("tb_auth", 0);
    }

    public static void setAlipayBind(int alipayBind) {
        putInt("alipay_bind", alipayBind);
    }

    public static int getAlipayBind() {
        return prefs().getInt("alipay_bind", 0);
    }

    public static void setOpenMall(int openMall) {
        putInt("open_mall", openMall);
    }

    public static int getOpenMall() {
        return prefs().getInt("open_mall", 0);
    }

    public static void setDisplaySign(int displaySign) {
        putInt("display_sign", displaySign);
    }

    public static int getDisplaySign() {
        return prefs().getInt("display_sign", 0);
    }

    public static void setUserPhone(String phone) {
        putString("user_phone", phone);
    }

    public static String getUserPhone() {
        // An empty string means no phone was stored.
        return prefs().getString("user_phone", "");
    }

    public static void setPermissionCheckTime(long time) {
        putLong("permission_check_time", time);
    }

    public static long getPermissionCheckTime() {
        // Returns 0 until the first check time is stored.
        return prefs().getLong("permission_check_time", 0);
    }

    // ---- launcher: version (guide pages on a new version), config state ----

    public static void saveCurrentVersion(String versionName) {
        // The saved version is empty until first written, so any real version name compares as
        // different on the first run.
        putString("saved_version", versionName);
    }

    public static String getSavedVersion() {
        return prefs().getString("saved_version", "");
    }

    public static void saveInitFlag(int flag) {
        putInt("init_flag", flag);
    }

    public static int getInitFlag() {
        return prefs().getInt("init_flag", 0);
    }

    public static void saveAppConfigStatus(int status) {
        putInt("app_config_status", status);
    }

    public static int getAppConfigStatus() {
        return prefs().getInt("app_config_status", 0);
    }

    /**
     * The saving key is independent of saving_url and saving_title; writing one leaves the others
     * unchanged.
     */
    public static void saveSaving(String saving) {
        putString("saving", saving);
    }

    public static String getSaving() {
        return prefs().getString("saving", "");
    }

    // ---- the home's "saving money" entry (home/index-init): launcher and home write, home reads ----

    public static void saveShowSavingMoney(int show) {
        // Written under show_saving_money, which getSavingEntryState reads back although the
        // method names differ.
        putInt("show_saving_money", show);
    }

    public static int getSavingEntryState() {
        return prefs().getInt("show_saving_money", 0);
    }

    /**
     * The saving page's address and title are written by saveSavingJumpValue and
     * saveSavingJumpTitle and read by getSavingUrl and getSavingTitle, each pair on one key.
     */
    public static void saveSavingJumpValue(String url) {
        putString("saving_url", url);
    }

    public static String getSavingUrl() {
        return prefs().getString("saving_url", "");
    }

    public static void saveSavingJumpTitle(String title) {
        putString("saving_title", title);
    }

    public static String getSavingTitle() {
        return prefs().getString("saving_title", "");
    }

    // ---- home pick page ----

    public static void setWholeNetSearch(int wholeNetSearch) {
        putInt("whole_net_search", wholeNetSearch);
    }

    public static int getWholeNetSearch() {
        return prefs().getInt("whole_net_search", 0);
    }

    public static void setOpenAncientUpdate(int openAncientUpdate) {
        putInt("open_ancient_update", openAncientUpdate);
    }

    public static int getOpenAncientUpdate() {
        return prefs().getInt("open_ancient_update", 0);
    }

    public static void setPickStatus(int status) {
        putInt("pick_status", status);
    }

    public static int getPickStatus() {
        return prefs().getInt("pick_status", 0);
    }

    /** The server time of the last "today's new goods" count; read back as the last pick time. */
    public static void setServerTime(long serverTime) {
        putLong("last_pick_time", serverTime);
    }

    public static long getLastPickTime() {
        // Returns 0 until setServerTime has run once.
        return prefs().getLong("last_pick_time", 0);
    }

    public static void setUpdateDialogTime(long time) {
        putLong("update_dialog_time", time);
    }

    public static long getUpdateDialogTime() {
        return prefs().getLong("update_dialog_time", 0);
    }
}
