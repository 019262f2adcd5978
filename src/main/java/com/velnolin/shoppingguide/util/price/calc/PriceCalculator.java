/*
 * Subtracts coupon from price in decimal arithmetic and rounds half up to two places; a negative
 * result becomes 0, so 10 - 15 gives 0.
 */
package com.velnolin.shoppingguide.util.price.calc;

import java.math.BigDecimal;

/**
 * 券后价 = 原价 - 券额（按分计算，不低于 0）
 */
public class PriceCalculator {

    public static double calculate(double price, double coupon) {
        BigDecimal result = BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(coupon));
        return result.signum() < 0 ? 0 : result.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
