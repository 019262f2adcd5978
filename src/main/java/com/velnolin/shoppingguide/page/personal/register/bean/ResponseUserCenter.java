/*
 * Holds a user-center reply's status code and message, keeping data as an unparsed Gson
 * JsonElement for each caller to convert.
 */
package com.velnolin.shoppingguide.page.personal.register.bean;

import com.google.gson.JsonElement;

/**
 * 用户中心接口的回复：data 的结构随接口而不同
 */
public class ResponseUserCenter {

    private int status;
    private String msg;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
