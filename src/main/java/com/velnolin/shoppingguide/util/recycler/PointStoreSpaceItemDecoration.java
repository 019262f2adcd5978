/*
 * Fixes the shared spacing logic to its two-column grid branch, so these lists get grid gaps from
 * one dp value.
 */
package com.velnolin.shoppingguide.util.recycler;

import android.content.Context;

/**
 * 两列网格间距（space 为 dp）：占一列的项按列留距，占满一行的项不留距
 */
public class PointStoreSpaceItemDecoration extends SpaceItemDecoration {

    public PointStoreSpaceItemDecoration(Context context, int spaceDp) {
        super(context, TYPE_GRID, spaceDp);
    }
}
