/*
 * Binds the eighteen views that RecommendReListVH uses to show one goods card: picture, name row,
 * platform icon, original-price and sales row, price, an alternate tag-and-sales row and a coupon
 * block. bind looks each view up by id in the source item view and assigns it straight to the
 * holder's package-private field. unbind sets the same eighteen fields to null. The view types in
 * the layout must match the field types, including UImageView for the picture.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;

/**
 * The type bound T lets this binder fill any subclass of RecommendReListVH, since it touches only
 * the inherited fields.
 */
public class RecommendReListVH$$ViewBinder<T extends RecommendReListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line looks up a required view and throws with the quoted field name when the id is
        // absent. It then casts the view to the field's type and throws with the same name when
        // the layout holds a different kind of view.
        target.relative_search_list_item_base = finder.castView((View) finder.findRequiredView(source, R.id.relative_search_list_item_base, "field 'relative_search_list_item_base'"), R.id.relative_search_list_item_base, "field 'relative_search_list_item_base'");
        // Here the field name and the id differ: the picture field is filled from
        // item_normal_recycler_image_goods_pic. The cast target is UImageView, whose corner-radius
        // setters bindGoods calls.
        target.item_recycler_goods_pic = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic, "field 'item_recycler_goods_pic'"), R.id.item_normal_recycler_image_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_normal_recycler_linear_video_tag = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'"), R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        target.item_normal_recycler_name_tag = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_name_tag, "field 'item_normal_recycler_name_tag'"), R.id.item_normal_recycler_name_tag, "field 'item_normal_recycler_name_tag'");
        target.img_search_new_is_tb = finder.castView((View) finder.findRequiredView(source, R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'"), R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'");
        // Another pair whose names differ: item_recycler_goods_name comes from
        // item_normal_recycler_tv_goods_name. If either name changes, the quoted string must
        // change with it, or the error messages will name the wrong field.
        target.item_recycler_goods_name = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'"), R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'");
        target.linear_original_sale_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_original_sale_base, "field 'linear_original_sale_base'"), R.id.linear_original_sale_base, "field 'linear_original_sale_base'");
        target.tv_recycler_goods_price_original_remind = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'"), R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");
        target.tv_recycler_goods_price_original = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'"), R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
        target.item_normal_recycler_tv_sale_num = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'"), R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
        // bindGoods writes this tag text only when the coupon value is zero.
        target.item_normal_recycler_tv_goods_price_tag = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'"), R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
        target.tv_recycler_money_flag = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'"), R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");
        // tv_recycler_goods_price_1 is bound from item_normal_recycler_tv_goods_price. bindGoods
        // later sets its text size from the length of the formatted price.
        target.tv_recycler_goods_price_1 = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price, "field 'tv_recycler_goods_price_1'"), R.id.item_normal_recycler_tv_goods_price, "field 'tv_recycler_goods_price_1'");
        // Together with item_normal_recycler_tv_sale_num1, this row is shown by bindGoods in place
        // of linear_original_sale_base when the coupon value is zero.
        target.linear_search_new_sale_base1 = finder.castView((View) finder.findRequiredView(source, R.id.linear_search_new_sale_base1, "field 'linear_search_new_sale_base1'"), R.id.linear_search_new_sale_base1, "field 'linear_search_new_sale_base1'");
        target.item_normal_recycler_tv_sale_num1 = finder.castView((View) finder.findRequiredView(source, R.id.item_normal_recycler_tv_sale_num1, "field 'item_normal_recycler_tv_sale_num1'"), R.id.item_normal_recycler_tv_sale_num1, "field 'item_normal_recycler_tv_sale_num1'");
        // bindGoods makes the coupon block GONE for a zero coupon, so its value and label stay
        // bound but are not seen.
        target.linear_recycler_goods_coupon_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'"), R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
        target.tv_recycler_goods_coupon_value = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'"), R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");
        target.tv_recycler_coupon = finder.castView((View) finder.findRequiredView(source, R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'"), R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
    }

    /**
     * Clearing every field drops the holder's references to the item's views. A later bindGoods
     * call would throw at the first field it reads.
     */
    @Override
    public void unbind(T target) {
        target.relative_search_list_item_base = null;
        target.item_recycler_goods_pic = null;
        target.item_normal_recycler_linear_video_tag = null;
        target.item_normal_recycler_name_tag = null;
        target.img_search_new_is_tb = null;
        target.item_recycler_goods_name = null;
        target.linear_original_sale_base = null;
        target.tv_recycler_goods_price_original_remind = null;
        target.tv_recycler_goods_price_original = null;
        target.item_normal_recycler_tv_sale_num = null;
        target.item_normal_recycler_tv_goods_price_tag = null;
        target.tv_recycler_money_flag = null;
        target.tv_recycler_goods_price_1 = null;
        target.linear_search_new_sale_base1 = null;
        target.item_normal_recycler_tv_sale_num1 = null;
        target.linear_recycler_goods_coupon_base = null;
        target.tv_recycler_goods_coupon_value = null;
        target.tv_recycler_coupon = null;
    }
}
