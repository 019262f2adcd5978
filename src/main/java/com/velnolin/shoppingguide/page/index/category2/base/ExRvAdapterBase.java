package com.velnolin.shoppingguide.page.index.category2.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a plain list of items; subclasses choose the holders by item.
 */
public abstract class ExRvAdapterBase extends RecyclerView.Adapter<ExRvItemViewHolderBase> {

    private List<?> items = new ArrayList<>();

    public void setData(List<?> items) {
        // null is kept as an empty list so getItemCount always works. A non-null list is held as
        // given, so later changes to it show only after another notify.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * List.get throws for a position outside 0 to size-1.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
