/*
 * Holds the title row of the hot-sale section. It binds no fields and bindEmpty has an empty body,
 * so binding it leaves the view as inflated.
 */
package com.velnolin.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class GoodsDetailModule6HotSale1Title extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    public GoodsDetailModule6HotSale1Title(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    public void bindEmpty() {
    }
}
