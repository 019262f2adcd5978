/*
 * Connects each view field of the goods-card holder to its widget in the inflated item layout, and
 * clears those fields again later. bind looks up each id in the source view through the
 * ButterKnife finder, casts the found view to the field's declared type and stores it on the
 * target. unbind sets the same 24 fields back to null. bind must run before any holder code
 * touches the fields, because until then every field is null. The ids and field names here must
 * stay in step with the @Bind annotations in the holder and with the item layout.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

/**
 * T is bounded to the holder type so the binder can assign the holder's package-private fields
 * directly, which requires the binder to sit in the same package as the holder.
 */
public class HomeModuleGoodsStaggeredGridVH$$ViewBinder<T extends HomeModuleGoodsStaggeredGridVH> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife.bind(holder, itemView) reaches this method with the holder as target and the
     * item view as source, so every lookup below searches the item view's hierarchy.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of statements finds a view and casts it
        // into its field before the next lookup overwrites the local.
        View view;
        // findRequiredView throws with the given field description when the id is absent from the
        // source hierarchy, so a layout missing any of these ids fails on the first bind rather
        // than later through a null field.
        view = finder.findRequiredView(source, R.id.relative_item_home_goods_base, "field 'relative_item_home_goods_base'");
        // castView converts the found View to the field's declared type, here RelativeLayout; if
        // the widget in the layout has another type it throws with the same field description
        // instead of a bare ClassCastException.
        target.relative_item_home_goods_base = finder.castView(view, R.id.relative_item_home_goods_base, "field 'relative_item_home_goods_base'");
        // The picture field is a UImageView, the custom widget whose corner-radius setters the
        // holder calls, so the layout must declare that class for this id.
        view = finder.findRequiredView(source, R.id.image_item_home_goods_pic, "field 'image_item_home_goods_pic'");
        target.image_item_home_goods_pic = finder.castView(view, R.id.image_item_home_goods_pic, "field 'image_item_home_goods_pic'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_info_base, "field 'linear_item_home_goods_info_base'");
        target.linear_item_home_goods_info_base = finder.castView(view, R.id.linear_item_home_goods_info_base, "field 'linear_item_home_goods_info_base'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_name_base, "field 'linear_item_home_goods_name_base'");
        target.linear_item_home_goods_name_base = finder.castView(view, R.id.linear_item_home_goods_name_base, "field 'linear_item_home_goods_name_base'");
        view = finder.findRequiredView(source, R.id.img_item_home_goods_is_tb, "field 'img_item_home_goods_is_tb'");
        target.img_item_home_goods_is_tb = finder.castView(view, R.id.img_item_home_goods_is_tb, "field 'img_item_home_goods_is_tb'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_name, "field 'tv_item_home_goods_name'");
        target.tv_item_home_goods_name = finder.castView(view, R.id.tv_item_home_goods_name, "field 'tv_item_home_goods_name'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_tag_base, "field 'linear_item_home_goods_tag_base'");
        target.linear_item_home_goods_tag_base = finder.castView(view, R.id.linear_item_home_goods_tag_base, "field 'linear_item_home_goods_tag_base'");
        // The coupon container and its value and unit texts are bound as a group; the holder
        // toggles only the container and writes only the value text.
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_coupon_base, "field 'linear_item_home_goods_coupon_base'");
        target.linear_item_home_goods_coupon_base = finder.castView(view, R.id.linear_item_home_goods_coupon_base, "field 'linear_item_home_goods_coupon_base'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_coupon_value, "field 'tv_item_home_goods_coupon_value'");
        target.tv_item_home_goods_coupon_value = finder.castView(view, R.id.tv_item_home_goods_coupon_value, "field 'tv_item_home_goods_coupon_value'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_coupon_unit, "field 'tv_item_home_goods_coupon_unit'");
        target.tv_item_home_goods_coupon_unit = finder.castView(view, R.id.tv_item_home_goods_coupon_unit, "field 'tv_item_home_goods_coupon_unit'");
        // This id must resolve to a TagFlowLayout, because the holder sets a TagAdapter on it on
        // every bind.
        view = finder.findRequiredView(source, R.id.flowlayout_item_home_goods_tag, "field 'flowlayout_item_home_goods_tag'");
        target.flowlayout_item_home_goods_tag = finder.castView(view, R.id.flowlayout_item_home_goods_tag, "field 'flowlayout_item_home_goods_tag'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_price_remind, "field 'tv_item_home_goods_price_remind'");
        target.tv_item_home_goods_price_remind = finder.castView(view, R.id.tv_item_home_goods_price_remind, "field 'tv_item_home_goods_price_remind'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_price_money_flag, "field 'tv_item_home_goods_price_money_flag'");
        target.tv_item_home_goods_price_money_flag = finder.castView(view, R.id.tv_item_home_goods_price_money_flag, "field 'tv_item_home_goods_price_money_flag'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_price, "field 'tv_item_home_goods_price'");
        target.tv_item_home_goods_price = finder.castView(view, R.id.tv_item_home_goods_price, "field 'tv_item_home_goods_price'");
        // The views with the 1 suffix form a sale-count row separate from the one bound near the
        // end; the holder shows one row or the other depending on the coupon amount, so both must
        // exist in the layout.
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_sale_base1, "field 'linear_item_home_goods_sale_base1'");
        target.linear_item_home_goods_sale_base1 = finder.castView(view, R.id.linear_item_home_goods_sale_base1, "field 'linear_item_home_goods_sale_base1'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_sale_num1, "field 'tv_item_home_goods_sale_num1'");
        target.tv_item_home_goods_sale_num1 = finder.castView(view, R.id.tv_item_home_goods_sale_num1, "field 'tv_item_home_goods_sale_num1'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_original_sale_base, "field 'linear_item_home_goods_original_sale_base'");
        target.linear_item_home_goods_original_sale_base = finder.castView(view, R.id.linear_item_home_goods_original_sale_base, "field 'linear_item_home_goods_original_sale_base'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_original_base, "field 'linear_item_home_goods_original_base'");
        target.linear_item_home_goods_original_base = finder.castView(view, R.id.linear_item_home_goods_original_base, "field 'linear_item_home_goods_original_base'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_original_remind, "field 'tv_item_home_goods_original_remind'");
        target.tv_item_home_goods_original_remind = finder.castView(view, R.id.tv_item_home_goods_original_remind, "field 'tv_item_home_goods_original_remind'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_original_price, "field 'tv_item_home_goods_original_price'");
        target.tv_item_home_goods_original_price = finder.castView(view, R.id.tv_item_home_goods_original_price, "field 'tv_item_home_goods_original_price'");
        view = finder.findRequiredView(source, R.id.linear_item_home_goods_sale_base, "field 'linear_item_home_goods_sale_base'");
        target.linear_item_home_goods_sale_base = finder.castView(view, R.id.linear_item_home_goods_sale_base, "field 'linear_item_home_goods_sale_base'");
        view = finder.findRequiredView(source, R.id.tv_item_home_goods_sale_num, "field 'tv_item_home_goods_sale_num'");
        target.tv_item_home_goods_sale_num = finder.castView(view, R.id.tv_item_home_goods_sale_num, "field 'tv_item_home_goods_sale_num'");
        // The last two ids belong to the image-only card that the holder shows in place of
        // relative_item_home_goods_base.
        view = finder.findRequiredView(source, R.id.linear_item_home_act_base, "field 'linear_item_home_act_base'");
        target.linear_item_home_act_base = finder.castView(view, R.id.linear_item_home_act_base, "field 'linear_item_home_act_base'");
        view = finder.findRequiredView(source, R.id.img_item_home_act, "field 'img_item_home_act'");
        target.img_item_home_act = finder.castView(view, R.id.img_item_home_act, "field 'img_item_home_act'");
    }

    /**
     * Drops every reference the holder has to the item's views, in the same order they were bound.
     * After it runs, any holder code that reads a field gets null, so no goods data may be bound
     * to the holder afterwards.
     */
    @Override
    public void unbind(T target) {
        target.relative_item_home_goods_base = null;
        target.image_item_home_goods_pic = null;
        target.linear_item_home_goods_info_base = null;
        target.linear_item_home_goods_name_base = null;
        target.img_item_home_goods_is_tb = null;
        target.tv_item_home_goods_name = null;
        target.linear_item_home_goods_tag_base = null;
        target.linear_item_home_goods_coupon_base = null;
        target.tv_item_home_goods_coupon_value = null;
        target.tv_item_home_goods_coupon_unit = null;
        target.flowlayout_item_home_goods_tag = null;
        target.tv_item_home_goods_price_remind = null;
        target.tv_item_home_goods_price_money_flag = null;
        target.tv_item_home_goods_price = null;
        target.linear_item_home_goods_sale_base1 = null;
        target.tv_item_home_goods_sale_num1 = null;
        target.linear_item_home_goods_original_sale_base = null;
        target.linear_item_home_goods_original_base = null;
        target.tv_item_home_goods_original_remind = null;
        target.tv_item_home_goods_original_price = null;
        target.linear_item_home_goods_sale_base = null;
        target.tv_item_home_goods_sale_num = null;
        target.linear_item_home_act_base = null;
        target.img_item_home_act = null;
    }
}
