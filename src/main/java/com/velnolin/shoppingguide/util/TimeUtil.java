package com.velnolin.shoppingguide.util;

/**
 * 服务端时间：记下服务端时间与本机时间之差，按服务端时间给出当前时间（秒）
 */
public class TimeUtil {

    private static volatile long offsetSeconds;

    public static void setServerTime(long serverSeconds) {
        if (serverSeconds > 0) {
            offsetSeconds = serverSeconds - System.currentTimeMillis() / 1000;
        }
    }

    public static void saveServerTime(long serverSeconds) {
        setServerTime(serverSeconds);
    }

    /** 当前服务端时间（秒） */
    public static long now() {
        return System.currentTimeMillis() / 1000 + offsetSeconds;
    }

    public static long getCurrentTime() {
        return now();
    }

    public static long currentTime() {
        return now();
    }
}
