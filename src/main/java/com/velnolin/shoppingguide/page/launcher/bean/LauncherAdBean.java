package com.velnolin.shoppingguide.page.launcher.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

/** A launch ad: its image, how many seconds it shows, where a tap on it goes. */
public class LauncherAdBean {

    /**
     * In seconds. A key missing from the reply leaves 0 here and null in the other fields.
     */
    private int show_time;
    private String img_url;
    private JumpBean jump;

    public int getShow_time() {
        return show_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public JumpBean getJump() {
        return jump;
    }
}
