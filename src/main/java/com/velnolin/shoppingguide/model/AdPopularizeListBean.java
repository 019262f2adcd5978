/*
 * Holds one floating ad in private fields exposed by getters only, with no setters.
 */
package com.velnolin.shoppingguide.model;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * One floating ad: its image, what it opens (content_type 2 goods id, 1 web address, or its
 * jump).
 */
public class AdPopularizeListBean {

    private int ad_id;
    private String title;
    private String img_url;
    private int content_type;
    private String content;
    /**
     * The two image dimensions are ints that stay 0 when not set.
     */
    private int img_width;
    private int img_height;
    private int open_type;
    /**
     * The jump object stays null when none was set.
     */
    private JumpBean jump;

    public int getAd_id() {
        return ad_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getContent() {
        return content;
    }

    public int getImg_width() {
        return img_width;
    }

    public int getImg_height() {
        return img_height;
    }

    public int getOpen_type() {
        return open_type;
    }

    public JumpBean getJump() {
        return jump;
    }
}
