/*
 * Holds one detail picture's url with its width and height, read-only through getters; unset sizes
 * read as 0 and an unset url as null.
 */
package com.velnolin.shoppingguide.page.detail.bean;

/** One detail picture (details/detail-img). */
public class DetailPicBean {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
