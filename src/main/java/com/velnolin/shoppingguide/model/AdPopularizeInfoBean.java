package com.velnolin.shoppingguide.model;

/**
 * How the home's floating ad shows: close button (1 shown), close rule (1 = once a day, 3 = stays
 * after a tap), which item (1 first, 2 random), and the server time.
 */
public class AdPopularizeInfoBean {

    /**
     * With no setters or constructor, these fields can be filled only by reflection, so a renamed
     * field stops being filled.
     */
    private long server_time;
    private int emptyList;
    /**
     * Numbers not set read 0, which matches none of the listed values.
     */
    private int close_btn;
    private int close_after;
    private int content_source;
    private int img_width;

    public long getServer_time() {
        return server_time;
    }

    public int getEmptyList() {
        return emptyList;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public int getClose_after() {
        return close_after;
    }

    public int getContent_source() {
        return content_source;
    }

    public int getImg_width() {
        return img_width;
    }
}
