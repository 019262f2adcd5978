/*
 * Keeps where update packages are saved and, in a private SharedPreferences file, the path and
 * version code of the last finished download, which the download service writes and the update
 * check reads.
 */
package com.velnolin.shoppingguide.util.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnolin.shoppingguide.GuideApplication;

import java.io.File;

/**
 * 已下载安装包的位置：下载目录，以及最近一次下载完成的安装包路径与版本号
 */
public class ApkPathUtil {

    private static SharedPreferences prefs() {
        return GuideApplication.getContext().getSharedPreferences("apk_download", Context.MODE_PRIVATE);
    }

    static File getApkDir() {
        Context context = GuideApplication.getContext();
        File dir = context.getExternalFilesDir("apk");
        // getExternalFilesDir returns null when external storage is unavailable, so the
        // app-private files directory is the fallback.
        return dir != null ? dir : new File(context.getFilesDir(), "apk");
    }

    /** 最近一次下载完成的安装包路径，没有为空串 */
    public static String getApkPath() {
        return prefs().getString("apk_path", "");
    }

    static int getApkVersionCode() {
        // 0 when nothing has been saved yet.
        return prefs().getInt("apk_version_code", 0);
    }

    static void saveApk(String path, int versionCode) {
        // Both keys are set in one edit so path and version stay paired; apply writes to disk
        // asynchronously.
        prefs().edit().putString("apk_path", path).putInt("apk_version_code", versionCode).apply();
    }
}
