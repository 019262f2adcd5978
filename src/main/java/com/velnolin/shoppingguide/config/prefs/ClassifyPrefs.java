package com.velnolin.shoppingguide.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnolin.shoppingguide.GuideApplication;

/**
 * Whether the home categories are stored (1) or not (0): the launcher and the home write it, the
 * home reads it (also imported as cache.prefs.ClassifyPrefs: point those imports here).
 */
public class ClassifyPrefs {

    private static SharedPreferences prefs() {
        return GuideApplication.getContext().getSharedPreferences("classify_prefs", Context.MODE_PRIVATE);
    }

    public static void saveClassifyStatus(int status) {
        // Written with apply: readers in this process see it at once, and the disk write follows.
        prefs().edit().putInt("classify_status", status).apply();
    }

    public static int getClassifyState() {
        // Reads 0 until saved, so before anything is written the categories count as not stored.
        return prefs().getInt("classify_status", 0);
    }
}
