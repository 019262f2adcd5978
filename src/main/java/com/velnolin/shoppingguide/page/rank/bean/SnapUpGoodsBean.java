/*
 * Carries one snap-up goods entry as a flat record of ints, longs and strings, with a plain getter
 * and setter for each field. Prices, the coupon value and the ids are kept as strings, so any
 * arithmetic or comparison means parsing them first. The yes/no style fields are ints, not
 * booleans, so callers must compare them against whatever values they expect. SnapUpData groups
 * these entries in its data list under one banner and deadline.
 */
package com.velnolin.shoppingguide.page.rank.bean;

public class SnapUpGoodsBean {
    private int cn;
    private int ci;
    private int is_new; //新品
    private int is_tmall;//是否是天猫商品
    /**
     * Sales count as an int; nothing here rejects negative values.
     */
    private int sell_num;
    private int huodong_type;
    private String coupon_id;
    /**
     * Raw long with no unit conversion here; callers compare it against SnapUpData's deadline and
     * server_time on their own.
     */
    private long start_time;//	开抢时间
    /**
     * Both prices are text, so a value like "19.9" must be parsed before computing any discount
     * from original_price and price.
     */
    private String original_price;//原价
    private String price;//现价
    private String goods_id;
    private String title;//	抢购名称
    private String image;//图片
    private String coupon_value;//券面值
    private String price_tag;//	价格标签
    /**
     * Separate from goods_id; the two strings are stored and returned independently.
     */
    private String id;
    private String goods_tag_icon;//	商品标签icon
    private int is_video;//是否有视频

    public int getCi() {
        return ci;
    }

    public int getCn() {
        return cn;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getIs_video() {
        return is_video;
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

    public int getSell_num() {
        return sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public void setCi(int ci) {
        this.ci = ci;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_tag_icon(String goods_tag_icon) {
        this.goods_tag_icon = goods_tag_icon;
    }

    public void setHuodong_type(int huodong_type) {
        this.huodong_type = huodong_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
