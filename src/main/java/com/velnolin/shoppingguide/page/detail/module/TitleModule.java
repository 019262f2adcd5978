/*
 * Gathers the title row's data: title, price and price type, original price, sales, coupon amount
 * and time, tags and points. Values are stored by plain setters without checks or conversion.
 * Getters exist only for title, price, sellNum, priceType, originalPrice, quanPrice, quanTime and
 * points; the other fields, such as goodsId, url, startTime and details, can be set but not read
 * back through this class.
 */
package com.velnolin.shoppingguide.page.detail.module;

import java.util.List;

/** Row 2 of the detail list: title, prices, coupon, sales and points. */
public class TitleModule {
    private String goodsId;
    private String origin;
    private int isTmall;
    private String tmallText;
    private String title;
    private String goodsPriceText;
    /**
     * Prices and sales are text kept exactly as given, e.g. "19.90" stays "19.90"; no rounding or
     * parsing happens here.
     */
    private String price;
    private String sellNum;
    private String priceType;
    private String originalPrice;
    /**
     * The tag list is stored by reference, so later changes to the caller's list show up here.
     */
    private List<String> goodsTags;
    private String quanPrice;
    private String quanTime;
    private String url;
    private long startTime;
    private long goodsEndTime;
    private String goodsQuanText;
    private String details;
    /**
     * A double that reads 0.0 until setPoints is called, so a read before the points are set gives
     * zero rather than a missing value.
     */
    private double points;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setIsTmall(int isTmall) {
        this.isTmall = isTmall;
    }

    public void setTmallText(String tmallText) {
        this.tmallText = tmallText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setGoodsPriceText(String goodsPriceText) {
        this.goodsPriceText = goodsPriceText;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setSellNum(String sellNum) {
        this.sellNum = sellNum;
    }

    public String getSellNum() {
        return sellNum;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setGoodsTags(List<String> goodsTags) {
        this.goodsTags = goodsTags;
    }

    public void setQuanPrice(String quanPrice) {
        this.quanPrice = quanPrice;
    }

    public String getQuanPrice() {
        return quanPrice;
    }

    public void setQuanTime(String quanTime) {
        this.quanTime = quanTime;
    }

    public String getQuanTime() {
        return quanTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setGoodsEndTime(long goodsEndTime) {
        this.goodsEndTime = goodsEndTime;
    }

    public void setGoodsQuanText(String goodsQuanText) {
        this.goodsQuanText = goodsQuanText;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public double getPoints() {
        return points;
    }
}
