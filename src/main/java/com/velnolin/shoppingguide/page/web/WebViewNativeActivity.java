package com.velnolin.shoppingguide.page.web;

/** Web page for H5 pages of the app's own (help, saving entry, global jumps 6 and 13); same extras as WebViewActivity. */
public class WebViewNativeActivity extends WebViewActivity {
}
