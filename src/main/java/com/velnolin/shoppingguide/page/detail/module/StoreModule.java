package com.velnolin.shoppingguide.page.detail.module;

/** Row 3 of the detail list: the store. */
public class StoreModule {
    /**
     * Null until setStore is called.
     */
    private String store;

    public void setStore(String store) {
        this.store = store;
    }

    public String getStore() {
        return store;
    }
}
