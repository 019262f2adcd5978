package com.velnolin.shoppingguide.model.response;

import com.velnolin.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient: the flash-sale rounds of the day and the server's
 * time (seconds).
 */
public class ResponseRushBuyRound {
    private int status;
    /**
     * In the same seconds as each round's start and end. Pass it to RushBuyRoundBean.getState so
     * states do not rest on the device clock.
     */
    private long server_time;
    private List<RushBuyRoundBean> data;

    public int getStatus() {
        return status;
    }

    public long getServer_time() {
        return server_time;
    }

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
