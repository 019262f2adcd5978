/*
 * Records one opened goods detail as a LitePal row, holding the text needed to redraw it in a
 * history list plus a long browsing_time. Prices, sales and the coupon amount stay as text exactly
 * as set, while the numeric timestamp lets rows be ordered, for example newest first with
 * order("browsing_time desc").
 */
package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/** A goods detail the user opened (a footprint), with when. */
public class Foot_Goods_Local extends DataSupport {

    /**
     * No uniqueness is declared on detail_id or goods_id, so saving the same goods twice gives two
     * rows unless the earlier one is updated or deleted first.
     */
    private String detail_id;
    private String goods_id;
    private String title;
    private String image;
    private String price;
    private String original_price;
    private String sell_num;
    private String quan_price;
    private long browsing_time;

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getQuan_price() {
        return quan_price;
    }

    public void setQuan_price(String quan_price) {
        this.quan_price = quan_price;
    }

    public long getBrowsing_time() {
        return browsing_time;
    }

    public void setBrowsing_time(long browsing_time) {
        this.browsing_time = browsing_time;
    }
}
