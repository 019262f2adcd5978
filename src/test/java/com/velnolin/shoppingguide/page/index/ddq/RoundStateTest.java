package com.velnolin.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.velnolin.shoppingguide.model.RushBuyRoundBean;

import org.junit.Test;

/** A round is coming before its start, on sale from its start, ended from its end. */
public class RoundStateTest {

    @Test
    public void stateBeforeDuringAfter() {
        // The start is inclusive and the end exclusive: 1000 and 1999 are on sale, 2000 has ended.
        RushBuyRoundBean round = new Gson().fromJson("{\"round_show\":\"10:00\",\"start_time\":1000,\"end_time\":2000}", RushBuyRoundBean.class);
        assertEquals(RushBuyRoundBean.STATE_COMING, round.getState(999));
        assertEquals(RushBuyRoundBean.STATE_ON, round.getState(1000));
        assertEquals(RushBuyRoundBean.STATE_ON, round.getState(1999));
        assertEquals(RushBuyRoundBean.STATE_ENDED, round.getState(2000));
    }
}
