/*
 * Holds one fixed string, returned as the key for request encryption.
 */
package com.velnolin.shoppingguide.util.encrypt;

/**
 * 请求数据加密密钥（AES-128）
 */
public class EncryptKeys {

    private static final String KEY = "guide.param.key!";

    public static String getKey() {
        return KEY;
    }
}
