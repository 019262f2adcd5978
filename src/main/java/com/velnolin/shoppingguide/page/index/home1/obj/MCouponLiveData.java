/*
 * Groups three coupon sections. The first is a reminder built from a base time and a base coupon
 * count. The second is a pickup reminder with a nickname, an avatar address and an MGoodsData
 * item. The third is grouped rows of goods. Each section type is an independent static nested
 * class with plain getters and setters, and the outer class only holds references to them.
 */
package com.velnolin.shoppingguide.page.index.home1.obj;

import com.velnolin.shoppingguide.page.index.home1.bean.MGoodsData;

import java.util.List;

public class MCouponLiveData {

  private CouponRemind couponRemind;  //first
  private CouponGetRemind couponGetRemind; //second
  /**
   * The outer list groups the goods and each inner list holds one group's CouponLiveGoods; null
   * until set.
   */
  private List<List<CouponLiveGoods>> couponLiveGoodsBannerList;  //third

  public CouponRemind getCouponRemind(){
    return couponRemind;
  }

  public void setCouponRemind(CouponRemind couponRemind){
    this.couponRemind = couponRemind;
  }

  public CouponGetRemind getCouponGetRemind(){
    return couponGetRemind;
  }

  public void setCouponGetRemind(CouponGetRemind couponGetRemind){
    this.couponGetRemind = couponGetRemind;
  }

  public List<List<CouponLiveGoods>> getCouponLiveGoodsBannerList(){
    return couponLiveGoodsBannerList;
  }

  public void setCouponLiveGoodsBannerList(List<List<CouponLiveGoods>> couponLiveGoodsBannerList){
    this.couponLiveGoodsBannerList = couponLiveGoodsBannerList;
  }

  public static class CouponLiveGoods {
    /*
    third bottom item
     */

    String goodsId; // 商品Id
    /**
     * A second goods identifier kept alongside goodsId; both are strings and neither is checked.
     */
    String goodsIdTb; // 淘宝Id
    String goodsTitle; // 商品名称
    String goodsImgUrl; // 商品主图
    String price; // 价格
    String couponValue; // 优惠卷数额
    /**
     * The sales count is held as text rather than a number, so it is not summed or compared here.
     */
    String saleNum; // 商品销量字符串
    /**
     * These flags are ints, not booleans, so values other than 0 and 1 can be stored; unset they
     * read as 0.
     */
    int isBeOver; // 活动结束 1 = 过了，0 = 没条件
    int couponGet;  //优惠券是否领取

    public int getCouponGet(){
      return couponGet;
    }

    public void setCouponGet(int couponGet){
      this.couponGet = couponGet;
    }

    public String getGoodsId(){
      return goodsId;
    }

    public void setGoodsId(String goodsId){
      this.goodsId = goodsId;
    }

    public String getGoodsIdTb(){
      return goodsIdTb;
    }

    public void setGoodsIdTb(String goodsIdTb){
      this.goodsIdTb = goodsIdTb;
    }

    public String getGoodsTitle(){
      return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle){
      this.goodsTitle = goodsTitle;
    }

    public String getGoodsImgUrl(){
      return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl){
      this.goodsImgUrl = goodsImgUrl;
    }

    public String getPrice(){
      return price;
    }

    public void setPrice(String price){
      this.price = price;
    }

    public String getCouponValue(){
      return couponValue;
    }

    public void setCouponValue(String couponValue){
      this.couponValue = couponValue;
    }

    public String getSaleNum(){
      return saleNum;
    }

    public void setSaleNum(String saleNum){
      this.saleNum = saleNum;
    }

    public int getIsBeOver(){
      return isBeOver;
    }

    public void setIsBeOver(int isBeOver){
      this.isBeOver = isBeOver;
    }
  }

  /**
   * Static nested type whose goods field reuses MGoodsData from the bean package instead of a
   * local type.
   */
  public static class CouponGetRemind {
      /*
      second
       */

    MGoodsData normGoods; //商品
    String nickName;  //昵称
    String avatarUrl;  //头像地址

    public MGoodsData getNormGoods(){
      return normGoods;
    }

    public void setNormGoods(MGoodsData normGoods){
      this.normGoods = normGoods;
    }

    public String getNickName(){
      return nickName;
    }

    public void setNickName(String nickName){
      this.nickName = nickName;
    }

    public String getAvatarUrl(){
      return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl){
      this.avatarUrl = avatarUrl;
    }
  }

  public static class CouponRemind {
      /*
      first
       */
      long baseTime;  //基准时间
      /**
       * Like baseTime, a long that reads 0 if never set; this class does not combine the two
       * values.
       */
      long baseCouponNum;  //基准领券数

    public long getBaseTime(){
      return baseTime;
    }

    public void setBaseTime(long baseTime){
      this.baseTime = baseTime;
    }

    public long getBaseCouponNum(){
      return baseCouponNum;
    }

    public void setBaseCouponNum(long baseCouponNum){
      this.baseCouponNum = baseCouponNum;
    }
  }

}
