/*
 * Holds a user's points summary: the balance, today's and this month's points, sign-in state and
 * several int status values, each set and read through plain accessors with no derived values.
 * Values such as hasSign, displaySign, openMall and withdrawStatus are ints rather than booleans,
 * so each caller must compare them against specific codes, and an unset one reads as 0.
 */
package com.velnolin.shoppingguide.page.point.bean;

public class PointInfoBean {

    private int id;
    private int userId;
    private int tuserId;
    /**
     * Declared int here, while PointDetailBean.userIntegral is long, so copying a value from that
     * bean into this one needs a cast, which wraps for values past Integer.MAX_VALUE.
     */
    private int userIntegral;
    private int todayIntegral;
    private int hasMallGoods;
    private int hasSign;
    private int integralStatus;
    private int notSignDays;
    /**
     * createTime and updateTime are raw strings, not parsed dates.
     */
    private String createTime;
    private String updateTime;
    private int monthIntegral;
    private int displaySign;
    private int openMall;
    private int withdrawStatus; //积分提现状态



    public String getCreateTime() {
        return createTime;
    }

    public int getDisplaySign() {
        return displaySign;
    }

    public int getHasMallGoods() {
        return hasMallGoods;
    }

    public int getHasSign() {
        return hasSign;
    }

    public int getId() {
        return id;
    }

    public int getIntegralStatus() {
        return integralStatus;
    }

    public int getMonthIntegral() {
        return monthIntegral;
    }

    public int getNotSignDays() {
        return notSignDays;
    }

    public int getOpenMall() {
        return openMall;
    }

    public int getTodayIntegral() {
        return todayIntegral;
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

    public int getUserIntegral() {
        return userIntegral;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisplaySign(int displaySign) {
        this.displaySign = displaySign;
    }

    public void setHasMallGoods(int hasMallGoods) {
        this.hasMallGoods = hasMallGoods;
    }

    public void setHasSign(int hasSign) {
        this.hasSign = hasSign;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegralStatus(int integralStatus) {
        this.integralStatus = integralStatus;
    }

    public void setMonthIntegral(int monthIntegral) {
        this.monthIntegral = monthIntegral;
    }

    public void setNotSignDays(int notSignDays) {
        this.notSignDays = notSignDays;
    }

    public void setOpenMall(int openMall) {
        this.openMall = openMall;
    }

    public void setTodayIntegral(int todayIntegral) {
        this.todayIntegral = todayIntegral;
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

    public void setUserIntegral(int userIntegral) {
        this.userIntegral = userIntegral;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }
}
