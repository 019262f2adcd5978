package com.velnolin.shoppingguide.util.jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.velnolin.shoppingguide.util.log.LogUtil;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * H5 与原生的桥：页面以 prompt("jsbridge://NAME/METHOD?JSON") 调用已注册类的
 * public static METHOD(Activity, WebView, JSONObject) 方法，返回值作为 prompt 的结果
 */
public class JSBridge {

    private static final Map<String, Class<?>> BRIDGES = new HashMap<>();
    /**
     * One field is shared by all bridges, and each register call replaces it, so every invoked
     * method receives the activity registered last.
     */
    private static Activity activity;

    public static void register(Activity activity, String name, Class<?> bridgeClass) {
        JSBridge.activity = activity;
        BRIDGES.put(name, bridgeClass);
    }

    /** 处理一次调用；不是桥调用时返回 null */
    static String call(WebView webView, String message) {
        if (message == null || !message.startsWith("jsbridge://")) {
            return null;
        }
        Uri uri = Uri.parse(message);
        Class<?> bridge = BRIDGES.get(uri.getHost());
        String methodName = uri.getPath() == null ? "" : uri.getPath().replace("/", "");
        if (bridge == null) {
            // An unknown bridge name still answers "", so the prompt is treated as handled.
            return "";
        }
        try {
            String query = uri.getQuery();
            JSONObject params = query == null || query.isEmpty() ? new JSONObject() : new JSONObject(query);
            Method method = bridge.getMethod(methodName, Activity.class, WebView.class, JSONObject.class);
            if (!Modifier.isStatic(method.getModifiers())) {
                return "";
            }
            Object result = method.invoke(null, activity, webView, params);
            return result == null ? "" : result.toString();
        } catch (Exception e) {
            // Bad JSON, a missing method or an exception thrown inside the method all end here,
            // and the page receives "".
            LogUtil.e("JSBridge--call-" + methodName + "-->" + e);
            return "";
        }
    }
}
