package com.velnolin.shoppingguide.page.tlj.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseShareInfo {
}
