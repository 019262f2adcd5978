package com.velnolin.shoppingguide.page.footprint.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseFootGoods {
}
