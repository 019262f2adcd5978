/*
 * Process-wide singleton list of open activities, added to and removed from by BaseActivity, so
 * that finishAll can close every page at once.
 */
package com.velnolin.shoppingguide.ui.activity.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open BaseActivity pages, so that they can all be closed at once. */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // Loops over a copy, so a remove on the list during the loop cannot break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears the list even though onDestroy will also call remove later for each finished
        // page.
        activities.clear();
    }
}
