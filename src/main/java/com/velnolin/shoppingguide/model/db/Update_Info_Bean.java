/*
 * Holds the latest update info both as the data of ResponseAppUpdate and as a stored LitePal row.
 * With getters only, its values come from parsing or from LitePal loading a row.
 */
package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 应用升级信息（本地保存最近一次的升级信息）
 */
public class Update_Info_Bean extends DataSupport {

    private int time;
    private int cycle;
    /**
     * is_force is an Integer, unlike its int neighbours, so it is null when the reply omits it;
     * comparing it with an int unboxes it and throws NullPointerException in that case.
     */
    private Integer is_force;
    private int is_remember;
    private int latest_version_code;
    private String latest_version_name;
    private String update_description;
    private String apk_name;
    private String apk_download;
    private String md5_file;

    public int getTime() {
        return time;
    }

    public int getCycle() {
        return cycle;
    }

    public Integer getIs_force() {
        return is_force;
    }

    public int getIs_remember() {
        return is_remember;
    }

    public int getLatest_version_code() {
        return latest_version_code;
    }

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public String getUpdate_description() {
        return update_description;
    }

    public String getApk_name() {
        return apk_name;
    }

    public String getApk_download() {
        return apk_download;
    }

    public String getMd5_file() {
        return md5_file;
    }
}
