/*
 * Placeholder row holder that binds frame_empty_base through ButterKnife and keeps the Activity
 * and its application context.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

/**
 * 品牌Item 占位ViewHolder
 */

public class BrandItemEmptyVH extends RecyclerView.ViewHolder {
    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    private Context appContext;
    private Activity activity;

    /**
     * activity must be non-null, because the constructor reads its application context.
     */
    public BrandItemEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.appContext = activity.getApplicationContext();

    }


}
