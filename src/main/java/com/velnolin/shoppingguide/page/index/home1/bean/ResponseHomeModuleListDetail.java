package com.velnolin.shoppingguide.page.index.home1.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseHomeModuleListDetail {
}
