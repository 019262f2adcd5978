/*
 * Horizontal row of plain square views, one per page of a ViewPager. setViewPager rebuilds the row
 * from the adapter's count and registers a page listener that recolors the row and forwards the
 * selection. mark paints the current dot with the selected color and every other dot with the
 * normal color.
 */
package com.velnolin.shoppingguide.page.launcher;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app686700.R;

/** One dot per guide page; the current page's dot is marked. */
public class LauncherGuideIndicator extends LinearLayout {

    public LauncherGuideIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Follows the pager's pages; listener (may be null) also gets the page changes. */
    public void setViewPager(final ViewPager pager, final ViewPager.OnPageChangeListener listener) {
        // Clears old dots so that calling this again does not append a second row.
        removeAllViews();
        // 8 dp in pixels: at density 2.0 this gives 16 px squares with 8 px margins on each side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        // The pager must already have an adapter, or getAdapter() returns null here.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            addView(new View(getContext()), lp);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
                if (listener != null) {
                    // Only onPageSelected is forwarded; the scroll and state callbacks do not
                    // reach the listener.
                    listener.onPageSelected(position);
                }
            }
        });
        // The page listener reports only changes, so the starting page is colored here.
        mark(pager.getCurrentItem());
    }

    /**
     * A position outside the row leaves every dot in the normal color.
     */
    private void mark(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.launcher_dot_selected : R.color.launcher_dot_normal));
        }
    }
}
