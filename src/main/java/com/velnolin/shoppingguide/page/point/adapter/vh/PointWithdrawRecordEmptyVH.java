/*
 * Shows or hides the empty-state row of the withdrawal records list. The constructor binds the
 * container and reminder views. bindRecordEmpty then decides from the record list whether the row
 * takes any space at all, after first logging the list size and reminder text.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

public class PointWithdrawRecordEmptyVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    @Bind(R.id.linear_empty_base)
    LinearLayout linear_empty_base;
    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    public PointWithdrawRecordEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    /**
     * A null list counts as empty: the log prints 0 and the row is shown. With three records the
     * row gets zero height and its container is gone, so it leaves no gap in the list.
     */
    public void bindRecordEmpty(List<?> goodsList, String remindStr) {
        LogUtil.print("MyOrderEmptyVH-bindItem-goodsList->" + (goodsList != null ? goodsList.size() : 0));
        LogUtil.print("MyOrderEmptyVH-bindItem-remindStr->" + remindStr);
        if (goodsList != null && goodsList.size() > 0) {
            // collapse the empty row while records exist
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            itemView.setLayoutParams(params);
            linear_empty_base.setVisibility(View.GONE);
        } else {
            // Resetting to wrap-content height is needed because a recycled holder may still carry
            // the zero height set for a non-empty list. A null reminder shows as empty text in the
            // TextView.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            tv_empty_reminder.setText(remindStr);
            linear_empty_base.setVisibility(View.VISIBLE);
        }
    }

}
