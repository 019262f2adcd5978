package com.aspsine.swipetoloadlayout;

/** Stand-in for SwipeToLoadLayout's refresh listener (com.aspsine:swipetoloadlayout). */
public interface OnRefreshListener {
    void onRefresh();
}
