package com.velnolin.shoppingguide.page.web;

/** Web page for the Taobao authorisation page; same extras as WebViewActivity. */
public class WebViewTbAuthActivity extends WebViewActivity {
}
