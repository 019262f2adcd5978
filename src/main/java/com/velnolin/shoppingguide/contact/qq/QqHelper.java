package com.velnolin.shoppingguide.contact.qq;

import com.velnolin.shoppingguide.util.log.LogUtil;

/**
 * 客服 QQ：号码已复制后的记录
 */
public class QqHelper {

    public static void onQqCopied(String qq) {
        // Only writes the number to the log; the copying is not done here.
        LogUtil.info("QqHelper--onQqCopied-->" + qq);
    }
}
