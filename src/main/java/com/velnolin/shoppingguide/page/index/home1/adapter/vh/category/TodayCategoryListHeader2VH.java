/*
 * Holds the sort-order view of a category list, which the constructor finds by id and exposes as a
 * public field. showOrderView only makes that view visible, and nothing in this holder hides it
 * again.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.category;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 放置排序视图
 */

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    public GoodsListOrderByView orderView;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;

        orderView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }

    public void showOrderView(){
        orderView.setVisibility(View.VISIBLE);
    }
}
