/*
 * Connects each view field of a NormGoodsListLinearVH1 holder to its child view in the row layout,
 * and later releases those references. ButterKnife.bind on the holder finds this binder by the
 * holder's class name and calls bind. It passes the holder as target and the row view as source.
 * unbind clears the same fields. The two methods must stay in step: every field assigned in bind
 * is nulled in unbind, and each id and field pair must match the @Bind annotations on the holder.
 */
package com.velnolin.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;

/**
 * The type parameter lets one binder serve the holder or any subclass of it, since it only touches
 * fields declared on NormGoodsListLinearVH1. Those fields must be at least package-visible for the
 * direct assignments below to compile.
 */
public class NormGoodsListLinearVH1$$ViewBinder<T extends NormGoodsListLinearVH1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup has two steps. findRequiredView searches source for the id and throws an exception
   * carrying the quoted description if no such view exists. castView then casts the view to the
   * field's declared type and fails the same way on a type mismatch. A layout missing any one of
   * the twenty-one ids stops binding at that id, and the fields after it stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Reused for every lookup; it only carries the found view from findRequiredView to castView.
    View view;
    // Example: the view with id item_recycler_goods_pic is found in the row and cast to
    // UImageView, the widget the holder later loads the goods picture into.
    view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    target.item_recycler_goods_pic = (UImageView) finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    target.item_normal_recycler_linear_video_tag = (LinearLayout) finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_name_tag, "field 'item_normal_recycler_name_tag'");
    target.item_normal_recycler_name_tag = (LinearLayout) finder.castView(view, R.id.item_normal_recycler_name_tag, "field 'item_normal_recycler_name_tag'");
    view = finder.findRequiredView(source, R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'");
    target.img_search_new_is_tb = (ImageView) finder.castView(view, R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    target.item_recycler_goods_name = (TextView) finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    view = finder.findRequiredView(source, R.id.linear_recycler_goods_ac_tag_base, "field 'linear_recycler_goods_ac_tag_base'");
    target.linear_recycler_goods_ac_tag_base = (LinearLayout) finder.castView(view, R.id.linear_recycler_goods_ac_tag_base, "field 'linear_recycler_goods_ac_tag_base'");
    view = finder.findRequiredView(source, R.id.img_recycler_goods_ac_tag, "field 'img_recycler_goods_ac_tag'");
    target.img_recycler_goods_ac_tag = (ImageView) finder.castView(view, R.id.img_recycler_goods_ac_tag, "field 'img_recycler_goods_ac_tag'");
    view = finder.findRequiredView(source, R.id.linear_recycler_subtitle_base, "field 'linear_recycler_subtitle_base'");
    target.linear_recycler_subtitle_base = (LinearLayout) finder.castView(view, R.id.linear_recycler_subtitle_base, "field 'linear_recycler_subtitle_base'");
    view = finder.findRequiredView(source, R.id.tv_recycler_subtitle, "field 'tv_recycler_subtitle'");
    target.tv_recycler_subtitle = (TextView) finder.castView(view, R.id.tv_recycler_subtitle, "field 'tv_recycler_subtitle'");
    view = finder.findRequiredView(source, R.id.linear_original_sale_base, "field 'linear_original_sale_base'");
    target.linear_original_sale_base = (LinearLayout) finder.castView(view, R.id.linear_original_sale_base, "field 'linear_original_sale_base'");
    view = finder.findRequiredView(source, R.id.linear_search_new_original_base, "field 'linear_search_new_original_base'");
    target.linear_search_new_original_base = (LinearLayout) finder.castView(view, R.id.linear_search_new_original_base, "field 'linear_search_new_original_base'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
    target.tv_recycler_goods_price_original_remind = (TextView) finder.castView(view, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
    target.tv_recycler_goods_price_original = (TextView) finder.castView(view, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
    // Here the id and the field name differ: id tv_recycler_sale_num fills field
    // item_normal_recycler_tv_sale_num. The description names the field, so an error message
    // points at the field rather than the id.
    view = finder.findRequiredView(source, R.id.tv_recycler_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    target.item_normal_recycler_tv_sale_num = (TextView) finder.castView(view, R.id.tv_recycler_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
    target.item_normal_recycler_tv_goods_price_tag = (TextView) finder.castView(view, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
    // Likewise, id tv_recycler_goods_price fills field tv_recycler_goods_price_1.
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price_1'");
    target.tv_recycler_goods_price_1 = (TextView) finder.castView(view, R.id.tv_recycler_goods_price, "field 'tv_recycler_goods_price_1'");
    view = finder.findRequiredView(source, R.id.linear_search_new_sale_base1, "field 'linear_search_new_sale_base1'");
    target.linear_search_new_sale_base1 = (LinearLayout) finder.castView(view, R.id.linear_search_new_sale_base1, "field 'linear_search_new_sale_base1'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_sale_num1, "field 'item_normal_recycler_tv_sale_num1'");
    target.item_normal_recycler_tv_sale_num1 = (TextView) finder.castView(view, R.id.item_normal_recycler_tv_sale_num1, "field 'item_normal_recycler_tv_sale_num1'");
    view = finder.findRequiredView(source, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
    target.linear_recycler_goods_coupon_base = (LinearLayout) finder.castView(view, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
    view = finder.findRequiredView(source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
    target.tv_recycler_goods_coupon_value = (TextView) finder.castView(view, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
    view = finder.findRequiredView(source, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
    target.tv_recycler_coupon = (TextView) finder.castView(view, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
  }

  /**
   * Sets each of the twenty-one bound fields back to null so the holder no longer references the
   * row's views. Until bind runs again, any use of these fields throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.item_recycler_goods_pic = null;
    target.item_normal_recycler_linear_video_tag = null;
    target.item_normal_recycler_name_tag = null;
    target.img_search_new_is_tb = null;
    target.item_recycler_goods_name = null;
    target.linear_recycler_goods_ac_tag_base = null;
    target.img_recycler_goods_ac_tag = null;
    target.linear_recycler_subtitle_base = null;
    target.tv_recycler_subtitle = null;
    target.linear_original_sale_base = null;
    target.linear_search_new_original_base = null;
    target.tv_recycler_goods_price_original_remind = null;
    target.tv_recycler_goods_price_original = null;
    target.item_normal_recycler_tv_sale_num = null;
    target.item_normal_recycler_tv_goods_price_tag = null;
    target.tv_recycler_goods_price_1 = null;
    target.linear_search_new_sale_base1 = null;
    target.item_normal_recycler_tv_sale_num1 = null;
    target.linear_recycler_goods_coupon_base = null;
    target.tv_recycler_goods_coupon_value = null;
    target.tv_recycler_coupon = null;
  }
}
