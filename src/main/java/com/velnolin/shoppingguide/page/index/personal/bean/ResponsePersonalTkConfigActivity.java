package com.velnolin.shoppingguide.page.index.personal.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponsePersonalTkConfigActivity {
}
