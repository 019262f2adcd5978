/*
 * Wires the four views of a points-detail row into a PointDetailReListVH and releases them again.
 * ButterKnife.bind on the holder reaches bind here. bind finds each view by its id in the row and
 * casts it to the field's type, and unbind clears the same four fields.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class PointDetailReListVH$$ViewBinder<T extends PointDetailReListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the row. The quoted field name is what
        // ButterKnife puts in that error message.
        view = finder.findRequiredView(source, R.id.item_point_detail_type_img, "field 'item_point_detail_type_img'");
        target.item_point_detail_type_img = finder.castView(view, R.id.item_point_detail_type_img, "field 'item_point_detail_type_img'");
        view = finder.findRequiredView(source, R.id.tv_point_detail_type_remind, "field 'tv_point_detail_type_remind'");
        target.tv_point_detail_type_remind = finder.castView(view, R.id.tv_point_detail_type_remind, "field 'tv_point_detail_type_remind'");
        view = finder.findRequiredView(source, R.id.tv_point_detail_point_num, "field 'tv_point_detail_point_num'");
        target.tv_point_detail_point_num = finder.castView(view, R.id.tv_point_detail_point_num, "field 'tv_point_detail_point_num'");
        view = finder.findRequiredView(source, R.id.tv_point_detail_time, "field 'tv_point_detail_time'");
        target.tv_point_detail_time = finder.castView(view, R.id.tv_point_detail_time, "field 'tv_point_detail_time'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the holder from referring to the row's views. A bindPointDetail
        // call made after this, before the next bind, would hit null fields.
        target.item_point_detail_type_img = null;
        target.tv_point_detail_type_remind = null;
        target.tv_point_detail_point_num = null;
        target.tv_point_detail_time = null;
    }
}
