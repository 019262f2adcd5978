package com.velnolin.shoppingguide.page.index.category.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseCategoryPro {
}
