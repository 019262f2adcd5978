/*
 * Caches the goods cards of the feed's first page as LitePal rows of plain text, so they can be
 * drawn at once and replaced when fresh data arrives. All seven fields are Strings with plain
 * accessors, so prices, coupon amounts and sales counts keep whatever text was saved.
 */
package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * A goods card of the home feed's first page, kept to show before the feed loads.
 */
public class Today_Goods_News extends DataSupport {

    private String image;
    private String coupon_value;
    /**
     * Two identifiers are kept and neither is unique, so saving a new first page over old rows
     * keeps both sets; clearing the table before saving leaves exactly one page.
     */
    private String goods_id;
    private String g_id;
    private String original_price;
    private String sell_num;
    private String title;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
