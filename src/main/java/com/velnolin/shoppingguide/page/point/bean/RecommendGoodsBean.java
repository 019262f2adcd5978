/*
 * Holds one recommended goods entry with identifiers, titles, an image, text figures and a float
 * amount, each stored and returned unchanged by plain accessors.
 */
package com.velnolin.shoppingguide.page.point.bean;

public class RecommendGoodsBean {

    private String dtitle;
    private String goodsId;
    private String id;
    private String jiage;
    private String pic;
    /**
     * The only fractional field, and a float with about seven significant digits, while jiage,
     * yuanjia and xiaoliang are strings that need parsing before any arithmetic.
     */
    private float  quanJine;
    /**
     * tmall and type are ints with no range check; unset, they read 0.
     */
    private int    tmall;
    private int    type;
    private String yuanjia;
    private String xiaoliang;
    private String title;

    public String getDtitle() {
        return dtitle;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public String getJiage() {
        return jiage;
    }

    public String getPic() {
        return pic;
    }

    public float getQuanJine() {
        return quanJine;
    }

    public String getTitle() {
        return title;
    }

    public int getTmall() {
        return tmall;
    }

    public int getType() {
        return type;
    }

    public String getXiaoliang() {
        return xiaoliang;
    }

    public String getYuanjia() {
        return yuanjia;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    /**
     * The parameter is named goodId but writes goodsId, so the JavaBeans property stays goodsId,
     * matching getGoodsId.
     */
    public void setGoodsId(String goodId) {
        this.goodsId = goodId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setQuanJine(float quanJine) {
        this.quanJine = quanJine;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTmall(int tmall) {
        this.tmall = tmall;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setXiaoliang(String xiaoliang) {
        this.xiaoliang = xiaoliang;
    }

    public void setYuanjia(String yuanjia) {
        this.yuanjia = yuanjia;
    }
}
