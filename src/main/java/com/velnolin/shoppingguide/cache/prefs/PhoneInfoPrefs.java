/*
 * Reads and writes one int in its own private preferences file, opened through the application
 * context, so it works only after the application's onCreate.
 */
package com.velnolin.shoppingguide.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnolin.shoppingguide.GuideApplication;

/** Whether the phone info was reported (center/count): 1 yes, 0 not yet. */
public class PhoneInfoPrefs {

    private static SharedPreferences prefs() {
        return GuideApplication.getContext().getSharedPreferences("phone_info_prefs", Context.MODE_PRIVATE);
    }

    public static void saveFeedbackStatus(int status) {
        prefs().edit().putInt("feedback_status", status).apply();
    }

    public static int getFeedbackStatus() {
        // Returns 0 when no status was ever saved.
        return prefs().getInt("feedback_status", 0);
    }
}
