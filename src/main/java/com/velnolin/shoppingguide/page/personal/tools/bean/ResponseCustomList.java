package com.velnolin.shoppingguide.page.personal.tools.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseCustomList {
}
