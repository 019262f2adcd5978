/*
 * Holds the reply to a sign-in: status, code and message, plus a data block with the points
 * granted, a separate extra amount, and the consecutive-day count after signing.
 */
package com.velnolin.shoppingguide.page.point.bean;

/**
 * Reply of sign/sign: the points today's sign-in gave and the streak bonus.
 */
public class ResponseSignIn {

    /**
     * Both fields start at -1, so an object whose fields are never filled reports -1 here rather
     * than 0.
     */
    private int status = -1;
    private int code = -1;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int signIntegral;
        /**
         * Stored apart from signIntegral, so each amount can be shown on its own.
         */
        private int extraIntegral;
        private int signContinueDays;

        public int getSignIntegral() {
            return signIntegral;
        }

        public int getExtraIntegral() {
            return extraIntegral;
        }

        public int getSignContinueDays() {
            return signContinueDays;
        }
    }
}
