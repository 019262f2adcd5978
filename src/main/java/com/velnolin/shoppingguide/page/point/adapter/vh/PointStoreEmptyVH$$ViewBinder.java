/*
 * Wires the container, image and text of the points-store empty row into a PointStoreEmptyVH. bind
 * finds each of the three views by id in the row, failing when one is absent, and casts it to the
 * field's type. unbind sets the same three fields back to null.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class PointStoreEmptyVH$$ViewBinder<T extends PointStoreEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'");
        target.relative_empty_base = finder.castView(view, R.id.relative_empty_base, "field 'relative_empty_base'");
        view = finder.findRequiredView(source, R.id.img_empty_reminder, "field 'img_empty_reminder'");
        target.img_empty_reminder = finder.castView(view, R.id.img_empty_reminder, "field 'img_empty_reminder'");
        view = finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
        target.tv_empty_reminder = finder.castView(view, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder keeps no view references, so it must be bound again before its
        // views are touched.
        target.relative_empty_base = null;
        target.img_empty_reminder = null;
        target.tv_empty_reminder = null;
    }
}
