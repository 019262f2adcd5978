package com.velnolin.shoppingguide.page.index.category2.bean;

/**
 * A level-2 row of the new category reply: type 1 banner, 2 title, 3 icon, 4 empty.
 */
public class CategoryLevel2 {

    /**
     * Field names are the JSON keys. CategoryLevel2Fragment reads these rows back with Gson, so
     * renaming a field, label_img and label_name included, breaks that read.
     */
    private int type;
    private String image;
    private String name;
    private String label_img;
    private String label_name;

    /**
     * Only type 3 gets a single grid span in CategoryLevel2Fragment.
     */
    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getLabel_img() {
        return label_img;
    }

    public String getLabel_name() {
        return label_name;
    }
}
