/*
 * Uses grid spacing when more than one column is shown; otherwise it passes 10014, which matches
 * none of the parent's named types and so gets the vertical-list bottom gap.
 */
package com.velnolin.shoppingguide.util.recycler;

import android.content.Context;

/**
 * 搜索结果间距（space 为 dp）：两列时按网格留距，单列时项下方留距
 */
public class SearchNewListSpaceItemDecoration extends SpaceItemDecoration {

    public SearchNewListSpaceItemDecoration(Context context, int spanCount, int spaceDp) {
        super(context, spanCount > 1 ? TYPE_GRID : 10014, spaceDp);
    }
}
