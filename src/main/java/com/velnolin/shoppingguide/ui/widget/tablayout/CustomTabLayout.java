package com.velnolin.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;

import java.util.List;

/**
 * Scrolling strip of text tabs bound to a ViewPager: a tap selects the page, the selected
 * page's tab is highlighted (selected text size, colour, bold) and scrolled into view,
 * scrollOffset px from the left edge.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    private ViewPager viewPager;
    private float selectedSize = 15;
    private float normalSize = 15;
    private int scrollOffset;
    private int selectedColor;
    private int normalColor;
    private int selected;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        selectedColor = ContextCompat.getColor(context, R.color.f2_tab_selected);
        normalColor = ContextCompat.getColor(context, R.color.f2_tab_normal);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Text sizes in sp of the selected tab and of the others. */
    public void setTextSize(float selectedSp, float normalSp) {
        selectedSize = selectedSp;
        normalSize = normalSp;
        updateTabs();
    }

    /** Text colours of the selected tab and of the others. */
    public void setTextColor(int selected, int normal) {
        selectedColor = selected;
        normalColor = normal;
        updateTabs();
    }

    public void setScrollOffset(int offsetPx) {
        scrollOffset = offsetPx;
    }

    public void setupTabs(ViewPager pager, List<TabItem> tabs) {
        viewPager = pager;
        strip.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index, false);
                    }
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        selected = pager.getCurrentItem();
        updateTabs();
    }

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selected = position;
            updateTabs();
            View tab = strip.getChildAt(position);
            if (tab != null) {
                smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
            }
        }
    };

    private void updateTabs() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            boolean on = i == selected;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, on ? selectedSize : normalSize);
            tab.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(on ? selectedColor : normalColor);
        }
    }
}
