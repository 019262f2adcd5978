package com.velnolin.shoppingguide.page.brand.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseBrandInfoJava {
}
