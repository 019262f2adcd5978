package com.velnolin.shoppingguide.model.response;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseLauncherGuide {
}
