/*
 * Shows or hides an empty-state panel in an order list depending on whether the given list has
 * items. The constructor binds the annotated views through ButterKnife, and bindData either
 * collapses the panel or expands it with a reminder text.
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
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

public class MyOrderEmptyVH extends RecyclerView.ViewHolder {
    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;

    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;

    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    private Context context;
    private Activity activity;

    public MyOrderEmptyVH(View view, Activity activity) {
        super(view);
        // Fills the three annotated fields; it must run before bindData touches them.
        ButterKnife.bind(this, view);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    public void bindData(List<?> goodsList,String remindStr) {
        LogUtil.print("MyOrderEmptyVH-bindItem-goodsList->"+(goodsList!=null?goodsList.size():0));
        LogUtil.print("MyOrderEmptyVH-bindItem-remindStr->"+remindStr);
        // A null list counts as empty. Both branches set the height and visibility afresh, so a
        // recycled holder that was collapsed for a filled list expands again when bound to an
        // empty one.
        if(goodsList!=null&&goodsList.size()>0){
            RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,0);
            relative_empty_base.setLayoutParams(relativeLayoutParam);
            relative_empty_base.setVisibility(View.INVISIBLE);
        }else {
            relative_empty_base.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relative_empty_base.setLayoutParams(relativeLayoutParam);
            tv_empty_reminder.setText(remindStr);
        }
    }
}
