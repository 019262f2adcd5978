/*
 * Number display helpers. format strips needless trailing zeros from numeric text, abbreviate
 * writes counts of ten thousand or more in units of 万 through format, and the other named methods
 * only delegate to these two. Text that does not parse as a number passes through unchanged.
 */
package com.velnolin.shoppingguide.util.format;

import java.math.BigDecimal;
import java.util.Random;

/**
 * 数值显示格式：价格去掉多余的 0，数量满一万写作“x.x万”，以及取整与随机下标
 */
public class PriceFormatter {

    private static final Random RANDOM = new Random();

    /** 数值字符串去掉小数末尾的 0（"20.0" → "20"，"113.20" → "113.2"）；非数值原样返回 */
    public static String format(String value) {
        if (value == null) {
            return "";
        }
        String s = value.trim();
        try {
            BigDecimal d = new BigDecimal(s);
            // Zero is answered directly, so any zero such as "0.00" prints as "0".
            if (d.signum() == 0) {
                return "0";
            }
            return d.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Returns the untrimmed original, not the trimmed text.
            return value;
        }
    }

    public static String format(long value) {
        return format("" + value);
    }

    public static String format(double value) {
        // Double.toString may produce scientific form, such as "1.0E7", which BigDecimal still
        // parses and which prints as "10000000".
        return format("" + value);
    }

    public static String formatPrice(String value) {
        return format(value);
    }

    public static String formatText(String value) {
        return format(value);
    }

    /** 数量：满一万写作“x.x万”（保留一位小数，去掉末尾的 0），否则原样；非数值原样返回 */
    public static String abbreviate(String count) {
        if (count == null) {
            return "";
        }
        try {
            BigDecimal d = new BigDecimal(count.trim());
            if (d.compareTo(BigDecimal.valueOf(10000)) >= 0) {
                // Rounds to one decimal, half up. For example, 12345 gives 1.2, written "1.2万";
                // 10000 gives "1万"; 99960 gives 10.0, written "10万".
                BigDecimal w = d.divide(BigDecimal.valueOf(10000), 1, BigDecimal.ROUND_HALF_UP);
                return format(w.toPlainString()) + "万";
            }
            return format(d.toPlainString());
        } catch (NumberFormatException e) {
            return count;
        }
    }

    public static String formatCount(String count) {
        return abbreviate(count);
    }

    public static String formatSellNum(String count) {
        return abbreviate(count);
    }

    public static String formatSalesNum(String count) {
        return abbreviate(count);
    }

    public static String formatSaleCount(long count) {
        return abbreviate("" + count);
    }

    public static String formatValue(long count) {
        return abbreviate("" + count);
    }

    /** 四舍五入取整 */
    public static long round(double value) {
        return Math.round(value);
    }

    /** 向上取整 */
    public static int roundUp(double value) {
        return (int) Math.ceil(value);
    }

    public static double ceilValue(double value) {
        return Math.ceil(value);
    }

    /** [min, max) 内的随机下标 */
    public static int randomIndex(int min, int max) {
        // An empty or reversed range returns min, because nextInt would throw on a bound of zero
        // or less.
        return max <= min ? min : min + RANDOM.nextInt(max - min);
    }
}
