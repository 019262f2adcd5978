/*
 * Shows a vertical, scrollable column of tabs built from a VerticalTabAdapter and keeps at most
 * one of them checked. setTabAdapter rebuilds the strip and checks the first tab without telling
 * anyone. A tap goes through selectTab with notification: it unchecks the old tab, checks the new
 * one, scrolls it into view and then calls every registered listener. setTabSelected takes the
 * same path without notifying, so code that moves the pages some other way can bring the tabs into
 * step without a callback loop.
 */
package com.velnolin.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.velnolin.shoppingguide.page.index.category2.widget.verticaltablayout.TabItem;
import com.velnolin.shoppingguide.page.index.category2.widget.verticaltablayout.VerticalTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling column of tabs (TabItem), one per adapter position; one is selected at a time.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabItem tab, int position);

        void onTabReselected(TabItem tab, int position);
    }

    /**
     * Single child of this ScrollView. Tab index i is child i, and getTabAt and getTabCount rely
     * on that.
     */
    private final LinearLayout tabStrip;
    /**
     * Listeners are only ever added. The same listener added twice is called twice for each
     * selection.
     */
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Height given to each tab that setTabAdapter builds. A change affects only tabs built
     * afterwards, so call setTabHeight before setTabAdapter.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is selected, which holds for an empty adapter or before the first
     * setTabAdapter.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void setTabAdapter(VerticalTabAdapter adapter) {
        tabStrip.removeAllViews();
        // Reset before the rebuild so that selectTab neither tries to uncheck an old index among
        // the new tabs nor treats tab 0 as a reselection.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Final copy of the loop index, so each click listener selects its own tab.
            final int position = i;
            TabItem tab = new TabItem(getContext(), adapter.getIcon(i), adapter.getTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position, true);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TabItem getTabAt(int position) {
        return (TabItem) tabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    /** Selects a tab without telling the listeners (e.g. when the pages moved). */
    public void setTabSelected(int position) {
        selectTab(position, false);
    }

    private void selectTab(int position, boolean notify) {
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        // A reselection changes no check state and does not scroll. When notify is set, it still
        // calls onTabReselected.
        boolean reselected = position == selected;
        if (!reselected) {
            // Checks the old index against the current tab count before unchecking it.
            if (selected >= 0 && selected < getTabCount()) {
                getTabAt(selected).setChecked(false);
            }
            selected = position;
            TabItem tab = getTabAt(position);
            tab.setChecked(true);
            int top = tab.getTop();
            // Scrolls only when the tab is not fully visible. Example: with scrollY 200, height
            // 600 and a tab from 750 to 850, the bottom 850 is past 800, so the view scrolls to
            // 750 and the tab sits at the top.
            if (top < getScrollY() || tab.getBottom() > getScrollY() + getHeight()) {
                smoothScrollTo(0, top);
            }
        }
        if (notify) {
            for (OnTabSelectedListener l : listeners) {
                if (reselected) {
                    l.onTabReselected(getTabAt(position), position);
                } else {
                    l.onTabSelected(getTabAt(position), position);
                }
            }
        }
    }
}
