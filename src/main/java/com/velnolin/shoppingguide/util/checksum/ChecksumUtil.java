package com.velnolin.shoppingguide.util.checksum;

import java.nio.charset.StandardCharsets;

/**
 * 请求参数校验值：参数字符串 UTF-8 字节之和
 */
public class ChecksumUtil {

    public static int calculate(String data) {
        int sum = 0;
        for (byte b : data.getBytes(StandardCharsets.UTF_8)) {
            sum += b & 0xff;
        }
        return sum;
    }
}
