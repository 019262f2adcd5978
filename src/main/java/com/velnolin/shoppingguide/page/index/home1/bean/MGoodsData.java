/*
 * Mutable record for one goods entry, kept as plain fields with matching getters and setters and
 * no logic or validation. An instance is filled field by field after default construction. Any
 * field that is never set stays null for references and zero for numbers. The JumpBean is held by
 * reference, so changes made to the object returned by getJump show through this instance too.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

public class MGoodsData {

    /**
     * createTime and startTime are kept as raw strings, so any date parsing or comparison is left
     * to the caller.
     */
    private String createTime;
    private String dtitle;
    private String fashionTag;
    /**
     * goodsId is text while id below is a long, so the two identifiers are not interchangeable and
     * goodsId needs no numeric parsing.
     */
    private String goodsId;
    private int huodongType;
    private long id;
    /**
     * Stored as given with no copy; null until setJump is called.
     */
    private JumpBean jump;
    private String pic;
    private String quanId;
    /**
     * quanJine and yuanjia are the only double fields; a value that was never set reads as 0.0,
     * which cannot be told apart from a real zero.
     */
    private double quanJine;
    private int salesNum;
    private String startTime;
    private String title;
    private int tmall;
    private int video;
    private int xiaoliang;
    private double yuanjia;
    private int hzQuanOver;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDtitle() {
        return dtitle;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public String getFashionTag() {
        return fashionTag;
    }

    public void setFashionTag(String fashionTag) {
        this.fashionTag = fashionTag;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getHuodongType() {
        return huodongType;
    }

    public void setHuodongType(int huodongType) {
        this.huodongType = huodongType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public JumpBean getJump() {
        return jump;
    }

    public void setJump(JumpBean jump) {
        this.jump = jump;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getQuanId() {
        return quanId;
    }

    public void setQuanId(String quanId) {
        this.quanId = quanId;
    }

    public double getQuanJine() {
        return quanJine;
    }

    public void setQuanJine(double quanJine) {
        this.quanJine = quanJine;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTmall() {
        return tmall;
    }

    public void setTmall(int tmall) {
        this.tmall = tmall;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getXiaoliang() {
        return xiaoliang;
    }

    public void setXiaoliang(int xiaoliang) {
        this.xiaoliang = xiaoliang;
    }

    public double getYuanjia() {
        return yuanjia;
    }

    public void setYuanjia(double yuanjia) {
        this.yuanjia = yuanjia;
    }

    public int getHzQuanOver() {
        return hzQuanOver;
    }

    public void setHzQuanOver(int hzQuanOver) {
        this.hzQuanOver = hzQuanOver;
    }
}
