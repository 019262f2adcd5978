/*
 * Wires a PointDetailEmptyVH to its layout: bind finds the base LinearLayout and the reminder
 * TextView by id, casts them and stores them in the holder, and unbind sets both back to null.
 * findRequiredView fails with an error naming the field if either id is missing.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class PointDetailEmptyVH$$ViewBinder<T extends PointDetailEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_empty_base, "field 'linear_empty_base'");
        target.linear_empty_base = (LinearLayout) finder.castView(view, R.id.linear_empty_base, "field 'linear_empty_base'");
        view = finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
        target.tv_empty_reminder = (TextView) finder.castView(view, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    @Override
    public void unbind(T target) {
        target.linear_empty_base = null;
        target.tv_empty_reminder = null;
    }
}
