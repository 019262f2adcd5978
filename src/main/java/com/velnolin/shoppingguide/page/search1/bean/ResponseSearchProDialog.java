package com.velnolin.shoppingguide.page.search1.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseSearchProDialog {
}
