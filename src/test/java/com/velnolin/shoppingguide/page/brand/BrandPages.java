/*
 * Gives the brand tests short ways to reach the brand pages' views and read their texts. row and
 * drag flush the main looper through Robolectric's shadow, so layout and posted work finish before
 * anything is read. page reaches the pager's fragments through BaseFragmentAdapter.getItem.
 * nextStarted reads Robolectric's record of started activities. outage works by requesting a
 * special localhost path.
 */
package com.velnolin.shoppingguide.page.brand;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.BaseFragmentAdapter;

import java.net.HttpURLConnection;
import java.net.URL;

/** Test helpers for the brand pages: their views, the rows' texts, and a brand outage. */
final class BrandPages {

    private BrandPages() {
    }

    static ViewPager pager(BrandActivity activity) {
        return (ViewPager) activity.findViewById(R.id.viewpager);
    }

    static Fragment page(BrandActivity activity, int position) {
        return ((BaseFragmentAdapter) pager(activity).getAdapter()).getItem(position);
    }

    static RecyclerView list(View root) {
        // Both brand pages put their list under the swipe_target id, so one lookup serves the
        // activity, the fragments and the detail page.
        return (RecyclerView) root.findViewById(R.id.swipe_target);
    }

    static int rows(RecyclerView list) {
        // Returns 0 while no adapter is set, so polling conditions can call this before the load
        // without a null dereference.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at the position (scrolled into view). */
    static View row(RecyclerView list, int position) {
        // The row is scrolled into view and the looper is idled so that it gets laid out. Without
        // this, findViewHolderForAdapterPosition has no holder for an off-screen position.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** All the texts shown in a view and its children, joined by "|". */
    static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Views that are invisible or gone are skipped, children included, so hidden text never
        // shows up in the result.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Every text is followed by "|", so visible "云织" and "旗舰" give "云织|旗舰|". A view with
            // no visible text gives "".
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Drags the list up by dy pixels, slowly (no fling); returns the distance it scrolled. */
    static int drag(RecyclerView list, int dy) {
        // A one-element array lets the anonymous listener add to the count.
        final int[] scrolled = {0};
        RecyclerView.OnScrollListener counter = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int y) {
                scrolled[0] += y;
            }
        };
        list.addOnScrollListener(counter);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The drag starts 20 px above the list's bottom edge, so the pointer stays inside the list
        // as it moves up.
        float y = list.getHeight() - 20;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 100 ms apart, each a tenth of dy further. For dy = 300 that is 30 px a step,
        // slow enough that the list does not fling.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        // Holds still at the final point for 500 ms before lifting, which keeps the release speed
        // low.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, x, y - dy, 0));
        // Idles the main looper so every scroll callback runs before the listener is removed.
        shadowOf(Looper.getMainLooper()).idle();
        list.removeOnScrollListener(counter);
        return scrolled[0];
    }

    static Intent nextStarted(android.app.Activity activity) {
        // Robolectric removes the intent it returns, so calls made one after another see
        // successive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The stand-in's next brand reply fails (HTTP 500); once per call. */
    static void outage() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/brand-outage").openConnection();
        // Reading the response code makes the request actually go out; the reply itself is not
        // used.
        c.getResponseCode();
        c.disconnect();
    }
}
