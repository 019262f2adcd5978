/*
 * Base adapter for the personal-center grids. It keeps the item list, inflates the shared cell
 * layout only when no recycled view is offered, has the subclass's bind fill the cell, and reports
 * taps with their position to the one listener. Subclasses expose setListener through their own
 * typed setOnItemClickListener.
 */
package com.velnolin.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dataoke.shoppingguide.app686700.R;

import java.util.List;

/**
 * The personal center's grids: one icon-and-name cell per item, a tap reported with its position.
 */
public abstract class PersonalGridAdapter<T> extends BaseAdapter {

    interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    protected final Context context;
    private List<T> list;
    private ItemClickListener listener;

    PersonalGridAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /** Fills the cell (item_grid_personal_tool) from one item. */
    protected abstract void bind(View cell, T bean);

    @Override
    public int getCount() {
        // A null list counts as zero items, so getItem and getView are only reached for positions
        // inside a non-null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly; a position outside the list throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_personal_tool, parent, false);
        }
        bind(convertView, list.get(position));
        // The click listener is set again on every bind, so a recycled cell reports its current
        // position and not the position it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }
}
