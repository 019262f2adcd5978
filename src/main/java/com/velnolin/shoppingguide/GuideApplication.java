/*
 * Stores the application context in a static field during onCreate; both getters return that same
 * context, and return null if called before onCreate.
 */
package com.velnolin.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局的应用上下文
 */
public class GuideApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context a() {
        return context;
    }
}
