/*
 * Holds a brand background row for a RecyclerView: the constructor binds ButterKnife fields and
 * stores the activity with its application context, and recycle does nothing.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * BrandBacVH
 * 品牌背景
 */
public class BrandBacVH extends RecyclerView.ViewHolder {
    private Activity activity;
    private Context context;

    public BrandBacVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    public void recycle() {

    }

}
