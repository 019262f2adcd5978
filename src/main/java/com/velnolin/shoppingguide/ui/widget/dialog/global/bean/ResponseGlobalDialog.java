package com.velnolin.shoppingguide.ui.widget.dialog.global.bean;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseGlobalDialog {
}
