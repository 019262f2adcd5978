/*
 * Holds the empty-state row of the points store. The constructor binds its container, image and
 * text views and takes the application context from the given activity.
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

public class PointStoreEmptyVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;
    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;
    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    /**
     * The activity must be non-null, since its application context is read right away.
     */
    public PointStoreEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();

    }

    public void bindEmpty(List<?> goodsList, String remindStr) {
    }

}
