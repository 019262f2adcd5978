/*
 * Connects the coupon-live module holder's layout to its fields: bind looks up each of thirteen
 * view ids in the source and stores the found view in the matching field of the target, and unbind
 * sets the same thirteen fields back to null. ButterKnife.bind, called from the holder's
 * constructor, reaches this class through its generated name, so the ids and field names here must
 * match the holder's @Bind declarations and the two methods must list the same fields.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.view.IndexHomeModuleCouponLiveGetView;

public class HomeModuleCouponLiveVH$$ViewBinder<T extends HomeModuleCouponLiveVH> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source, naming the field in the message,
   * so a layout missing any of these ids fails at bind time rather than later through a null
   * field. castView then checks the found view against the field's declared type; the banner id,
   * for example, must resolve to a ConvenientBanner and the reminder id to an
   * IndexHomeModuleCouponLiveGetView.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.linear_home_modules_coupon_live_base, "field 'linear_home_modules_coupon_live_base'");
    target.linear_home_modules_coupon_live_base = (LinearLayout) finder.castView(view, R.id.linear_home_modules_coupon_live_base, "field 'linear_home_modules_coupon_live_base'");
    view = (View) finder.findRequiredView(source, R.id.tv_super_coupon_title, "field 'tv_super_coupon_title'");
    target.tv_super_coupon_title = (TextView) finder.castView(view, R.id.tv_super_coupon_title, "field 'tv_super_coupon_title'");
    view = (View) finder.findRequiredView(source, R.id.relative_super_coupon_times_add_base, "field 'relative_super_coupon_times_add_base'");
    target.relative_super_coupon_times_add_base = (RelativeLayout) finder.castView(view, R.id.relative_super_coupon_times_add_base, "field 'relative_super_coupon_times_add_base'");
    view = (View) finder.findRequiredView(source, R.id.tv_super_coupon_get_times_add, "field 'tv_super_coupon_get_times_add'");
    target.tv_super_coupon_get_times_add = (TextView) finder.castView(view, R.id.tv_super_coupon_get_times_add, "field 'tv_super_coupon_get_times_add'");
    view = (View) finder.findRequiredView(source, R.id.tv_super_coupon_get_times, "field 'tv_super_coupon_get_times'");
    target.tv_super_coupon_get_times = (TextView) finder.castView(view, R.id.tv_super_coupon_get_times, "field 'tv_super_coupon_get_times'");
    view = (View) finder.findRequiredView(source, R.id.index_home_pick_modules_coupon_live_user_get, "field 'index_home_pick_modules_coupon_live_user_get'");
    target.index_home_pick_modules_coupon_live_user_get = (IndexHomeModuleCouponLiveGetView) finder.castView(view, R.id.index_home_pick_modules_coupon_live_user_get, "field 'index_home_pick_modules_coupon_live_user_get'");
    view = (View) finder.findRequiredView(source, R.id.index_home_pick_modules_coupon_live_goods_base, "field 'index_home_pick_modules_coupon_live_goods_base'");
    target.index_home_pick_modules_coupon_live_goods_base = (LinearLayout) finder.castView(view, R.id.index_home_pick_modules_coupon_live_goods_base, "field 'index_home_pick_modules_coupon_live_goods_base'");
    view = (View) finder.findRequiredView(source, R.id.index_home_pick_modules_column_cabinet1_goods_banner, "field 'index_home_pick_modules_column_cabinet1_goods_banner'");
    target.index_home_pick_modules_column_cabinet1_goods_banner = (ConvenientBanner) finder.castView(view, R.id.index_home_pick_modules_column_cabinet1_goods_banner, "field 'index_home_pick_modules_column_cabinet1_goods_banner'");
    view = (View) finder.findRequiredView(source, R.id.index_home_pick_modules_coupon_live_indicator_base, "field 'index_home_pick_modules_coupon_live_indicator_base'");
    target.index_home_pick_modules_coupon_live_indicator_base = (LinearLayout) finder.castView(view, R.id.index_home_pick_modules_coupon_live_indicator_base, "field 'index_home_pick_modules_coupon_live_indicator_base'");
    // The four indicator fields are declared as plain View, so the found view is stored directly
    // with no castView step and no type check.
    view = (View) finder.findRequiredView(source, R.id.view_indicator1, "field 'view_indicator1'");
    target.view_indicator1 = view;
    view = (View) finder.findRequiredView(source, R.id.view_indicator2, "field 'view_indicator2'");
    target.view_indicator2 = view;
    view = (View) finder.findRequiredView(source, R.id.view_indicator3, "field 'view_indicator3'");
    target.view_indicator3 = view;
    view = (View) finder.findRequiredView(source, R.id.view_indicator4, "field 'view_indicator4'");
    target.view_indicator4 = view;
  }

  /**
   * Clears every field that bind set, in the same order, so the holder no longer refers to views
   * of a layout it has released; other state on the target, such as its timer or handler, is not
   * touched here.
   */
  @Override public void unbind(T target) {
    target.linear_home_modules_coupon_live_base = null;
    target.tv_super_coupon_title = null;
    target.relative_super_coupon_times_add_base = null;
    target.tv_super_coupon_get_times_add = null;
    target.tv_super_coupon_get_times = null;
    target.index_home_pick_modules_coupon_live_user_get = null;
    target.index_home_pick_modules_coupon_live_goods_base = null;
    target.index_home_pick_modules_column_cabinet1_goods_banner = null;
    target.index_home_pick_modules_coupon_live_indicator_base = null;
    target.view_indicator1 = null;
    target.view_indicator2 = null;
    target.view_indicator3 = null;
    target.view_indicator4 = null;
  }
}
