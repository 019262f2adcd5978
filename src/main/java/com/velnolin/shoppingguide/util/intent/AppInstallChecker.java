/*
 * Reports whether a package is present on the device by asking the PackageManager for its
 * application info. A NameNotFoundException means the package is absent, and a null or empty name
 * counts as absent without any lookup.
 */
package com.velnolin.shoppingguide.util.intent;

import android.content.pm.PackageManager;

import com.velnolin.shoppingguide.GuideApplication;

/**
 * @desc 第三方APP安装检测
 **/

public class AppInstallChecker {
    /**
     * 查询手机内是否安装应用（packagename）
     *
     * @param packagename
     *         包名
     * @return 结果
     */
    public static boolean isInstalled(String packagename) {
        boolean found = true;
        if (packagename == null || "".equals(packagename))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
            // data, so those count as installed here.
            GuideApplication.getContext().getPackageManager()
                    .getApplicationInfo(packagename,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }
}
