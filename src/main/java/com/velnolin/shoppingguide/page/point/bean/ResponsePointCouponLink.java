package com.velnolin.shoppingguide.page.point.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponsePointCouponLink {
    /**
     * Only the status field is declared, so nothing else of the reply is kept.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
