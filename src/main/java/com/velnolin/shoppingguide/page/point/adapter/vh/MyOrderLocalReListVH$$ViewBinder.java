/*
 * Wires a MyOrderLocalReListVH to its item layout: bind looks up the six views for order number,
 * copy area, goods picture, name, creation time and price by id, casts each to its field type and
 * assigns it into the holder, while unbind nulls the same six fields. Each lookup goes through
 * findRequiredView, which fails with an error naming the field if the layout lacks that id, so the
 * layout and the annotated fields must stay in step.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;

public class MyOrderLocalReListVH$$ViewBinder<T extends MyOrderLocalReListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
        target.tv_order_num = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
        view = finder.findRequiredView(source, R.id.linear_order_num_copy, "field 'linear_order_num_copy'");
        target.linear_order_num_copy = (LinearLayout) finder.castView(view, R.id.linear_order_num_copy, "field 'linear_order_num_copy'");
        view = finder.findRequiredView(source, R.id.img_order_goods_pic, "field 'img_order_goods_pic'");
        // The picture view is cast to the app's UImageView, so the layout must declare that class
        // for this id, not a plain ImageView.
        target.img_order_goods_pic = (UImageView) finder.castView(view, R.id.img_order_goods_pic, "field 'img_order_goods_pic'");
        view = finder.findRequiredView(source, R.id.tv_order_goods_name, "field 'tv_order_goods_name'");
        target.tv_order_goods_name = (TextView) finder.castView(view, R.id.tv_order_goods_name, "field 'tv_order_goods_name'");
        view = finder.findRequiredView(source, R.id.tv_order_create_time, "field 'tv_order_create_time'");
        target.tv_order_create_time = (TextView) finder.castView(view, R.id.tv_order_create_time, "field 'tv_order_create_time'");
        view = finder.findRequiredView(source, R.id.tv_order_goods_price, "field 'tv_order_goods_price'");
        target.tv_order_goods_price = (TextView) finder.castView(view, R.id.tv_order_goods_price, "field 'tv_order_goods_price'");
    }

    @Override
    public void unbind(T target) {
        target.tv_order_num = null;
        target.linear_order_num_copy = null;
        target.img_order_goods_pic = null;
        target.tv_order_goods_name = null;
        target.tv_order_create_time = null;
        target.tv_order_goods_price = null;
    }
}
