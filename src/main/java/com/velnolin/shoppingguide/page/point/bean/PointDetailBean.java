/*
 * Holds one entry of a points detail list: the owner ids and nick, the amount, whether it adds or
 * subtracts, a note and timestamps. Each getter and setter stores and returns its value unchanged.
 * Unlike the serializable filter beans in this package, this class does not implement
 * Serializable.
 */
package com.velnolin.shoppingguide.page.point.bean;

public class PointDetailBean {

    private int id;
    private int userId;
    private int tuserId;
    private String userNick;
    /**
     * Declared long while every id here is int. It is read together with integralType to know
     * whether the amount was added or removed, and a type outside 1 or 2 matches neither case.
     */
    private long userIntegral;
    private int integralType; //类型：1 增加   2 减少
    private String note;
    /**
     * Both timestamps are unparsed strings, so any date ordering or formatting is left to the
     * caller.
     */
    private String createTime;
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIntegralType() {
        return integralType;
    }

    public String getNote() {
        return note;
    }

    public int getTuserId() {
        return tuserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public long getUserIntegral() {
        return userIntegral;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegralType(int integralType) {
        this.integralType = integralType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTuserId(int tuserId) {
        this.tuserId = tuserId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserIntegral(long userIntegral) {
        this.userIntegral = userIntegral;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
