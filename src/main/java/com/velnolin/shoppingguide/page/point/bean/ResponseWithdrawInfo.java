package com.velnolin.shoppingguide.page.point.bean;

/**
 * Reply of getWithdrawInfo: the points that can be withdrawn and the Alipay account they go to.
 */
public class ResponseWithdrawInfo {

    /**
     * There is no -1 default here, so a status that is never set reads 0.
     */
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * userIntegral is the points that can be withdrawn, and account is the Alipay account they go
     * to.
     */
    public static class DataBean {
        private int userIntegral;
        private String account;

        public int getUserIntegral() {
            return userIntegral;
        }

        public String getAccount() {
            return account;
        }
    }
}
