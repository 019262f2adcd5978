/*
 * Runs each APK download on its own background thread, then returns to the main thread to record
 * the result, optionally open the installer, notify the listener and stop. The listener field is
 * written by AppUpdater.startDownload and read once per successful download. Each start is stopped
 * by its own startId, and a failed download records nothing but still stops.
 */
package com.velnolin.shoppingguide.util.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.velnolin.shoppingguide.util.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 安装包下载服务：按 "download_task_bean"（ApkDownloadRequest）下载并校验 MD5，记下路径；
 * 非静默下载完成后打开安装界面
 */
public class DownloadApkService extends Service {

    /**
     * Set by AppUpdater.startDownload and read on the main thread after each successful download;
     * it is not cleared here, so it keeps receiving results until replaced.
     */
    static volatile AppUpdater.DownloadListener listener;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent, a missing request or a request without URL stops this start at once with
        // nothing downloaded.
        final ApkDownloadRequest request = intent == null ? null
                : (ApkDownloadRequest) intent.getSerializableExtra("download_task_bean");
        if (request == null || request.getDownloadUrl() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            final File apk = download(request);
            // The result is handled on the main thread, so the listener callback and the installer
            // start run there.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (apk != null) {
                    ApkPathUtil.saveApk(apk.getAbsolutePath(), request.getVersionCode());
                    // Silent downloads are only recorded, so the installer can be opened later
                    // from the saved path.
                    if (!request.isSilent()) {
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(install);
                    }
                    // Copied to a local once so the null check and the call use the same listener
                    // even if the field changes in between.
                    AppUpdater.DownloadListener l = listener;
                    if (l != null) {
                        l.onDownloaded(apk.getAbsolutePath());
                    }
                }
                // Runs whether or not the download succeeded; stopSelf(startId) stops the service
                // only if no newer start has arrived, so a second download still in progress keeps
                // it running.
                stopSelf(startId);
            });
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * Streams the response into the named file in the APK directory, overwriting any existing one,
     * then checks the MD5 if one was given; returns null on an HTTP error, missing body, exception
     * or digest mismatch.
     */
    private File download(ApkDownloadRequest request) {
        File dir = ApkPathUtil.getApkDir();
        // The mkdirs result is not checked; a directory that cannot be created shows up as an
        // exception when the output stream opens, caught below.
        dir.mkdirs();
        String name = request.getFileName() != null ? request.getFileName() : "update.apk";
        File file = new File(dir, name);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(request.getDownloadUrl()).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                LogUtil.e("DownloadApkService--download-->" + response.code());
                return null;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
        } catch (Exception e) {
            LogUtil.e("DownloadApkService--download-->" + e);
            return null;
        }
        String md5 = request.getMd5();
        // md5 returns an empty string when hashing fails, which never equals a non-empty expected
        // value, so an unreadable file counts as a mismatch and is deleted.
        if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(UpdateNetworkUtil.md5(file))) {
            LogUtil.e("DownloadApkService--md5 mismatch-->" + name);
            file.delete();
            return null;
        }
        return file;
    }
}
