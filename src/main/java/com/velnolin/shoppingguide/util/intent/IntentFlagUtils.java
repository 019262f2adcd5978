package com.velnolin.shoppingguide.util.intent;

/**
 * @desc 标识工具类
 **/

public class IntentFlagUtils {

    /**
     * 标识判断
     *
     * @param flag
     *         标识
     */
    public static int flagOf(String flag) {
        if (flag.equals("")) {
            return 0;
        } else {
            return 1;
        }
    }
}
