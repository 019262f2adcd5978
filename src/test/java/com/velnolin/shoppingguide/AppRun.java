/*
 * Drives a full two-launch session under Robolectric with native graphics: starts the local API
 * server, launches LauncherActivity twice, follows each into IndexActivity through the intent it
 * starts, and records each screen reached. The screen counter and the open writer are instance
 * state shared by run, index and screen, so screen works only while run holds the writer open.
 * Waiting goes through AppStart.waitFor, which advances the main looper's clock, so timers such as
 * the splash countdown move on.
 */
package com.velnolin.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (mvn -B test -Dtest=AppRun; left out of the normal test run): runs the
 * app as a phone would, with the API stand-in. The first start shows the guide pages, "enter" opens
 * the index, each tab is shown; a second start shows the splash and lets it run out into the index
 * (its first tab).
 * Each screen reached: its visible texts go to target/app-run/screens.txt, a PNG beside it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    /**
     * Output directory, created in run before screens.txt is opened inside it.
     */
    private final File dir = new File("target/app-run");
    private PrintWriter texts;
    /**
     * Numbers screens from 1 and names each PNG, so the third screen becomes 03.png; it is never
     * reset, so it counts across both launches.
     */
    private int screens;

    @Test
    public void run() throws Exception {
        // Started first so requests made by the activities during setup have a server to reach.
        TestServer.start();
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, "screens.txt"), "UTF-8")) {
            texts = out;
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

            LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
            AppStart.waitFor(() -> first.getGuidePager().getAdapter() != null);
            screen("guide pages (first start of this version)", first);
            first.getEnterButton().performClick();
            index(AppStart.waitForIndexStart(first), true);

            LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
            // The splash counts as ready once the root is shown and the countdown has text; its
            // images then get a separate 5 s limit instead of the default 10 s.
            AppStart.waitFor(() -> second.getRootView().isShown() && second.getCountdownText().length() > 0);
            AppStart.waitFor(() -> second.getAdImage().getDrawable() != null && second.getLogoView().getDrawable() != null, 5000);
            screen("splash (next start)", second);
            index(AppStart.waitForIndexStart(second), false);
        }
    }

    private void index(Intent intent, boolean everyTab) throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        ViewGroup bar = (ViewGroup) index.findViewById(R.id.index_tab_bar);
        // Visits every tab on the first launch but at most the first on the second: with 5 tabs
        // and everyTab false the bound is min(1, 5) = 1, and with no tabs the loop is skipped and
        // the plain index screen below is taken instead.
        for (int i = 0; i < (everyTab ? index.getTabCount() : Math.min(1, index.getTabCount())); i++) {
            index.selectTab(i);
            settle();
            // Expects the tab bar's i-th child to be a TextView holding that tab's title; any
            // other child type would throw ClassCastException.
            screen("index, tab " + ((TextView) bar.getChildAt(i)).getText(), index);
        }
        if (index.getTabCount() == 0) {
            screen("index", index);
        }
    }

    /** Gives the screen's network calls and images a moment to arrive. */
    private static void settle() {
        // Waits on wall time, 2 s, inside a 5 s limit, letting the looper run meanwhile, so
        // waitFor times out only if it falls far behind.
        long end = System.currentTimeMillis() + 2000;
        AppStart.waitFor(() -> System.currentTimeMillis() > end, 5000);
    }

    private void screen(String name, Activity activity) throws Exception {
        // Incremented first so numbering starts at 1.
        screens++;
        View root = activity.getWindow().getDecorView();
        List<String> found = new ArrayList<>();
        collect(root, found);
        // Two digits keep names sorted up to 99 screens; the 100th would be 100.png.
        String file = String.format("%02d.png", screens);
        texts.println("== " + screens + ". " + name + " (" + activity.getClass().getSimpleName() + ", " + file + ")");
        for (String t : found) {
            texts.println("   " + t);
        }
        // Flushed per screen so each screen's text is on disk as soon as it is taken.
        texts.flush();
        // Math.max(1, ...) keeps createBitmap from throwing when the window has not been laid out
        // and its width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void collect(View v, List<String> out) {
        // isShown also checks ancestors, so a hidden view's whole subtree is skipped.
        if (!v.isShown()) {
            return;
        }
        // Keeps only non-empty texts with some on-screen area, with line breaks flattened so each
        // text stays on one line of screens.txt; order follows a depth-first walk of the view
        // tree.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
            out.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
