package com.velnolin.shoppingguide.page.point.bean;

/**
 * Reply of getWithdraw: whether the withdrawal was accepted, and why not.
 */
public class ResponseWithdraw {

    /**
     * There is no -1 default here, so a status that is never set reads 0.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
