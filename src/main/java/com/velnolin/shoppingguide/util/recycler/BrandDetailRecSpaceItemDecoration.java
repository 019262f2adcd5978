package com.velnolin.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the brand detail's 2-column goods grid: full-width rows (header, footer) get none,
 * each goods cell a gap below and between the two columns.
 */
public class BrandDetailRecSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public BrandDetailRecSpaceItemDecoration(Context context, int spaceDp) {
        // Example: 8 dp at density 2.75 rounds to 22 px.
        space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Header and footer rows spanning both columns get no offsets.
        if (params.getSpanSize() != 1) {
            return;
        }
        // Column 0 takes the full gap outside and half at the center; column 1 mirrors it. An odd
        // space truncates: 7 px gives 3 + 3 at the center.
        outRect.left = params.getSpanIndex() == 0 ? space : space / 2;
        outRect.right = params.getSpanIndex() == 0 ? space / 2 : space;
        outRect.bottom = space;
    }
}
