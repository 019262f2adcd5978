/*
 * Matches the whole string against 1 followed by exactly ten digits; null is rejected.
 */
package com.velnolin.shoppingguide.util.common;

/**
 * 手机号校验：1 开头的 11 位数字
 */
public class PhoneValidator {

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
