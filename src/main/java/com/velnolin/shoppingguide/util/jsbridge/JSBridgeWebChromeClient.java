/*
 * Answers page prompts through JSBridge. A bridge message is confirmed with its result string; any
 * other prompt gets WebChromeClient's default handling.
 */
package com.velnolin.shoppingguide.util.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把页面的 jsbridge prompt 交给 JSBridge 处理
 */
public class JSBridgeWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        String answer = JSBridge.call(view, message);
        if (answer == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        result.confirm(answer);
        // Returning true tells the WebView that the prompt is handled, so no dialog appears.
        return true;
    }
}
