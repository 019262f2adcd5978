/*
 * Normalises an image URL. A protocol-relative URL gets https, and an alicdn URL with a positive
 * size gets a square size suffix unless it already contains one. buildUrl and the size constants
 * are aliases.
 */
package com.velnolin.shoppingguide.util.picload;

/**
 * 图片地址处理：补全协议，非默认尺寸时追加淘宝图片的尺寸后缀
 */
public class ImageUrlBuilder {

    /** 默认尺寸：原图 */
    public static final int DEFAULT_SIZE = 0;
    public static final int DEFAULT_TYPE = DEFAULT_SIZE;
    public static final int SIZE_DEFAULT = DEFAULT_SIZE;

    public static String build(String url, int size) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        if (url.startsWith("//")) {
            url = "https:" + url;
        }
        if (size > 0 && url.contains("alicdn.com") && !url.contains("_" + size + "x" + size)) {
            url = url + "_" + size + "x" + size + ".jpg";
        }
        return url;
    }

    public static String buildUrl(String url, int size) {
        return build(url, size);
    }
}
