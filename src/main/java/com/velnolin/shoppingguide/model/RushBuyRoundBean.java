package com.velnolin.shoppingguide.model;

import java.io.Serializable;

/**
 * One flash-sale round of the day: its time label and when it starts and ends (server seconds).
 */
public class RushBuyRoundBean implements Serializable {

    /** Round states, as the round's start and end stand against the server's time. */
    public static final int STATE_ENDED = 0;
    public static final int STATE_ON = 1;
    public static final int STATE_COMING = 2;

    private String round_show;
    private long start_time;
    private long end_time;

    public String getRound_show() {
        return round_show;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    /** Coming before its start, on until its end, ended from then on. */
    public int getState(long now) {
        // Boundaries: now == start_time is already on, and now == end_time is already ended. With
        // start 100 and end 200, 99 is coming, 100 is on and 200 is ended. now must be in the same
        // seconds as the round's times.
        return now < start_time ? STATE_COMING : now < end_time ? STATE_ON : STATE_ENDED;
    }
}
