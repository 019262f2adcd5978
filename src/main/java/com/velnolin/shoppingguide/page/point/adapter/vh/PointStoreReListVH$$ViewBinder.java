/*
 * Wires the eight views of a points-store goods cell into a PointStoreReListVH and later detaches
 * them. bind finds each view by id in the row, fails if one is absent, and casts it to the field's
 * type. unbind nulls the same eight fields.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;

public class PointStoreReListVH$$ViewBinder<T extends PointStoreReListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'");
        target.img_search_new_is_tb = finder.castView(view, R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'");
        // Field names need not match the ids: item_recycler_goods_pic is filled from
        // item_normal_recycler_image_goods_pic. The quoted string names the field, not the id, in
        // ButterKnife's error message.
        view = finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_pic = finder.castView(view, R.id.item_normal_recycler_image_goods_pic, "field 'item_recycler_goods_pic'");
        // Here too the goods-name field is filled from an id with a different name.
        view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'");
        target.item_recycler_goods_name = finder.castView(view, R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'");
        view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
        target.tv_recycler_goods_price_original = finder.castView(view, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
        view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
        target.item_normal_recycler_tv_goods_price = finder.castView(view, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
        view = finder.findRequiredView(source, R.id.tv_use_point_no, "field 'tv_use_point_no'");
        target.tv_use_point_no = finder.castView(view, R.id.tv_use_point_no, "field 'tv_use_point_no'");
        view = finder.findRequiredView(source, R.id.linear_point_store_goods_status, "field 'linear_point_store_goods_status'");
        target.linear_point_store_goods_status = finder.castView(view, R.id.linear_point_store_goods_status, "field 'linear_point_store_goods_status'");
        // The overlay field is declared as a plain View, so the found view is assigned directly
        // with no cast.
        view = finder.findRequiredView(source, R.id.view_lose_efficacy, "field 'view_lose_efficacy'");
        target.view_lose_efficacy = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's hold on the cell's views. bindStoreGoods must not
        // run again until bind has refilled them.
        target.img_search_new_is_tb = null;
        target.item_recycler_goods_pic = null;
        target.item_recycler_goods_name = null;
        target.tv_recycler_goods_price_original = null;
        target.item_normal_recycler_tv_goods_price = null;
        target.tv_use_point_no = null;
        target.linear_point_store_goods_status = null;
        target.view_lose_efficacy = null;
    }
}
