package com.velnolin.shoppingguide.page.index.category1.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose pages move up and down: touches are turned by 90 degrees before the pager
 * reads them, and VerticalPageTransformer lays the pages out in a column.
 */
public class XVerticalViewPager extends ViewPager {

    /**
     * Adds nothing to ViewPager.OnPageChangeListener.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public XVerticalViewPager(Context context) {
        super(context);
    }

    public XVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Swaps the axes, scaled to the view, editing the event in place. In a 1000×2000 view, (250,
     * 1000) becomes (500, 500). Applying it twice gives back the original point.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth();
        float h = getHeight();
        ev.setLocation((ev.getY() / h) * w, (ev.getX() / w) * h);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Swapped back after the check, so children that still get the event see their own
        // coordinates.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Left swapped, because the pager handles this event itself.
        return super.onTouchEvent(swapXY(ev));
    }

    /** The pages move up and down, so vertical scrolling is the pager's horizontal one. */
    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollHorizontally(direction);
    }
}
