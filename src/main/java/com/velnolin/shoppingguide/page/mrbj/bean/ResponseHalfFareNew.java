package com.velnolin.shoppingguide.page.mrbj.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseHalfFareNew {
}
