/*
 * Holds one points goods item for a list: identifiers, image, title, several money amounts and a
 * points deduction, each stored and returned unchanged by plain accessors.
 */
package com.velnolin.shoppingguide.page.point.bean;

/**
 * Describe: 商品列表： 积分商品
 */
public class PointStoreGoodsBean {

    private String itemId;
    private String pic;
    /**
     * price, couponAmount and welfarePrice are binary doubles, so decimal amounts such as 0.1 are
     * approximate; display or totals should round to the needed places.
     */
    private double price;
    /**
     * A String here but a double in PointStoreGoodsExchangeBean, so code shared between the two
     * item kinds needs a conversion before treating this field alike.
     */
    private String redPacket;
    private int status;
    private String title;
    private String titemId;
    private double couponAmount;
    private int isTmall;
    /**
     * An int count of points that defaults to 0 when unset.
     */
    private int deductIntegral;
    private double welfarePrice;

    public double getCouponAmount() {
        return couponAmount;
    }

    public int getDeductIntegral() {
        return deductIntegral;
    }

    public int getIsTmall() {
        return isTmall;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public String getRedPacket() {
        return redPacket;
    }

    public int getStatus() {
        return status;
    }

    public String getTitemId() {
        return titemId;
    }

    public String getTitle() {
        return title;
    }

    public double getWelfarePrice() {
        return welfarePrice;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDeductIntegral(int deductIntegral) {
        this.deductIntegral = deductIntegral;
    }

    public void setIsTmall(int isTmall) {
        this.isTmall = isTmall;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitemId(String titemId) {
        this.titemId = titemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWelfarePrice(double welfarePrice) {
        this.welfarePrice = welfarePrice;
    }
}
