package com.velnolin.shoppingguide.page.index.category2.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of an ExRvAdapterBase: inflates its layout and lets the row choose to take clicks.
 */
public abstract class ExRvItemViewHolderBase extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the row itself while the
     * parent still supplies the layout params.
     */
    public ExRvItemViewHolderBase(ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public ExRvItemViewHolderBase(View itemView) {
        super(itemView);
        // Runs inside the constructor, before any subclass field is set, so an override can rely
        // only on itemView.
        setClickListener(itemView);
    }

    /** A row that takes clicks sets this holder as the item view's listener. */
    protected abstract void setClickListener(View itemView);

    /** The new category rows carry no jump, so a click has nothing to open. */
    @Override
    public void onClick(View v) {
    }
}
