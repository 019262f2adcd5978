/*
 * Robolectric tests that pin down the lazy-load contract of BaseFragment and BaseChildFragment.
 * Each test subclass records its hook calls as strings in its own list. The tests drive a fragment
 * either through add/hide/show transactions or through a two-page ViewPager, then compare the
 * recorded sequence as a whole. The order of the strings is therefore part of what is checked, not
 * just which hooks ran.
 */
package com.velnolin.shoppingguide.ui.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pager page loads once its views are ready and it is the page shown, never before. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentLazyLoadTest {

    /**
     * Page marks itself prepared in initViews and then tries to load, so "load" is recorded there
     * only if the base class has already set isVisible by the time the views are built.
     */
    public static class Page extends BaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare FrameLayout is enough here because the tests read only the call list, never
            // the layout.
            rootView = new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initViews() {
            // isPrepared has to be set before lazyLoad runs, or the guard in lazyLoad would skip
            // the load on first creation.
            isPrepared = true;
            lazyLoad();
        }

        @Override
        protected void onVisible() {
            calls.add("visible");
        }

        @Override
        protected void onInvisible() {
            calls.add("invisible");
        }

        @Override
        protected void lazyLoad() {
            if (isVisible && isPrepared) {
                calls.add("load");
            }
        }
    }

    /**
     * Tab repeats Page's setup on BaseChildFragment and also records onFirstVisible, so the tests
     * can count how often the first-time hook fires.
     */
    public static class Tab extends BaseChildFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initViews() {
            isPrepared = true;
            lazyLoad();
        }

        @Override
        protected void onFirstVisible() {
            calls.add("first");
        }

        @Override
        protected void onVisible() {
            calls.add("visible");
        }

        @Override
        protected void onInvisible() {
            calls.add("invisible");
        }

        @Override
        protected void lazyLoad() {
            if (isVisible && isPrepared) {
                calls.add("load");
            }
        }
    }

    @Test
    public void aShownTabLoadsAndIsToldFirstTimeOnlyOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Tab tab = new Tab();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        // Adding the tab gives load (from initViews), then first and visible. Hiding it gives
        // invisible. Showing it again gives visible, then load, and "first" does not appear a
        // second time.
        assertEquals("[load, first, visible, invisible, visible, load]", tab.calls.toString());
    }

    @Test
    public void onlyTheShownPageLoadsAndAPageLoadsWhenSelected() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Page first = new Page();
        final Page second = new Page();
        ViewPager pager = new ViewPager(activity);
        // FragmentPagerAdapter adds its pages into the pager by the pager's id, so the pager must
        // have one before the adapter is set.
        pager.setId(0x7f7f0001);
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? first : second;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // This runs the pending layout and fragment transactions, so both pages are created before
        // the lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[load, visible]", first.calls.toString());
        // The second page is built beside the shown one but records nothing, because it is neither
        // visible nor loaded.
        assertEquals("[]", second.calls.toString());

        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[load, visible, invisible]", first.calls.toString());
        // Switching pages makes the first page record invisible. The second page, already
        // prepared, records visible and then load.
        assertEquals("[visible, load]", second.calls.toString());
    }
}
