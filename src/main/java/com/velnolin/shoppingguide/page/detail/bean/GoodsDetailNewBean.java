/*
 * Read-only holder of one goods' detail fields, each exposed by a getter named after it. Prices,
 * sales and coupon amounts are kept as Strings, so any arithmetic needs parsing first, as
 * PriceInfo.hasCoupon does. Unassigned String and List fields read as null and the int and long
 * fields as 0, so callers must handle both before display.
 */
package com.velnolin.shoppingguide.page.detail.bean;

import java.util.List;

/** The goods of the detail page (details/details). */
public class GoodsDetailNewBean {
    private String id;
    private String goods_id;
    private int is_tmall;
    private String goods_price_type;
    /**
     * Picture urls, labels and tags are lists that may be null; the getters hand back the held
     * list itself, so changes made by a caller show up here.
     */
    private List<String> pic_list;
    private List<String> label;
    private String title;
    private String goods_price_text;
    /**
     * price, sell_num and original_price are text; a value such as "12.50" must be parsed before
     * it can be compared or summed.
     */
    private String price;
    private String sell_num;
    private String original_price;
    private List<String> goods_tag;
    private String quan_price;
    private String quan_start_time;
    private String quan_time;
    private String url;
    private long start_time;
    private long goods_end_time;
    private String goods_quan_text;
    private String details;
    private String store;
    private int collected;
    private String goods_button_text;
    private String code_url;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public List<String> getGoods_tag() {
        return goods_tag;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getQuan_start_time() {
        return quan_start_time;
    }

    public String getQuan_time() {
        return quan_time;
    }

    public String getUrl() {
        return url;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public String getGoods_quan_text() {
        return goods_quan_text;
    }

    public String getDetails() {
        return details;
    }

    public String getStore() {
        return store;
    }

    public int getCollected() {
        return collected;
    }

    public String getGoods_button_text() {
        return goods_button_text;
    }

    public String getCode_url() {
        return code_url;
    }
}
