/*
 * Checks that PriceFormatter drops trailing zeros from prices and abbreviates counts only from ten
 * thousand up.
 */
package com.velnolin.shoppingguide.util.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceFormatterTest {

    @Test
    public void pricesDropTrailingZerosAndCountsAbbreviateFromTenThousand() {
        assertEquals("20", PriceFormatter.format("20.0"));
        assertEquals("113.2", PriceFormatter.format("113.20"));
        assertEquals("9999", PriceFormatter.abbreviate("9999"));
        // 12987 becomes 1.2987万, which rounds to one decimal as 1.3万.
        assertEquals("1.3万", PriceFormatter.formatSellNum("12987"));
        assertEquals("2万", PriceFormatter.formatSaleCount(20000));
        // an abbreviated count passes through the price format unchanged
        assertEquals("1.3万", PriceFormatter.formatPrice(PriceFormatter.formatCount("12987")));
    }
}
