/*
 * Wires the container and reminder text of the withdrawal records' empty row into a
 * PointWithdrawRecordEmptyVH. bind fails when either id is absent from the row, and unbind clears
 * both fields.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class PointWithdrawRecordEmptyVH$$ViewBinder<T extends PointWithdrawRecordEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_empty_base, "field 'linear_empty_base'");
        target.linear_empty_base = finder.castView(view, R.id.linear_empty_base, "field 'linear_empty_base'");
        view = finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
        target.tv_empty_reminder = finder.castView(view, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    @Override
    public void unbind(T target) {
        // bindRecordEmpty reads both fields, so it must not run between unbind and the next bind.
        target.linear_empty_base = null;
        target.tv_empty_reminder = null;
    }
}
