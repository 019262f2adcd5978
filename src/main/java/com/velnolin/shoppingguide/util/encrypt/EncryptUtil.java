/*
 * Encrypts UTF-8 text with AES/ECB/PKCS5Padding under the key's UTF-8 bytes and returns MIME
 * Base64, which inserts line breaks into long output.
 */
package com.velnolin.shoppingguide.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求数据加密：AES/ECB/PKCS5Padding，结果为 Base64（MIME 分行，调用方去掉换行）
 */
public class EncryptUtil {

    public static String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getMimeEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any cipher failure, such as a key that does not encode to 16, 24 or 32 bytes,
            // becomes an unchecked exception that wraps the cause.
            throw new IllegalStateException(e);
        }
    }
}
