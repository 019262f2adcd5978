package com.velnolin.shoppingguide.page.personal.register.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseUserCenter {
}
