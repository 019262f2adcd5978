/*
 * Pulls the first child up or down and starts a refresh or load-more once the release passes 64dp.
 * The library instead lays out and animates a refresh header and a load-more footer beside the
 * target; none of them is shown in this stub.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for com.aspsine:swipetoloadlayout's SwipeToLoadLayout: wraps one scrolling target;
 * pulling down while the target is at its top (refresh enabled) past a threshold starts a
 * refresh and calls OnRefreshListener.onRefresh(); pulling up at its bottom calls
 * OnLoadMoreListener.onLoadMore(). setRefreshing(false)/setLoadingMore(false) end them.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private final float threshold;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** true starts a refresh (the listener is called); false ends the running one. */
    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (!refreshing) {
            moveTarget(0);
        }
        if (start && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !this.loadingMore;
        this.loadingMore = loadingMore;
        if (start && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveTarget(float dy) {
        View target = target();
        if (target != null) {
            target.setTranslationY(dy);
        }
    }

    private boolean canPull(float dy) {
        View target = target();
        if (target == null || refreshing || loadingMore) {
            return false;
        }
        if (dy > 0) {
            return refreshEnabled && refreshListener != null && !target.canScrollVertically(-1);
        }
        return loadMoreListener != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && canPull(dy)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dy) > touchSlop && canPull(dy)) {
                    dragging = true;
                }
                if (dragging) {
                    // Only the target is shifted, by half the finger's travel. For example, a
                    // 200px pull moves it 100px and is then checked against the threshold on
                    // release.
                    moveTarget(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTarget(0);
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 > threshold) {
                    if (dy > 0) {
                        setRefreshing(true);
                    } else {
                        setLoadingMore(true);
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
