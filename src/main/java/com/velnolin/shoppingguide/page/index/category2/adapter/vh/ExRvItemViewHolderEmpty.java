/*
 * Placeholder holder built around a bare View instead of a layout, which the adapter uses for item
 * types it does not recognise. It is created only through create and handles no clicks.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velnolin.shoppingguide.page.index.category2.base.ExRvItemViewHolderBase;

public class ExRvItemViewHolderEmpty extends ExRvItemViewHolderBase {

    private ExRvItemViewHolderEmpty(ViewGroup parent, int layoutId) {
        super(createEmptyView(parent, layoutId));

    }

    private static View createEmptyView(ViewGroup parent, int layoutId) {
        View emptyView = new View(parent.getContext());
        // −2 is WRAP_CONTENT for both width and height. RecyclerView.LayoutParams match the item
        // views that RecyclerView lays out.
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
        return emptyView;
    }

    public static ExRvItemViewHolderEmpty create(ViewGroup parent) {
        return new ExRvItemViewHolderEmpty(parent, 1);
    }

    @Override
    protected void setClickListener(View itemView) {

    }


}
