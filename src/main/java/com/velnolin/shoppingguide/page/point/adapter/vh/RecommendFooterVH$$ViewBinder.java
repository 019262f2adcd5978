/*
 * Binds RecommendFooterVH's two footer views from the item view into its fields and sets them back
 * to null on unbind. A missing id, or a view of another type, makes bind throw.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class RecommendFooterVH$$ViewBinder<T extends RecommendFooterVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The outer layout is bound before its text child, and both views are required.
        target.linear_footer_remind_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_footer_remind_base, "field 'linear_footer_remind_base'"), R.id.linear_footer_remind_base, "field 'linear_footer_remind_base'");
        target.tv_footer_remind = finder.castView((View) finder.findRequiredView(source, R.id.tv_footer_remind, "field 'tv_footer_remind'"), R.id.tv_footer_remind, "field 'tv_footer_remind'");
    }

    @Override
    public void unbind(T target) {
        target.linear_footer_remind_base = null;
        target.tv_footer_remind = null;
    }
}
