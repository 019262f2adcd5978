package com.velnolin.shoppingguide.page.point.bean;

/**
 * One withdrawal: the Alipay account, its state (1 applied, 2 paid, 3 failed), amount and time.
 */
public class PointWithdrawRecordBean {

    private String account;
    private int orderStatus;
    /**
     * Amount and time stay as the server's strings; nothing here parses them.
     */
    private String amount;
    private String createTime;

    public String getAccount() {
        return account;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
