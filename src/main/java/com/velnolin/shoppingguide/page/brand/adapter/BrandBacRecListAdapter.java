/*
 * Feeds a RecyclerView exactly one row, inflated from layout_brand_list_modules_bac and held by a
 * BrandBacVH that receives the hosting Activity. Binding does not read the list: it only asks the
 * holder to recycle(). setItems replaces the stored list and triggers a full redraw, but the row
 * count stays fixed.
 */
package com.velnolin.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.brand.adapter.vh.BrandBacVH;
import com.velnolin.shoppingguide.page.brand.model.BrandListItem;

import java.util.List;

public class BrandBacRecListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    private Context context;
    private List<BrandListItem> items;

    /**
     * Leaves activity, context and items all null.
     */
    public BrandBacRecListAdapter() {

    }

    /**
     * 构造函数
     */
    public BrandBacRecListAdapter(Activity activity, List<BrandListItem> items) {
        super();
        this.activity = activity;
        // Stores the application context alongside the Activity; only the Activity is handed on,
        // to the holder built in onCreateViewHolder.
        context = activity.getApplicationContext();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // 固定只有一项
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds a BrandBacVH, so this check passes on every bind and
        // recycle() runs each time the row is bound.
        if (holder instanceof BrandBacVH) {
            ((BrandBacVH) holder).recycle();
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setItems(List<BrandListItem> items) {
        // Stores the list reference as given, with no copy; the row count stays 1 whatever the
        // list holds.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With a single row the position, and so the view type, is always 0; onCreateViewHolder
        // ignores the type anyway.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Inflating with a null parent means the RecyclerView supplies no layout params for the
        // root view.
        view = View.inflate(parent.getContext(), R.layout.layout_brand_list_modules_bac, null);
            holder = new BrandBacVH(view, activity);
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }



}
