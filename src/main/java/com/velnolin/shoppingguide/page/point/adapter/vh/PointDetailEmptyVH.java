/*
 * Shows an empty-state row in a list only when the list it is given has no items. The constructor
 * binds the base layout and the reminder text, and bindData sizes the whole row and toggles the
 * panel according to the list.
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
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

public class PointDetailEmptyVH extends RecyclerView.ViewHolder {
    @Bind(R.id.linear_empty_base)
    LinearLayout linear_empty_base;

    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    private Context context;
    private Activity activity;

    public PointDetailEmptyVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    public void bindData(List<?> goodsList,String remindStr) {
        LogUtil.print("MyOrderEmptyVH-bindItem-goodsList->"+(goodsList!=null?goodsList.size():0));
        LogUtil.print("MyOrderEmptyVH-bindItem-remindStr->"+remindStr);
        // A null list counts as empty, the same as the size 0 written to the log above.
        if(goodsList!=null&&goodsList.size()>0){
            // Setting a zero height on the item view itself (itemView) collapses the
            // whole row when items exist.
            RecyclerView.LayoutParams relativeLayoutParam = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,0);
            itemView.setLayoutParams(relativeLayoutParam);
            linear_empty_base.setVisibility(View.GONE);
        }else {
            // Both branches reset the row's height and visibility, so a recycled holder collapsed
            // for a filled list grows back to wrap its content when bound to an empty one.
            RecyclerView.LayoutParams relativeLayoutParam = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(relativeLayoutParam);
            tv_empty_reminder.setText(remindStr);
            linear_empty_base.setVisibility(View.VISIBLE);
        }
    }
}
