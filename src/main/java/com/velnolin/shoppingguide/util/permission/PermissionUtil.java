/*
 * Checks and requests runtime permissions. missing collects the permissions not yet granted,
 * hasPermissions is true when none are missing, and requestPermissions asks only for the missing
 * ones under REQUEST_CODE.
 */
package com.velnolin.shoppingguide.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查与申请
 */
public class PermissionUtil {

    /**
     * The activity's permission-result callback receives this code with the answer.
     */
    public static final int REQUEST_CODE = 10001;

    /** 全部已授予 */
    public static boolean hasPermissions(Activity activity, String[] permissions) {
        return missing(activity, permissions).isEmpty();
    }

    /** 申请尚未授予的权限 */
    public static void requestPermissions(Activity activity, String[] permissions) {
        List<String> missing = missing(activity, permissions);
        // No request is made when nothing is missing, which includes an empty array.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public static void checkAndRequest(Activity activity, String[] permissions) {
        // A null activity is ignored.
        if (activity != null && !hasPermissions(activity, permissions)) {
            requestPermissions(activity, permissions);
        }
    }

    private static List<String> missing(Activity activity, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        return list;
    }
}
