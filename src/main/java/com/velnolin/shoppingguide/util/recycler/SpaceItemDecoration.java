/*
 * Turns one dp gap into per-item pixel offsets for a RecyclerView, with the layout rule chosen by
 * the type fixed at construction; RecyclerView calls getItemOffsets for each child during layout.
 */
package com.velnolin.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnolin.shoppingguide.util.log.DensityUtil;

/**
 * 列表间距：space 为 dp。类型 10010 横向列表（项右侧留距），10003 / 10024 两列网格（外侧整距、
 * 中线各半距、下方整距），其余类型为纵向列表（项下方留距）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_HORIZONTAL = 10010;
    public static final int TYPE_GRID = 10003;
    public static final int TYPE_GRID_GOODS = 10024;

    private final int type;
    /**
     * Gap in pixels, converted once at construction so each layout pass reuses it.
     */
    private final int spacing;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.spacing = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == TYPE_HORIZONTAL) {
            outRect.set(0, 0, spacing, 0);
        } else if (type == TYPE_GRID || type == TYPE_GRID_GOODS) {
            // Without GridLayoutManager params the column stays 0, so the item is treated as the
            // left column.
            int column = 0;
            if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // Items spanning more than one column, such as full-width rows, get no offset at
                // all.
                if (lp.getSpanSize() > 1) {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
                column = lp.getSpanIndex();
            }
            // Any span index other than 0 is treated as the right column; with spacing 20 px the
            // left column gets left 20, right 10, bottom 20 and the right column left 10, right
            // 20, bottom 20, so the middle gap totals 20 px, the same as the outer edges.
            if (column == 0) {
                outRect.set(spacing, 0, spacing / 2, spacing);
            } else {
                outRect.set(spacing / 2, 0, spacing, spacing);
            }
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }
}
