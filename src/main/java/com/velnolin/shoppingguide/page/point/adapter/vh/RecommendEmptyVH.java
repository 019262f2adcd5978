/*
 * Holder for a placeholder row that stands in for an empty list. refresh looks only at the list
 * size: for an empty list it stretches the row to fill the RecyclerView and shows the message, and
 * for any other list it shrinks the row out of sight. The constructor binds its views through
 * ButterKnife before refresh can use them.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

import java.util.List;

public class RecommendEmptyVH extends RecyclerView.ViewHolder {

    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;
    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;
    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    private Context context;
    private Activity activity;

    public RecommendEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // activity must be non-null, because its application context is read at once.
        context = this.activity.getApplicationContext();
    }

    public void refresh(List<?> list, String msg) {
        // A null list throws here. The message is set only in the empty branch, so a collapsed row
        // keeps whatever text it had before.
        if (list.size() == 0) {
            relative_empty_base.setVisibility(View.VISIBLE);
            // -1 is MATCH_PARENT for both width and height, so the empty row takes the whole
            // visible area of the RecyclerView.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -1);
            itemView.setLayoutParams(layoutParams);
            tv_empty_reminder.setText(msg);
        } else {
            // collapse the item to zero height when the list has content
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, 0);
            itemView.setLayoutParams(layoutParams);
            relative_empty_base.setVisibility(View.GONE);
        }
    }
}
