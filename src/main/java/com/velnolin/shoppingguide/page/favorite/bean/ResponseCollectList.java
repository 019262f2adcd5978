package com.velnolin.shoppingguide.page.favorite.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseCollectList {
}
