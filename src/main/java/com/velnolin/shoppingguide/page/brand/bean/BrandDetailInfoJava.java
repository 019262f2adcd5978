/*
 * Mutable data holder for one brand's detail: three int counts, a double discount, four text
 * fields, a list of label strings and a list of BrandHotPushBean entries, all reached through
 * plain getters and setters.
 */
package com.velnolin.shoppingguide.page.brand.bean;

import java.util.List;

public class BrandDetailInfoJava {

    private int fansNum;
    private int recentSale;
    /**
     * maxQuanJia is an int while discount is a double, so only discount can hold a fractional
     * value.
     */
    private int maxQuanJia;
    private double discount;
    private String brandLogo;
    private String brandName;
    private String brandWenan;
    private String brandDes;
    /**
     * Both lists are stored and returned as the same reference the setter received, with no copy,
     * so changes made to that list elsewhere show up here too; either list is null until set.
     */
    private List<String> label;
    /**
     * hotPush uses the same BrandHotPushBean element type that BrandListItemData holds, so one
     * entry class serves both the detail and the list data.
     */
    private List<BrandHotPushBean> hotPush;

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getRecentSale() {
        return recentSale;
    }

    public void setRecentSale(int recentSale) {
        this.recentSale = recentSale;
    }

    public int getMaxQuanJia() {
        return maxQuanJia;
    }

    public void setMaxQuanJia(int maxQuanJia) {
        this.maxQuanJia = maxQuanJia;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandWenan() {
        return brandWenan;
    }

    public void setBrandWenan(String brandWenan) {
        this.brandWenan = brandWenan;
    }

    public String getBrandDes() {
        return brandDes;
    }

    public void setBrandDes(String brandDes) {
        this.brandDes = brandDes;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }


    public List<BrandHotPushBean> getHotPush() {
        return hotPush;
    }

    public void setHotPush(List<BrandHotPushBean> hotPush) {
        this.hotPush = hotPush;
    }
}
