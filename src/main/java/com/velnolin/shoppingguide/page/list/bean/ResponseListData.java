package com.velnolin.shoppingguide.page.list.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseListData {
}
