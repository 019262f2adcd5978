package com.velnolin.shoppingguide.page.index.home1.bean;

import com.google.gson.JsonElement;

/**
 * Reply of product/model-detail-by-model-id-new: one module's data, read by its type.
 */
public class ResponseHomeModuleListDetail {

    private int status;
    /**
     * Kept as a raw JsonElement so each module type can be parsed into its own class later.
     */
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public JsonElement getData() {
        return data;
    }
}
