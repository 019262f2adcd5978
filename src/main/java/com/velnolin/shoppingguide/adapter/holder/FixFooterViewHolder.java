package com.velnolin.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row the lists fall back to for a view type they don't know: the footer layout, never bound.
 */
public class FixFooterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Takes the activity like the other holders but keeps nothing; the row stays as inflated.
     */
    public FixFooterViewHolder(View itemView, Activity activity) {
        super(itemView);
    }
}
