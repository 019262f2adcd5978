/*
 * Mutable data holder for one entry of a brand list: brand text, counts, a discount, link fields,
 * a JumpBean and a list of BrandHotPushBean entries, all behind plain getters and setters with no
 * validation.
 */
package com.velnolin.shoppingguide.page.brand.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * 品牌优惠 列表项实体类
 */

public class BrandListItemData {

    private String brandDes;
    private double discount;
    private int maxQuanJia;
    private int recentSale;
    private int fansNum;
    /**
     * Unlike BrandDetailInfoJava, where label is a list of strings, label here is a single String,
     * so moving a value between the two classes needs a conversion that callers must supply.
     */
    private String label;
    private String brandId;
    private String brandLogo;
    private String brandName;
    /**
     * jumpType, pcjumpHref, mjumpHref and jump are independent fields; setting one never updates
     * the others, so nothing here keeps them consistent.
     */
    private int jumpType;
    private String pcjumpHref;
    private String mjumpHref;
    private String backgroundImg;
    /**
     * jump holds the given JumpBean reference, not a copy, so later changes to that object are
     * visible through getJump; it is null until set.
     */
    private JumpBean jump;
    /**
     * hotPush holds the same list reference the setter received; null and an empty list are both
     * possible, and this class does not tell them apart.
     */
    private List<BrandHotPushBean> hotPush;

    public String getBrandDes() {
        return brandDes;
    }

    public void setBrandDes(String brandDes) {
        this.brandDes = brandDes;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getMaxQuanJia() {
        return maxQuanJia;
    }

    public void setMaxQuanJia(int maxQuanJia) {
        this.maxQuanJia = maxQuanJia;
    }

    public int getRecentSale() {
        return recentSale;
    }

    public void setRecentSale(int recentSale) {
        this.recentSale = recentSale;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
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

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getPcjumpHref() {
        return pcjumpHref;
    }

    public void setPcjumpHref(String pcjumpHref) {
        this.pcjumpHref = pcjumpHref;
    }

    public String getMjumpHref() {
        return mjumpHref;
    }

    public void setMjumpHref(String mjumpHref) {
        this.mjumpHref = mjumpHref;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public JumpBean getJump() {
        return jump;
    }

    public void setJump(JumpBean jump) {
        this.jump = jump;
    }

    public List<BrandHotPushBean> getHotPush() {
        return hotPush;
    }

    public void setHotPush(List<BrandHotPushBean> hotPush) {
        this.hotPush = hotPush;
    }
}
