package com.velnolin.shoppingguide.page.index.home1.bean;

/**
 * Web module (type 18): its config is the HTML to show.
 */
public class ModuleWeb {

    /**
     * Here config is a plain string, not an object as in the other modules.
     */
    private String config;

    public String getConfig() {
        return config;
    }
}
