package com.velnolin.shoppingguide.page.index.home.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseHomePickGoods {
}
