/*
 * Plain holder for a title and subtitle, attached to a BrandListItem through setLevelOne; its
 * fields are package-private, so same-package code can set them directly.
 */
package com.velnolin.shoppingguide.page.brand.model;

public class BrandLevelOneInfo {

    String title;
    String subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
