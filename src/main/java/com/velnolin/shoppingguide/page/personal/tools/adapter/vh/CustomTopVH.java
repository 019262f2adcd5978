/*
 * Holds the top row of the service list; it binds its view with ButterKnife and keeps the context
 * and activity, but no data is bound to it.
 */
package com.velnolin.shoppingguide.page.personal.tools.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class CustomTopVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    public CustomTopVH(View view, Context context, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.activity = activity;
    }
}
