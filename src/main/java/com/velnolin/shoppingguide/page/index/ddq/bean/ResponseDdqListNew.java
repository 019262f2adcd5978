package com.velnolin.shoppingguide.page.index.ddq.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseDdqListNew {
}
