/*
 * Time helpers on second-based server timestamps: the state of a sale, a countdown string, checks
 * on elapsed time and calendar days, and unit conversion. dayNumber turns a timestamp into a local
 * day index, so day checks follow the device's time zone.
 */
package com.velnolin.shoppingguide.util.format;

import java.util.Calendar;

/**
 * 时间判断与倒计时文字；时间戳单位为秒（服务端时间）
 */
public class DateUtil {

    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_ON_SALE = 1;
    public static final int STATE_ENDED = 2;

    /** 0 未开始（now &lt; start），1 进行中，2 已结束（now &gt;= end） */
    public static int getCountdownState(long start, long now, long end) {
        // At the boundaries, now equal to start counts as on sale and now equal to end counts as
        // ended.
        if (now < start) {
            return STATE_NOT_STARTED;
        }
        if (now < end) {
            return STATE_ON_SALE;
        }
        return STATE_ENDED;
    }

    /** 倒计时秒数写作“x天x小时x分”（省略为 0 的前导单位） */
    public static String formatCountdown(long seconds) {
        // Leftover seconds are dropped. For example, 90061 gives 1 day, then 3661 / 3600 = 1 hour,
        // then 61 / 60 = 1 minute, written "1天1小时1分". Anything under a minute gives "0分".
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分");
        return sb.toString();
    }

    /** now 所在日比 last 所在日晚超过 days 天（按本地日期） */
    public static boolean isOverDays(long last, long now, int days) {
        return dayNumber(now) - dayNumber(last) > days;
    }

    /** 自 last 起已满 cycle 天 */
    public static boolean isDue(long last, long now, int cycle) {
        return now - last >= cycle * 86400L;
    }

    /** 两个秒级时间相差不到 windowMillis 毫秒 */
    public static boolean isWithin(long fromSeconds, long toSeconds, long windowMillis) {
        return Math.abs(toSeconds - fromSeconds) * 1000L < windowMillis;
    }

    public static long hoursToMillis(int hours) {
        return hours * 3600L * 1000L;
    }

    private static long dayNumber(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000L);
        long offset = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        // Adding the zone and daylight offsets before dividing counts local midnights. At UTC+8,
        // timestamp 0 becomes 28,800,000 ms and falls in day 0. floorDiv keeps times before 1970
        // on the correct day.
        return Math.floorDiv(seconds * 1000L + offset, 86400000L);
    }
}
