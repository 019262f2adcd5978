/*
 * Sets the gaps around items of a staggered-grid RecyclerView. Full-span items get no side or
 * bottom gap, only a top offset of -1 that pulls them up by one pixel. Items in the first two
 * spans get the full spacing on their outer edge and half on the inner edge, plus the full spacing
 * below.
 */
package com.velnolin.shoppingguide.page.index.home1.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;

public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel value recomputed from spaceSize for each non-full-span item.
     */
    private int spacing;
    private Context context;
    private int spaceSize;

    public HomePickSpaceItemDecoration(Context context, int spaceSize) {
        this.spaceSize = spaceSize;
        this.context = context;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect rect, View view,
                  RecyclerView parent, RecyclerView.State state) {
        //取出对应ItemView在集合中的index
        parent.getChildAdapterPosition(view);
        if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).isFullSpan()) {//占满一行
            rect.left = 0;
            rect.bottom = 0;
            rect.top = -1;
            rect.right = 0;
            LogUtil.print("HomePickSpaceItemDecoration--isFullSpan-->" + rect.right);
        } else {
            // Converted on each call; the dp size itself is fixed at construction.
            this.spacing = DensityUtil.dpToPx(spaceSize);
            int lineIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            LogUtil.print("HomePickSpaceItemDecoration-getItemOffsets-LAYOUT_TYPE_GIRD-spanIndex->" + lineIndex);
            // Example: if dpToPx gives 20 for spaceSize, a left-column item gets left 20 and right
            // 10, and a right-column item gets left 10 and right 20. The two halves meet as a 20
            // px middle gap.
            if (lineIndex == 0) {
                //左侧
                rect.right = spacing / 2;
                rect.left = spacing;
            } else if (lineIndex == 1) {
                //右侧
                rect.right = spacing;
                rect.left = spacing / 2;
            } else {
                rect.right = 0;
            }
            // Each non-full-span item gets the same gap below it, which separates the rows.
            rect.bottom = spacing;
            LogUtil.print("HomePickSpaceItemDecoration-FullSpan--->" + rect.right);
            LogUtil.print("HomePickSpaceItemDecoration--FullSpan-->" + rect.bottom);
        }
    }

}
