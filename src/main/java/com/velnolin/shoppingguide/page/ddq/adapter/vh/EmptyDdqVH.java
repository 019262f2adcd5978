/*
 * RecyclerView row that shows a reminder text when a list has nothing else to show. The
 * constructor binds the three annotated views from the row view, then keeps the activity and its
 * application context. bindReminder shows the base layout, stretches the row to fill the list,
 * sets the text and logs it.
 */
package com.velnolin.shoppingguide.page.ddq.adapter.vh;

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
import com.velnolin.shoppingguide.util.log.LogUtil;

public class EmptyDdqVH extends RecyclerView.ViewHolder {

    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;
    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;
    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    private Activity activity;
    private Context context;

    public EmptyDdqVH(View containerView, Activity activity) {
        super(containerView);
        // Binding has to come first, or the annotated fields stay null and bindReminder fails on
        // them.
        ButterKnife.bind(this, containerView);
        this.activity = activity;
        // A null activity throws here, since its application context is read right away.
        this.context = this.activity.getApplicationContext();
    }

    public void bindReminder(String remindStr) {
        relative_empty_base.setVisibility(View.VISIBLE);
        // Both sides are set to MATCH_PARENT, so this single row takes the whole area of the
        // RecyclerView.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        //正常情况下，itemView的属性，这里只添加了Match_Parent的宽高属性，根据需求，其他需求自己添加
        itemView.setLayoutParams(params);
        tv_empty_reminder.setText(remindStr);

        LogUtil.log("EmptyDdqVH---bindItem---remindStr->" + remindStr);
    }

}
