package com.velnolin.shoppingguide.page.discount.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseDiscountGoods {
}
