/*
 * Checks DateUtil's countdown-state boundaries and its day/hour/minute countdown text.
 */
package com.velnolin.shoppingguide.util.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void countdownStateFollowsStartAndEnd() {
        // Only the middle argument changes. Below the first value it gives 0, equal to it gives 1,
        // and reaching the third value gives 2.
        assertEquals(0, DateUtil.getCountdownState(1000, 999, 2000));
        assertEquals(1, DateUtil.getCountdownState(1000, 1000, 2000));
        assertEquals(2, DateUtil.getCountdownState(1000, 2000, 2000));
        // The 59 leftover seconds are dropped, and 300 shows that units worth zero are left out.
        assertEquals("1天2小时3分", DateUtil.formatCountdown(86400 + 2 * 3600 + 3 * 60 + 59));
        assertEquals("5分", DateUtil.formatCountdown(300));
    }
}
