/*
 * Read-only holder of one goods cell's id, title, picture url and price, all kept as Strings, so a
 * missing price stays null.
 */
package com.velnolin.shoppingguide.page.detail.bean;

/** One recommended or hot-sale goods (details/recommend-list). */
public class DetailRecommendBean {
    private String id;
    private String title;
    private String pic;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }
}
