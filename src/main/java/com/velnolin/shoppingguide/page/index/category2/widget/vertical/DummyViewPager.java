package com.velnolin.shoppingguide.page.index.category2.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager moved only by its tabs: it takes no swipes, so a page's own list keeps them.
 */
public class DummyViewPager extends ViewPager {

    public DummyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never intercepts, so drags go to the page's own children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Because it consumes no touch events itself, the pager changes page only through
     * setCurrentItem.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
