package com.velnolin.shoppingguide.page.personal.register.bean;

import com.google.gson.JsonElement;

/**
 * Server reply read by the callers of ApiClient: a status and a data element whose shape depends
 * on the route (an object such as {"saving": ..} or {"url": ..}, or an array of {"msg": ..}).
 */
public class ResponseUserCenter {
    private int status;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public JsonElement getData() {
        return data;
    }
}
