/*
 * Serializes any object to a JSON string with a fresh Gson instance.
 */
package com.velnolin.shoppingguide.aapush.util;

import com.google.gson.Gson;

/**
 * JSON 序列化
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
