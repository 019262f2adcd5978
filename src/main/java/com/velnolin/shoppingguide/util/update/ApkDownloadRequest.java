/*
 * Carries one download job from the caller to the download service inside an Intent's extras as a
 * Serializable, so every field must stay serializable.
 */
package com.velnolin.shoppingguide.util.update;

import java.io.Serializable;

/**
 * 安装包下载任务：文件名、地址、MD5、版本号；silent 为静默下载（下载完不弹安装），force 为强制更新
 */
public class ApkDownloadRequest implements Serializable {

    /**
     * Name of the saved file inside the APK directory; when null the service saves as update.apk.
     */
    private String fileName;
    private String downloadUrl;
    /**
     * Expected digest, compared case-insensitively with the file's hex MD5; null or empty skips
     * the check.
     */
    private String md5;
    /**
     * Stored with the saved path after a successful download, and later compared with the latest
     * version code to decide whether that file can be reused.
     */
    private int versionCode;
    private boolean silent;
    private boolean force;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
