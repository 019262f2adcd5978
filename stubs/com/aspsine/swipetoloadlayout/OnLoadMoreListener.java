package com.aspsine.swipetoloadlayout;

/** Stand-in for SwipeToLoadLayout's load-more listener (com.aspsine:swipetoloadlayout). */
public interface OnLoadMoreListener {
    void onLoadMore();
}
