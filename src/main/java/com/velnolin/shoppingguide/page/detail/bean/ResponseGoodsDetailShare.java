package com.velnolin.shoppingguide.page.detail.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseGoodsDetailShare {
}
