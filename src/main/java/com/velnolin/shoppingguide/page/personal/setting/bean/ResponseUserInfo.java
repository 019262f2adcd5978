package com.velnolin.shoppingguide.page.personal.setting.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseUserInfo {
}
