package com.velnolin.shoppingguide.page.rank.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseSnapUpNew {
}
