/*
 * Keeps a floating ad as a LitePal row, where each field becomes a column of the same name and an
 * instance is written with save() and read back through LitePal queries. The accessors store and
 * return values unchanged. Renaming or retyping a field changes its column, and LitePal applies
 * that to an existing database only after the schema version is raised.
 */
package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * A floating ad of the home as stored (ad_type 90002), with how often it was shown (show_time) and the server time of its last showing.
 */
public class Ad_Popularize_Data extends DataSupport {

    /**
     * ad_id is the server's identifier and is separate from the id column LitePal adds to each
     * table, so saving the same ad twice yields two rows with equal ad_id.
     */
    private int ad_id;
    private String title;
    private String img_url;
    private int content_type;
    private String content;
    /**
     * Width and height are ints, so a ratio taken from them needs a float cast: 300 / 400 is 0 in
     * integer arithmetic, while 300f / 400 is 0.75; a height of 0 also has to be guarded before
     * dividing.
     */
    private int img_width;
    private int img_height;
    private int open_type;
    private int ad_type;
    private int jump_tag;
    private String jump_title;
    private int jump_type;
    private String jump_value;
    private String jump_sub_column;
    /**
     * LitePal's update() skips fields that hold their type's default, so writing show_time back to
     * 0 only takes effect through setToDefault("show_time").
     */
    private int show_time;
    private long server_time;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImg_width() {
        return img_width;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getJump_tag() {
        return jump_tag;
    }

    public void setJump_tag(int jump_tag) {
        this.jump_tag = jump_tag;
    }

    public String getJump_title() {
        return jump_title;
    }

    public void setJump_title(String jump_title) {
        this.jump_title = jump_title;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public String getJump_sub_column() {
        return jump_sub_column;
    }

    public void setJump_sub_column(String jump_sub_column) {
        this.jump_sub_column = jump_sub_column;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
