/*
 * Pairs a status with an Update_Info_Bean, the stored LitePal type, so parsed update info can be
 * saved unchanged.
 */
package com.velnolin.shoppingguide.model.response;

import com.velnolin.shoppingguide.model.db.Update_Info_Bean;

/**
 * 应用升级信息
 */
public class ResponseAppUpdate {

    private int status;
    private Update_Info_Bean data;

    public int getStatus() {
        return status;
    }

    public Update_Info_Bean getData() {
        return data;
    }
}
