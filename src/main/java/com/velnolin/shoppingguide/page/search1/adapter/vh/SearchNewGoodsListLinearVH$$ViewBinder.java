/*
 * Wires the 25 widget fields of SearchNewGoodsListLinearVH to views in an inflated item layout,
 * and releases them again. bind looks up each id through the ButterKnife Finder on the given
 * source, casts the view to the field's declared type and stores it on the target. unbind sets
 * each of those same fields back to null. ButterKnife.bind in the holder's constructor reaches
 * this binder, so the fields are filled once construction returns. The ids handled here must stay
 * in step with the @Bind annotations on the holder and with the item layout.
 */
package com.velnolin.shoppingguide.page.search1.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic over T so one binder serves the holder or any subclass of it. The holder's widget fields
 * are package-private, which is why this class sits in the same package and can assign them
 * directly.
 */
public class SearchNewGoodsListLinearVH$$ViewBinder<T extends com.velnolin.shoppingguide.page.search1.adapter.vh.SearchNewGoodsListLinearVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Every entry is a required lookup. If an id is absent from source, findRequiredView throws with
   * the quoted field description in its message. castView does the same when the view is not of
   * the field's type. A layout edit that drops or retypes one of these views therefore fails here,
   * at bind time, instead of leaving a null field to crash later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for each lookup before the view is cast and stored on the
    // target.
    View view;
    // Each lookup is independent of the others, so their order only mirrors the field order in the
    // holder.
    view = finder.findRequiredView(source, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");
    target.relative_item_norm_goods_base = (RelativeLayout) finder.castView(view, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");
    view = finder.findRequiredView(source, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");
    target.relative_item_norm_goods_pic_base = (RelativeLayout) finder.castView(view, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");
    // The picture is cast to UImageView, because the holder later calls setAllRadius on it; a
    // plain ImageView at this id would fail the cast.
    view = finder.findRequiredView(source, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");
    target.img_item_norm_goods_pic = (UImageView) finder.castView(view, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");
    target.linear_item_norm_goods_video_tag = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");
    target.linear_item_norm_goods_info_base = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");
    target.linear_item_norm_goods_name_base = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");
    view = finder.findRequiredView(source, R.id.img_item_norm_goods_is_tb, "field 'img_item_norm_goods_is_tb'");
    target.img_item_norm_goods_is_tb = (ImageView) finder.castView(view, R.id.img_item_norm_goods_is_tb, "field 'img_item_norm_goods_is_tb'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");
    target.tv_item_norm_goods_name = (TextView) finder.castView(view, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_tag_base, "field 'linear_item_norm_goods_tag_base'");
    target.linear_item_norm_goods_tag_base = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_tag_base, "field 'linear_item_norm_goods_tag_base'");
    // TagFlowLayout comes from the flowlayout library; the holder gives it a fresh TagAdapter on
    // each bind.
    view = finder.findRequiredView(source, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");
    target.flowlayout_item_norm_goods_tag = (TagFlowLayout) finder.castView(view, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_original_sale_base, "field 'linear_item_norm_goods_original_sale_base'");
    target.linear_item_norm_goods_original_sale_base = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_original_sale_base, "field 'linear_item_norm_goods_original_sale_base'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_original_base, "field 'linear_item_norm_goods_original_base'");
    target.linear_item_norm_goods_original_base = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_original_base, "field 'linear_item_norm_goods_original_base'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_original_remind, "field 'tv_item_norm_goods_original_remind'");
    target.tv_item_norm_goods_original_remind = (TextView) finder.castView(view, R.id.tv_item_norm_goods_original_remind, "field 'tv_item_norm_goods_original_remind'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_original_price, "field 'tv_item_norm_goods_original_price'");
    target.tv_item_norm_goods_original_price = (TextView) finder.castView(view, R.id.tv_item_norm_goods_original_price, "field 'tv_item_norm_goods_original_price'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_sale_base, "field 'linear_item_norm_goods_sale_base'");
    target.linear_item_norm_goods_sale_base = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_sale_base, "field 'linear_item_norm_goods_sale_base'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'");
    target.tv_item_norm_goods_sale_num_remind = (TextView) finder.castView(view, R.id.tv_item_norm_goods_sale_num_remind, "field 'tv_item_norm_goods_sale_num_remind'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");
    target.tv_item_norm_goods_sale_num = (TextView) finder.castView(view, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
    target.tv_item_norm_goods_price_remind = (TextView) finder.castView(view, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_price_money_flag, "field 'tv_item_norm_goods_price_money_flag'");
    target.tv_item_norm_goods_price_money_flag = (TextView) finder.castView(view, R.id.tv_item_norm_goods_price_money_flag, "field 'tv_item_norm_goods_price_money_flag'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");
    target.tv_item_norm_goods_price = (TextView) finder.castView(view, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");
    // The views whose names end in 1 form a second sale-count row, which the holder shows only for
    // items whose coupon value is zero. Both sale rows must exist in the layout, because both are
    // required here.
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_sale_base1, "field 'linear_item_norm_goods_sale_base1'");
    target.linear_item_norm_goods_sale_base1 = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_sale_base1, "field 'linear_item_norm_goods_sale_base1'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num1, "field 'tv_item_norm_goods_sale_num1'");
    target.tv_item_norm_goods_sale_num1 = (TextView) finder.castView(view, R.id.tv_item_norm_goods_sale_num1, "field 'tv_item_norm_goods_sale_num1'");
    // The coupon views are bound for every item, coupon or not, since the holder hides their
    // parent instead of skipping them.
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_coupon_base, "field 'linear_item_norm_goods_coupon_base'");
    target.linear_item_norm_goods_coupon_base = (LinearLayout) finder.castView(view, R.id.linear_item_norm_goods_coupon_base, "field 'linear_item_norm_goods_coupon_base'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_coupon_value, "field 'tv_item_norm_goods_coupon_value'");
    target.tv_item_norm_goods_coupon_value = (TextView) finder.castView(view, R.id.tv_item_norm_goods_coupon_value, "field 'tv_item_norm_goods_coupon_value'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_coupon_unit, "field 'tv_item_norm_goods_coupon_unit'");
    target.tv_item_norm_goods_coupon_unit = (TextView) finder.castView(view, R.id.tv_item_norm_goods_coupon_unit, "field 'tv_item_norm_goods_coupon_unit'");
  }

  /**
   * Releases every reference that bind stored, so the holder stops pointing at the layout's views.
   * This list must name the same fields as bind; a field added there but not here keeps its view
   * referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    // These are plain field assignments: the views themselves are not detached or changed.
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
    target.tv_item_norm_goods_sale_num_remind = null;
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
