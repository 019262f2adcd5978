/*
 * Mutable data holder for one hot-push goods entry, used as the element type of the hotPush lists
 * in BrandDetailInfoJava and BrandListItemData. Its fourteen fields are set and read through plain
 * accessors with no checks. Twelve of them match fields of BrandDetailGoodsJava by name and type;
 * sellDear and isShowSellPoint are the only ones that class lacks.
 */
package com.velnolin.shoppingguide.page.brand.bean;

public class BrandHotPushBean {

    private double discount;
    private String dtitle;
    private int flagshipStore;
    private String id;
    private double jiage;
    private String labelTwo;
    private String pic;
    private double quanJine;
    private int tmall;
    private double yuanjia;
    /**
     * isHaitao is an int, not a boolean, so any value can be stored; nothing restricts it to 0 or
     * 1.
     */
    private int isHaitao;
    private String sellerId;
    private String sellDear;
    /**
     * A primitive boolean, so it starts false; under JavaBeans naming, isShowSellPoint() and
     * setShowSellPoint together describe a property called showSellPoint, not isShowSellPoint.
     */
    private boolean isShowSellPoint;

    public int getIsHaitao() {
        return isHaitao;
    }

    public void setIsHaitao(int isHaitao) {
        this.isHaitao = isHaitao;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getDtitle() {
        return dtitle;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public int getFlagshipStore() {
        return flagshipStore;
    }

    public void setFlagshipStore(int flagshipStore) {
        this.flagshipStore = flagshipStore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getJiage() {
        return jiage;
    }

    public void setJiage(double jiage) {
        this.jiage = jiage;
    }

    public String getLabelTwo() {
        return labelTwo;
    }

    public void setLabelTwo(String labelTwo) {
        this.labelTwo = labelTwo;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public double getQuanJine() {
        return quanJine;
    }

    public void setQuanJine(double quanJine) {
        this.quanJine = quanJine;
    }

    public int getTmall() {
        return tmall;
    }

    public void setTmall(int tmall) {
        this.tmall = tmall;
    }

    public double getYuanjia() {
        return yuanjia;
    }

    public void setYuanjia(double yuanjia) {
        this.yuanjia = yuanjia;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellDear() {
        return sellDear;
    }

    public void setSellDear(String sellDear) {
        this.sellDear = sellDear;
    }

    public boolean isShowSellPoint() {
        return isShowSellPoint;
    }

    /**
     * The parameter name differs from the field, so the bare assignment targets the field without
     * needing this.
     */
    public void setShowSellPoint(boolean showSellPoint) {
        isShowSellPoint = showSellPoint;
    }
}
