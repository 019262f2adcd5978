/*
 * Entry points for the update flow: checkUpdate asks the server whether a newer version exists and
 * reports back on the main thread. startDownload hands an ApkDownloadRequest to
 * DownloadApkService, and installApk opens the system package installer for a file already on
 * disk. The download listener travels through a static field on the service rather than the
 * Intent, so only the most recently passed listener is kept.
 */
package com.velnolin.shoppingguide.util.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.velnolin.shoppingguide.model.response.ResponseAppUpdate;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 应用升级：查询升级信息、下载与安装安装包
 */
public class AppUpdater {

    /** 升级查询结果 */
    public interface UpdateCallback {
        /** 查询失败（网络错误或无数据），本次不处理升级 */
        void onUpdateSkipped();

        /**
         * Called only when the response has status 0 and non-null data; every other outcome,
         * errors included, goes to onUpdateSkipped.
         */
        void onUpdateResponse(ResponseAppUpdate response);
    }

    /** 安装包下载完成 */
    public interface DownloadListener {
        void onDownloaded(String apkPath);
    }

    /**
     * 查询升级信息（getAppUpdate）
     *
     * @param requestCode 调用方：60001 个人中心手动检查，60002 首页自动检查
     */
    public static void checkUpdate(Activity activity, int versionCode, String versionName,
                                   final UpdateCallback callback, final int requestCode) {
        Map<String, Object> params = new HashMap<>();
        // The version code is turned into a string and both values are URL-encoded before going
        // into the request body.
        params.put("version_code", ParamAssemble.urlEncode("" + versionCode));
        params.put("version_name", ParamAssemble.urlEncode(versionName));
        ApiClient.create2("http://mapi.shopguide.example/")
                .getAppUpdate(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null response, non-zero status or missing data all count as a skip, so
                    // each completed check ends in exactly one of the two callbacks.
                    if (response != null && response.getStatus() == 0 && response.getData() != null) {
                        callback.onUpdateResponse(response);
                    } else {
                        callback.onUpdateSkipped();
                    }
                }, throwable -> {
                    // requestCode is used only here, to tag the failure log with the caller whose
                    // check failed.
                    LogUtil.e("AppUpdater--checkUpdate-" + requestCode + "-->" + throwable);
                    callback.onUpdateSkipped();
                });
    }

    /** 启动下载服务下载安装包；下载完成后回调 listener（可为 null） */
    public static void startDownload(Activity activity, ApkDownloadRequest request, DownloadListener listener) {
        // Set before the service starts; a later call replaces it, so only the latest caller is
        // notified, and passing null clears it.
        DownloadApkService.listener = listener;
        Intent intent = new Intent(activity, DownloadApkService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("download_task_bean", request);
        intent.putExtras(bundle);
        activity.startService(intent);
    }

    /** 打开系统安装界面安装 apk */
    public static void installApk(Activity activity, String apkPath) {
        // Nothing but a log line happens when the path is null or not an existing regular file.
        if (apkPath == null || !new File(apkPath).isFile()) {
            LogUtil.e("AppUpdater--installApk--no file-->" + apkPath);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
