/*
 * Wires a MyOrderEmptyVH to its layout: bind finds each of the three views by id in the source,
 * casts it to the field's type and stores it in the holder's field, and unbind clears those fields
 * again. findRequiredView fails with an error naming the field when an id is absent, so the layout
 * must contain all three.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class MyOrderEmptyVH$$ViewBinder<T extends MyOrderEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'");
        target.relative_empty_base = (RelativeLayout) finder.castView(view, R.id.relative_empty_base, "field 'relative_empty_base'");
        view = finder.findRequiredView(source, R.id.img_empty_reminder, "field 'img_empty_reminder'");
        target.img_empty_reminder = (ImageView) finder.castView(view, R.id.img_empty_reminder, "field 'img_empty_reminder'");
        view = finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
        target.tv_empty_reminder = (TextView) finder.castView(view, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references so the holder no longer keeps them.
        target.relative_empty_base = null;
        target.img_empty_reminder = null;
        target.tv_empty_reminder = null;
    }
}
