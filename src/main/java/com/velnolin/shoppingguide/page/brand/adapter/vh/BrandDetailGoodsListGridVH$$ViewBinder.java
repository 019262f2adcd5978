/*
 * Copies views out of a goods grid item into the matching fields of a BrandDetailGoodsListGridVH,
 * and clears them again. ButterKnife.bind on the holder hands this class a finder and the item
 * view as source. For each id, bind looks the view up, checks it is present, casts it to the
 * field's declared type and assigns it. The holder's fields are package-private, so the binder has
 * to sit in the same package to write them. unbind nulls the same twenty-four fields so the holder
 * stops referencing the views.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

/**
 * Generic on T so the same binder also serves subclasses of the holder, filling the fields they
 * inherit.
 */
public class BrandDetailGoodsListGridVH$$ViewBinder<T extends BrandDetailGoodsListGridVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from the holder's constructor with source being the item view given to ButterKnife.bind;
   * one local view variable is reused for every lookup, assigned and then cast straight away.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is missing from the
    // item layout, so a layout that drops any of these views fails here instead of later with a
    // null field.
    view = finder.findRequiredView(source, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");
    // castView casts to the field's type, here RelativeLayout, and reports the id and field name
    // if the layout holds another class there, so the layout and the field types must change
    // together.
    target.relative_item_norm_goods_base = finder.castView(view, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");
    view = finder.findRequiredView(source, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");
    target.relative_item_norm_goods_pic_base = finder.castView(view, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");
    // The picture field is a UImageView, so the layout must declare that custom class at this id
    // for the cast to pass.
    view = finder.findRequiredView(source, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");
    target.img_item_norm_goods_pic = finder.castView(view, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");
    target.linear_item_norm_goods_video_tag = finder.castView(view, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");
    target.linear_item_norm_goods_info_base = finder.castView(view, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");
    target.linear_item_norm_goods_name_base = finder.castView(view, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");
    view = finder.findRequiredView(source, R.id.img_item_norm_goods_is_tb, "field 'img_item_norm_goods_is_tb'");
    target.img_item_norm_goods_is_tb = finder.castView(view, R.id.img_item_norm_goods_is_tb, "field 'img_item_norm_goods_is_tb'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");
    target.tv_item_norm_goods_name = finder.castView(view, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_tag_base, "field 'linear_item_norm_goods_tag_base'");
    target.linear_item_norm_goods_tag_base = finder.castView(view, R.id.linear_item_norm_goods_tag_base, "field 'linear_item_norm_goods_tag_base'");
    // This field is a TagFlowLayout, the view the holder later fills through a TagAdapter of label
    // strings.
    view = finder.findRequiredView(source, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");
    target.flowlayout_item_norm_goods_tag = finder.castView(view, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_original_sale_base, "field 'linear_item_norm_goods_original_sale_base'");
    target.linear_item_norm_goods_original_sale_base = finder.castView(view, R.id.linear_item_norm_goods_original_sale_base, "field 'linear_item_norm_goods_original_sale_base'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_original_base, "field 'linear_item_norm_goods_original_base'");
    target.linear_item_norm_goods_original_base = finder.castView(view, R.id.linear_item_norm_goods_original_base, "field 'linear_item_norm_goods_original_base'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_original_remind, "field 'tv_item_norm_goods_original_remind'");
    target.tv_item_norm_goods_original_remind = finder.castView(view, R.id.tv_item_norm_goods_original_remind, "field 'tv_item_norm_goods_original_remind'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_original_price, "field 'tv_item_norm_goods_original_price'");
    target.tv_item_norm_goods_original_price = finder.castView(view, R.id.tv_item_norm_goods_original_price, "field 'tv_item_norm_goods_original_price'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_sale_base, "field 'linear_item_norm_goods_sale_base'");
    target.linear_item_norm_goods_sale_base = finder.castView(view, R.id.linear_item_norm_goods_sale_base, "field 'linear_item_norm_goods_sale_base'");
    // Sales text is written to both this view and tv_item_norm_goods_sale_num1; the holder decides
    // which of the two rows is visible.
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");
    target.tv_item_norm_goods_sale_num = finder.castView(view, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
    target.tv_item_norm_goods_price_remind = finder.castView(view, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_price_money_flag, "field 'tv_item_norm_goods_price_money_flag'");
    target.tv_item_norm_goods_price_money_flag = finder.castView(view, R.id.tv_item_norm_goods_price_money_flag, "field 'tv_item_norm_goods_price_money_flag'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");
    target.tv_item_norm_goods_price = finder.castView(view, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");
    // The ids ending in 1 form a second sales row, which the holder shows in place of the first
    // one when a goods item has no coupon.
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_sale_base1, "field 'linear_item_norm_goods_sale_base1'");
    target.linear_item_norm_goods_sale_base1 = finder.castView(view, R.id.linear_item_norm_goods_sale_base1, "field 'linear_item_norm_goods_sale_base1'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num1, "field 'tv_item_norm_goods_sale_num1'");
    target.tv_item_norm_goods_sale_num1 = finder.castView(view, R.id.tv_item_norm_goods_sale_num1, "field 'tv_item_norm_goods_sale_num1'");
    // Each lookup is independent, so the order of these steps carries no dependency; the coupon
    // block's three views simply come last.
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_coupon_base, "field 'linear_item_norm_goods_coupon_base'");
    target.linear_item_norm_goods_coupon_base = finder.castView(view, R.id.linear_item_norm_goods_coupon_base, "field 'linear_item_norm_goods_coupon_base'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_coupon_value, "field 'tv_item_norm_goods_coupon_value'");
    target.tv_item_norm_goods_coupon_value = finder.castView(view, R.id.tv_item_norm_goods_coupon_value, "field 'tv_item_norm_goods_coupon_value'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_coupon_unit, "field 'tv_item_norm_goods_coupon_unit'");
    target.tv_item_norm_goods_coupon_unit = finder.castView(view, R.id.tv_item_norm_goods_coupon_unit, "field 'tv_item_norm_goods_coupon_unit'");
  }

  /**
   * Nulls every field that bind assigned, one line per bind step; a newly bound field needs a line
   * both in bind and here.
   */
  @Override public void unbind(T target) {
    target.relative_item_norm_goods_base = null;
    target.relative_item_norm_goods_pic_base = null;
    target.img_item_norm_goods_pic = null;
    target.linear_item_norm_goods_video_tag = null;
    target.linear_item_norm_goods_info_base = null;
    target.linear_item_norm_goods_name_base = null;
    target.img_item_norm_goods_is_tb = null;
    target.tv_item_norm_goods_name = null;
    target.linear_item_norm_goods_tag_base = null;
    target.flowlayout_item_norm_goods_tag = null;
    target.linear_item_norm_goods_original_sale_base = null;
    target.linear_item_norm_goods_original_base = null;
    target.tv_item_norm_goods_original_remind = null;
    target.tv_item_norm_goods_original_price = null;
    target.linear_item_norm_goods_sale_base = null;
    target.tv_item_norm_goods_sale_num = null;
    target.tv_item_norm_goods_price_remind = null;
    target.tv_item_norm_goods_price_money_flag = null;
    target.tv_item_norm_goods_price = null;
    target.linear_item_norm_goods_sale_base1 = null;
    target.tv_item_norm_goods_sale_num1 = null;
    target.linear_item_norm_goods_coupon_base = null;
    target.tv_item_norm_goods_coupon_value = null;
    target.tv_item_norm_goods_coupon_unit = null;
  }
}
