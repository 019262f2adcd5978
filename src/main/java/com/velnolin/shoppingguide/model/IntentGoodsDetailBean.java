/*
 * Gathers a goods item's identifiers, display text and entry context into one mutable Serializable
 * holder, so the whole set can be handed to a detail screen as a single extra. Every field has a
 * plain getter and setter that store and return the value with no check or conversion, so whatever
 * a caller sets, including null, is what the receiver reads.
 */
package com.velnolin.shoppingguide.model;

import java.io.Serializable;

/**
 * 打开商品详情时传递的商品数据
 */
public class IntentGoodsDetailBean implements Serializable {

    /**
     * Three separate identifiers are kept side by side; nothing here ties them together or
     * requires any of them, so the receiver chooses which to use and must cope with the others
     * being null.
     */
    private String id;
    private String dtkGoodsId;
    private String tbGoodsId;
    private int goodsType;
    private String image;
    private String goodsName;
    /**
     * Prices and counts stay as text, so their formatting survives unchanged, but any arithmetic
     * needs parsing that handles null or non-numeric text.
     */
    private String price;
    private String coupon_value;
    private String sell_num;
    private int fromType;
    private String origin;
    private String intentFromStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDtkGoodsId() {
        return dtkGoodsId;
    }

    public void setDtkGoodsId(String dtkGoodsId) {
        this.dtkGoodsId = dtkGoodsId;
    }

    public String getTbGoodsId() {
        return tbGoodsId;
    }

    public void setTbGoodsId(String tbGoodsId) {
        this.tbGoodsId = tbGoodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getIntentFromStr() {
        return intentFromStr;
    }

    public void setIntentFromStr(String intentFromStr) {
        this.intentFromStr = intentFromStr;
    }
}
