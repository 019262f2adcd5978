package com.velnolin.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.launcher.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Opens the app from its start for tests: the index as the launcher opens it, a tab of it, and a
 * wait that runs the main looper (and its clock) until something holds.
 */
public final class AppStart {

    private AppStart() {
    }

    /** Starts the index the way the launcher does when its countdown ends (from_type 0). */
    public static IndexActivity openIndex() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class);
        intent.putExtra("from_type", 0);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        // Runs the work setup posted, so the caller sees the page after its first pass.
        shadowOf(Looper.getMainLooper()).idle();
        return index;
    }

    /**
     * Runs the app from its start as the manifest does: the launcher until it opens the index
     * (entering past the guide pages of a first start, else letting the splash run out), then
     * that index with the launcher's extras.
     */
    public static IndexActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
        // The guide shows only on a first start; its enter button is how the launcher moves on.
        if (launcher.getGuideContainer().getVisibility() == View.VISIBLE) {
            launcher.getEnterButton().performClick();
        }
        Intent toIndex = waitForIndexStart(launcher);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, toIndex).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return index;
    }

    /** Waits (15 s at most) until the activity starts the index; returns that intent. */
    public static Intent waitForIndexStart(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Drains the started activities each round, consuming any that aren't the index, and
            // stops at the first index intent.
            while (found[0] == null && (next = shadow.getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(IndexActivity.class.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        }, 15000);
        // Never null here: waitFor throws when the 15 s run out.
        return found[0];
    }

    /** Selects the tab titled R.string.index_tab_... and returns its fragment (made by then). */
    public static Fragment selectTab(IndexActivity index, int title) {
        int position = index.indexOfTab(title);
        // A negative position means the title is not among the current tabs.
        if (position < 0) {
            throw new AssertionError("the index has no such tab yet");
        }
        index.selectTab(position);
        shadowOf(Looper.getMainLooper()).idle();
        return index.getTabFragment(position);
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
    }

    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition is checked first, so one already true returns at once after a final idle.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Moves the looper clock 20 ms and sleeps 20 ms, so both scheduled tasks and real
            // network threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs what was posted while the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
