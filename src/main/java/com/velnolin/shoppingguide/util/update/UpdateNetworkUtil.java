/*
 * Decides whether the APK recorded by ApkPathUtil can be installed without downloading again: the
 * saved version code must equal the latest one in the update info, the file must exist, and its
 * MD5 must match when one is given. md5 is also used by DownloadApkService for its post-download
 * check.
 */
package com.velnolin.shoppingguide.util.update;

import com.velnolin.shoppingguide.model.db.Update_Info_Bean;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 新版本安装包是否已下载完好（无需再用流量下载）
 */
public class UpdateNetworkUtil {

    public static boolean isApkDownloaded(Update_Info_Bean updateInfo) {
        if (updateInfo == null || ApkPathUtil.getApkVersionCode() != updateInfo.getLatest_version_code()) {
            return false;
        }
        File apk = new File(ApkPathUtil.getApkPath());
        // When nothing has been saved or the file was deleted, isFile is false and the download is
        // treated as absent.
        if (!apk.isFile()) {
            return false;
        }
        String md5 = updateInfo.getMd5_file();
        return md5 == null || md5.isEmpty() || md5.equalsIgnoreCase(md5(apk));
    }

    public static boolean isWifiAvailable(Update_Info_Bean updateInfo) {
        // Returns exactly what isApkDownloaded returns; no network state is read.
        return isApkDownloaded(updateInfo);
    }

    /**
     * Reads the file in 8 KB chunks and returns the 32-character lowercase hex digest, two digits
     * per byte via %02x; any failure, such as a missing file, yields an empty string.
     */
    static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
