package com.velnolin.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        shadowOf(Looper.getMainLooper()).idle();
        return index;
    }

    /** Selects the tab titled R.string.index_tab_... and returns its fragment (made by then). */
    public static Fragment selectTab(IndexActivity index, int title) {
        int position = index.indexOfTab(title);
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
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
