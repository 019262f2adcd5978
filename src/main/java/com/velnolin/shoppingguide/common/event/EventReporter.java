/*
 * Reports an event only by writing its name to the app log through LogUtil.
 */
package com.velnolin.shoppingguide.common.event;

import com.velnolin.shoppingguide.util.log.LogUtil;

/**
 * 应用事件上报，写入应用日志
 */
public class EventReporter {

    public static void report(String event) {
        LogUtil.info("EventReporter--report-->" + event);
    }
}
