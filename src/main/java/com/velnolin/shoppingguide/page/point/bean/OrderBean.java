/*
 * Holds one order record with its item, amount, points and timestamps as plain fields, each read
 * and written through a matching getter and setter with no checks or conversion. Nothing is
 * validated, so any value a caller or deserializer supplies is stored as given. Unset fields keep
 * Java defaults: null for the strings and 0 for the ints.
 */
package com.velnolin.shoppingguide.page.point.bean;

public class OrderBean {

    private int id;
    private String orderNo;
    /**
     * JavaBeans introspection derives the property name TOrderNo from getTOrderNo and setTOrderNo,
     * which differs from the field name tOrderNo, so accessor-based and field-based mapping see
     * this value under different names.
     */
    private String tOrderNo;
    private int userId;
    private String itemId;
    private String titemId;
    private String itemName;
    private String pic;
    /**
     * Stored as text, not a number, so callers doing arithmetic or comparison must parse it and
     * handle null or non-numeric text themselves.
     */
    private String amount;
    private int oneIntegral;
    /**
     * settleTime, createTime, updateTime and overdueTime are all raw strings; no format is parsed
     * or checked here, so ordering them as dates needs parsing by the caller.
     */
    private String settleTime;
    /**
     * A bare int with no range check; an unset status reads as 0, so 0 cannot be told apart from a
     * missing value.
     */
    private int status;
    private String createTime;
    private String updateTime;
    private int useIntegral;
    private int predictIntegral;
    private int tuserId;
    private String overdueTime;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getOneIntegral() {
        return oneIntegral;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public String getPic() {
        return pic;
    }

    public int getPredictIntegral() {
        return predictIntegral;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTOrderNo() {
        return tOrderNo;
    }

    public String getTitemId() {
        return titemId;
    }

    public int getTuserId() {
        return tuserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUseIntegral() {
        return useIntegral;
    }

    public int getUserId() {
        return userId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOneIntegral(int oneIntegral) {
        this.oneIntegral = oneIntegral;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPredictIntegral(int predictIntegral) {
        this.predictIntegral = predictIntegral;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTOrderNo(String tOrderNo) {
        this.tOrderNo = tOrderNo;
    }

    public void setTitemId(String titemId) {
        this.titemId = titemId;
    }

    public void setTuserId(int tuserId) {
        this.tuserId = tuserId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUseIntegral(int useIntegral) {
        this.useIntegral = useIntegral;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
