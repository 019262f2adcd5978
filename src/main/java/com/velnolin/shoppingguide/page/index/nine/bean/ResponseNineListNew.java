package com.velnolin.shoppingguide.page.index.nine.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseNineListNew {
}
