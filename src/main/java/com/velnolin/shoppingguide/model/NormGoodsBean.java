/*
 * Holds one goods item of a list reply and exposes getters only; with no setters or constructor,
 * its fields are filled reflectively when a ResponseGoods list is parsed, and fields the reply
 * lacks stay null or 0.
 */
package com.velnolin.shoppingguide.model;

/**
 * 普通商品列表项
 */
public class NormGoodsBean {

    private String id;
    private String image;
    private String title;
    private int is_video;
    /** 活动类型：2 淘抢购，3 聚划算 */
    private int huodong_type;
    private int is_tmall;
    private String original_price;
    private String price;
    private String price_tag;
    /** 券面额，"0" 为无券 */
    private String coupon_value;
    private String sell_num;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getIs_video() {
        return is_video;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    /**
     * Returns the raw text, so a no-coupon check has to compare it with "0" as a string; a reply
     * that omits the field gives null, which that comparison does not match and which needs its
     * own case.
     */
    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }
}
