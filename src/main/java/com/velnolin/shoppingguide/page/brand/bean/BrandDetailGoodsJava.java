/*
 * Mutable data holder for one goods entry: seventeen private fields of String, int and double
 * type, each exposed through a matching getter and setter that only store or return the value.
 * Nothing checks or converts input, so whatever a caller assigns is exactly what later readers
 * see. A String field left unset reads as null, and a numeric one reads as zero.
 */
package com.velnolin.shoppingguide.page.brand.bean;

public class BrandDetailGoodsJava {

   /**
    * discount, jiage, quanJine and yuanjia are doubles, so a value such as 9.9 keeps its fraction;
    * nothing in this class rounds or formats them.
    */
   private double discount;
   private String dtitle;
   private int flagshipStore;
   /**
    * goodsId and id are separate fields; setting one leaves the other unchanged, so code that
    * needs both must fill both.
    */
   private String goodsId;
   private int huodongType;
   private String id;
   private int isHaitao;
   private double jiage;
   private String labelTwo;
   private double quanJine;
   private int tmall;
   private double yuanjia;
   /**
    * fresh and lowest are ints like the other numeric flags, so each defaults to 0 when never
    * assigned; no range is enforced on any of them.
    */
   private int fresh;
   private String pic;
   private int lowest;
   /**
    * xiaoliang is held as a String, not a number, so any numeric use needs parsing by the caller,
    * and the value can be null.
    */
   private String xiaoliang;
   /**
    * sellerId is a String like goodsId and id, so identifiers keep leading zeros or non-digit
    * characters exactly as set.
    */
   private String sellerId;

    public double getDiscount() {
        return discount;
    }

    public String getDtitle() {
        return dtitle;
    }

    public int getFlagshipStore() {
        return flagshipStore;
    }

    public int getFresh() {
        return fresh;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getHuodongType() {
        return huodongType;
    }

    public String getId() {
        return id;
    }

    public int getIsHaitao() {
        return isHaitao;
    }

    public double getJiage() {
        return jiage;
    }

    public String getLabelTwo() {
        return labelTwo;
    }

    public int getLowest() {
        return lowest;
    }

    public String getPic() {
        return pic;
    }

    public double getQuanJine() {
        return quanJine;
    }

    public String getSellerId() {
        return sellerId;
    }

    public int getTmall() {
        return tmall;
    }

    public String getXiaoliang() {
        return xiaoliang;
    }

    public double getYuanjia() {
        return yuanjia;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public void setFlagshipStore(int flagshipStore) {
        this.flagshipStore = flagshipStore;
    }

    public void setFresh(int fresh) {
        this.fresh = fresh;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setHuodongType(int huodongType) {
        this.huodongType = huodongType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHaitao(int isHaitao) {
        this.isHaitao = isHaitao;
    }

    public void setJiage(double jiage) {
        this.jiage = jiage;
    }

    public void setLabelTwo(String labelTwo) {
        this.labelTwo = labelTwo;
    }

    public void setLowest(int lowest) {
        this.lowest = lowest;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setQuanJine(double quanJine) {
        this.quanJine = quanJine;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setTmall(int tmall) {
        this.tmall = tmall;
    }

    public void setXiaoliang(String xiaoliang) {
        this.xiaoliang = xiaoliang;
    }

    public void setYuanjia(double yuanjia) {
        this.yuanjia = yuanjia;
    }
}
