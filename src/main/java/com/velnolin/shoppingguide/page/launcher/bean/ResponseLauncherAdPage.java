package com.velnolin.shoppingguide.page.launcher.bean;

import java.util.List;

/**
 * Server reply of home/flash-screen: the launch ads.
 */
public class ResponseLauncherAdPage {

    private int status;
    /**
     * Null when the reply has no data key, and possibly empty when there is no ad.
     */
    private List<LauncherAdBean> data;

    public int getStatus() {
        return status;
    }

    public List<LauncherAdBean> getData() {
        return data;
    }
}
