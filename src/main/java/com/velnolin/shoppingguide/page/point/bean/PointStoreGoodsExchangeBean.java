/*
 * Holds one exchange goods item: identifiers, image, title, price and coupon figures, a group of
 * tlj strings, and use and send time windows. Each field is stored and returned unchanged by plain
 * accessors. No method checks that a start time precedes its end time or that a window is current,
 * so callers must parse and compare these strings themselves.
 */
package com.velnolin.shoppingguide.page.point.bean;

/**
 * Describe:商品列表 ：兑换商品
 */
public class PointStoreGoodsExchangeBean {

    private String itemId;
    private String pic;
    private double price;
    /**
     * A double here, unlike the String redPacket of PointStoreGoodsBean; double amounts are
     * approximate for decimal values and should be rounded before display.
     */
    private double redPacket;
    private int status;
    private String titemId;
    private String title;
    /**
     * tljOriginUrl, tljPwd and tljShortUrl are plain strings with no format check; null when never
     * set.
     */
    private String tljOriginUrl;
    private String tljPwd;
    private String tljShortUrl;
    /**
     * useStartTime and useEndTime form one window and sendStartTime and sendEndTime another; none
     * are parsed, so comparing them as times requires parsing by the caller.
     */
    private String useEndTime;
    private double couponAmount;
    private String useStartTime;
    private String sendStartTime;
    private String sendEndTime;

    public double getCouponAmount() {
        return couponAmount;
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

    public double getRedPacket() {
        return redPacket;
    }

    public String getSendEndTime() {
        return sendEndTime;
    }

    public String getSendStartTime() {
        return sendStartTime;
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

    public String getTljOriginUrl() {
        return tljOriginUrl;
    }

    public String getTljPwd() {
        return tljPwd;
    }

    public String getTljShortUrl() {
        return tljShortUrl;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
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

    public void setRedPacket(double redPacket) {
        this.redPacket = redPacket;
    }

    public void setSendEndTime(String sendEndTime) {
        this.sendEndTime = sendEndTime;
    }

    public void setSendStartTime(String sendStartTime) {
        this.sendStartTime = sendStartTime;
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

    public void setTljOriginUrl(String tljOriginUrl) {
        this.tljOriginUrl = tljOriginUrl;
    }

    public void setTljPwd(String tljPwd) {
        this.tljPwd = tljPwd;
    }

    public void setTljShortUrl(String tljShortUrl) {
        this.tljShortUrl = tljShortUrl;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }
}
