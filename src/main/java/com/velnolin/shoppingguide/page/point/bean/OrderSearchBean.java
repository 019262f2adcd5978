/*
 * Carries one order search result, with item details, price figures, commission and timing, as
 * string fields plus one int status, all exposed through getters and setters that only store and
 * return values. The class is Serializable, and every field type it holds, String and int, is
 * serializable too, so an instance can pass whole through Java serialization.
 */
package com.velnolin.shoppingguide.page.point.bean;

import java.io.Serializable;

public class OrderSearchBean implements Serializable {
    /**
     * Fixed version id that keeps previously serialized instances readable after compatible edits;
     * changing it makes older serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2039361601863540827L;

    private String tradeId;
    private String itemTitle;
    private String itemImg;
    private String itemId;
    /**
     * itemPrice, alipayTotalPrice, totalCommissionFee and payPrice are all strings, so any sum or
     * comparison needs parsing first, and each is null when never set.
     */
    private String itemPrice;
    private String orderType;
    private String alipayTotalPrice;
    private String tkEarningTime;
    private String totalCommissionFee;
    private String payPrice;
    /**
     * The only numeric field; it defaults to 0 when never set.
     */
    private int tkStatus;
    private String tbPaidTime;
    private String specialId;

    public String getAlipayTotalPrice() {
        return alipayTotalPrice;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getSpecialId() {
        return specialId;
    }

    public String getTbPaidTime() {
        return tbPaidTime;
    }

    public String getTkEarningTime() {
        return tkEarningTime;
    }

    public int getTkStatus() {
        return tkStatus;
    }

    public String getTotalCommissionFee() {
        return totalCommissionFee;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setAlipayTotalPrice(String alipayTotalPrice) {
        this.alipayTotalPrice = alipayTotalPrice;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public void setTbPaidTime(String tbPaidTime) {
        this.tbPaidTime = tbPaidTime;
    }

    public void setTkEarningTime(String tkEarningTime) {
        this.tkEarningTime = tkEarningTime;
    }

    public void setTkStatus(int tkStatus) {
        this.tkStatus = tkStatus;
    }

    public void setTotalCommissionFee(String totalCommissionFee) {
        this.totalCommissionFee = totalCommissionFee;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
