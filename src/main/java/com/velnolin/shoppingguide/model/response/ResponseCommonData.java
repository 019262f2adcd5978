/*
 * Pairs a reply status with one CommonData object; data is null when the reply carries none.
 */
package com.velnolin.shoppingguide.model.response;

import com.velnolin.shoppingguide.model.CommonData;

/**
 * Reply of home/index-init.
 */
public class ResponseCommonData {

    private int status;
    private CommonData data;

    public int getStatus() {
        return status;
    }

    public CommonData getData() {
        return data;
    }
}
