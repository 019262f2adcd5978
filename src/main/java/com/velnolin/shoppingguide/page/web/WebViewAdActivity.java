package com.velnolin.shoppingguide.page.web;

/** Web page for ad pages (home ads); same extras as WebViewActivity. */
public class WebViewAdActivity extends WebViewActivity {
}
