/*
 * Holder for the list footer. After ButterKnife.bind fills its two views in the constructor,
 * refresh shows the footer block when the data list has items and hides it when the list is empty.
 * refresh reads only the list size.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

import java.util.List;

public class RecommendFooterVH extends RecyclerView.ViewHolder {

    @Bind(R.id.linear_footer_remind_base)
    LinearLayout linear_footer_remind_base;
    @Bind(R.id.tv_footer_remind)
    TextView tv_footer_remind;

    private Context context;
    private Activity activity;

    public RecommendFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    public void refresh(List<?> list, String msg) {
        if (list.size() == 0) {
            // INVISIBLE, unlike GONE, keeps the footer's space in the layout. A null list throws
            // at the size check above.
            linear_footer_remind_base.setVisibility(View.INVISIBLE);
        } else {
            linear_footer_remind_base.setVisibility(View.VISIBLE);
        }
    }
}
