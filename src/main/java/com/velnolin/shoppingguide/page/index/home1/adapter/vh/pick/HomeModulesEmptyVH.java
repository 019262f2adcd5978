/*
 * A RecyclerView row for a home module with no data. ButterKnife binds its frame in the
 * constructor, and hideEmptyFrame collapses the row so it takes no space.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

/**
 * 空数据模块ViewHolder
 */
public class HomeModulesEmptyVH extends RecyclerView.ViewHolder {

  private Context context;
  private Activity activity;

  @Bind(R.id.frame_empty_base)
  FrameLayout frame_empty_base;

  public HomeModulesEmptyVH(View itemView, Activity activity) {
    super(itemView);
    // Binding must come before any use of frame_empty_base, which stays null until this call.
    ButterKnife.bind(this, itemView);

    this.activity = activity;
    // Needs a non-null activity, since its application context is read here.
    context = this.activity.getApplicationContext();
  }

  public void hideEmptyFrame() {
    // 隐藏空布局
    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
    // Zero height with full width collapses the row even while it stays in the list. The frame is
    // also hidden.
    itemView.setLayoutParams(params);
    frame_empty_base.setVisibility(View.GONE);
  }
}
