/*
 * Appends ShoppingGuide/<version> app_id/<id> to the given user agent after a space; with null the
 * result begins directly with ShoppingGuide/.
 */
package com.velnolin.shoppingguide.util.web;

import com.velnolin.shoppingguide.util.common.AccountUtils;

/**
 * 网页 User-Agent：在系统默认值后追加应用 id 与版本
 */
public class UserAgentUtil {

    public static String buildUserAgent(String defaultUserAgent) {
        return (defaultUserAgent == null ? "" : defaultUserAgent + " ")
                + "ShoppingGuide/" + AccountUtils.getAppVersion() + " app_id/" + AccountUtils.getAppId();
    }
}
