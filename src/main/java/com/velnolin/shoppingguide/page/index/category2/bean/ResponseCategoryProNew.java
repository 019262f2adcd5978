package com.velnolin.shoppingguide.page.index.category2.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseCategoryProNew {
}
