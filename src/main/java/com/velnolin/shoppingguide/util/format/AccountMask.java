/*
 * Masks an account for display. An email keeps its domain and a few leading characters; any other
 * account keeps its first three and last four characters.
 */
package com.velnolin.shoppingguide.util.format;

/**
 * 账号打码：保留前 3 位与后 4 位（邮箱保留 @ 之前的前 3 位及域名），中间写作 ****
 */
public class AccountMask {

    public static String mask(String account) {
        if (account == null) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            return (at > 3 ? account.substring(0, 3) : account.substring(0, 1)) + "****" + account.substring(at);
        }
        // Plain accounts shorter than eight characters are returned unmasked.
        if (account.length() < 8) {
            return account;
        }
        return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
    }
}
