/*
 * Wires the account, status, time and amount views of a withdrawal record row into a
 * PointWithdrawRecordReListVH. bind looks each view up by id, failing when one is absent, and
 * casts it to the field's type. unbind nulls all four so the holder releases the row's views.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class PointWithdrawRecordReListVH$$ViewBinder<T extends PointWithdrawRecordReListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name appears only in the error raised when the id is missing.
        view = finder.findRequiredView(source, R.id.tv_withdraw_account, "field 'tv_withdraw_account'");
        target.tv_withdraw_account = finder.castView(view, R.id.tv_withdraw_account, "field 'tv_withdraw_account'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_status_str, "field 'tv_withdraw_status_str'");
        target.tv_withdraw_status_str = finder.castView(view, R.id.tv_withdraw_status_str, "field 'tv_withdraw_status_str'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_time, "field 'tv_withdraw_time'");
        target.tv_withdraw_time = finder.castView(view, R.id.tv_withdraw_time, "field 'tv_withdraw_time'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_amount, "field 'tv_withdraw_amount'");
        target.tv_withdraw_amount = finder.castView(view, R.id.tv_withdraw_amount, "field 'tv_withdraw_amount'");
    }

    @Override
    public void unbind(T target) {
        // bindWithdrawRecord reads these four fields, so it must wait for the next bind after
        // this.
        target.tv_withdraw_account = null;
        target.tv_withdraw_status_str = null;
        target.tv_withdraw_time = null;
        target.tv_withdraw_amount = null;
    }
}
