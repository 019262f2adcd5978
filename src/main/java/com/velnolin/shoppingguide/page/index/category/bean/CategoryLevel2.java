/*
 * Holds one row of a level-2 category page; CategoryLevel2PageFg picks its layout and span from
 * item_type.
 */
package com.velnolin.shoppingguide.page.index.category.bean;

/**
 * One row of a level-2 category page: item_type 4 title, 2 banner, 1 sub-class icon.
 */
public class CategoryLevel2 {

    private int parentPosition;
    private int c_id;
    /**
     * 1 gives the icon layout and one grid span, 2 the banner layout; any other value gets the
     * title layout and no tap.
     */
    private int item_type;
    /**
     * Image loaded for icon and banner rows.
     */
    private String pic;
    private String title;
    /**
     * Passed as the dispatch type on tap, with jump_value as its url.
     */
    private int jump_type;
    private String jump_value;

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
