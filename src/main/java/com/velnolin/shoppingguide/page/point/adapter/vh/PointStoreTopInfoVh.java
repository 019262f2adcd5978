/*
 * Holds the header row of the points store. The constructor binds the points text view and keeps
 * the activity's application context, and bindTopInfo puts the bean's point number into that view.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.bean.PointStoreTopBean;

public class PointStoreTopInfoVh extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;


    @Bind(R.id.tv_point_store_no)
    TextView tv_point_store_no;

    /**
     * The activity must be non-null, as its application context is taken immediately.
     */
    public PointStoreTopInfoVh(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    public void bindTopInfo(PointStoreTopBean data) {
        tv_point_store_no.setText(data.getPointNo());
    }
}
