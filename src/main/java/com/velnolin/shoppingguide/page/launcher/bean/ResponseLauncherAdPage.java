package com.velnolin.shoppingguide.page.launcher.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseLauncherAdPage {
}
