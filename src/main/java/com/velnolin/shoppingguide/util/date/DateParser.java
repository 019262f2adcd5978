package com.velnolin.shoppingguide.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 解析服务端时间文字（yyyy-MM-dd HH:mm:ss）为秒级时间戳
 */
public class DateParser {

    /** 0 when the text is not such a time. */
    public static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
