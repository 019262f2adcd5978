/*
 * Writes messages to the Android log under one tag at debug, info or error level. debug, log and
 * print forward to d; error and logError forward to e.
 */
package com.velnolin.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志工具：应用的调试、信息与错误日志
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void d(String msg) {
        // String.valueOf turns a null message into "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void print(String msg) {
        d(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void logError(String msg) {
        e(msg);
    }
}
