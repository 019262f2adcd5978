package com.velnolin.shoppingguide.ui.widget.popshare.download;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a picture from the network into the app's pictures folder under fileName, off the main
 * thread; the tips (when not blank) are shown as toasts: savingTip at the start, then successTip
 * or failTip.
 */
public class ImageDownloader {

    public static void download(final Activity activity, final String url, final String fileName,
                                final String successTip, final String failTip, final String savingTip) {
        toast(activity, savingTip);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = save(activity, url, fileName);
                toast(activity, ok ? successTip : failTip);
            }
        }).start();
    }

    private static boolean save(Activity activity, String url, String fileName) {
        // Falls back to internal storage when external storage is unavailable. Neither
        // app-specific folder needs a storage permission on API 19 and later.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // If the folder can't be made, opening the file below fails and the fail tip shows.
        dir.mkdirs();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read signals the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void toast(Activity activity, final String tip) {
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        // Called from both the caller's thread and the worker thread, and toasts must be shown on
        // the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(tip);
            }
        });
    }
}
