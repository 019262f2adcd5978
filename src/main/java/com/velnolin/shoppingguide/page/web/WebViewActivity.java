/*
 * Loads one page into a WebView with JavaScript and DOM storage on, and sets the title bar from
 * the intent. The back button and the system back both go through onBackPressed. That method first
 * steps back through the page history and closes the activity only when there is none. The WebView
 * is destroyed with the activity.
 */
package com.velnolin.shoppingguide.page.web;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;

/**
 * Web page: shows the url of extra "intent_webview_address" under the title of extra
 * "intent_title", with a back button ("intent_type" is the caller's page kind).
 */
public class WebViewActivity extends AppCompatActivity {

    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String title = getIntent().getStringExtra("intent_title");
        ((TextView) findViewById(R.id.tv_top_title)).setText(title == null ? "" : title);
        findViewById(R.id.linear_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = (WebView) findViewById(R.id.web_view);
        // Pages that rely on scripts and local storage would not work with these two settings off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links open inside this view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("intent_webview_address");
        // With no address extra the page stays blank, but the title and back button still work.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that comes before onCreate has found the view.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroying the view frees its resources before the activity goes away.
            webView.destroy();
        }
        super.onDestroy();
    }
}
