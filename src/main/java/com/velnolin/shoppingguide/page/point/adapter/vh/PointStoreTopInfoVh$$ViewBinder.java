/*
 * Wires the single points-total text view into a PointStoreTopInfoVh by id, failing when it is
 * absent, and nulls it again in unbind.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class PointStoreTopInfoVh$$ViewBinder<T extends PointStoreTopInfoVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_point_store_no, "field 'tv_point_store_no'");
        target.tv_point_store_no = finder.castView(view, R.id.tv_point_store_no, "field 'tv_point_store_no'");
    }

    @Override
    public void unbind(T target) {
        // Once this field is cleared, bindTopInfo would find it null until bind runs again.
        target.tv_point_store_no = null;
    }
}
