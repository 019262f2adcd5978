/*
 * Connects the brand-sale holder's six view fields to views in its layout through ButterKnife.
 * bind finds each id under source with findRequiredView, casts the view to the field's type with
 * castView and stores it on the target. unbind sets the same six fields back to null. The quoted
 * field name passed with each id is the description ButterKnife uses when it reports a view that
 * is missing or has another type.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.NoScrollGridView;

/**
 * The type bound lets T be any HomeModuleBrandSaleVH. That class is final, so T can only be
 * HomeModuleBrandSaleVH itself.
 */
public class HomeModuleBrandSaleVH$$ViewBinder<T extends HomeModuleBrandSaleVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes a find-then-cast pair that reuses the one view variable. If a view is
     * missing or has the wrong type, binding stops at that pair and the fields after it stay
     * unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_brand_sale_base, "field 'linear_index_home_pick_modules_brand_sale_base'");
        target.linear_index_home_pick_modules_brand_sale_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_pick_modules_brand_sale_base, "field 'linear_index_home_pick_modules_brand_sale_base'");
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_brand_sale_title_base, "field 'linear_index_home_pick_modules_brand_sale_title_base'");
        target.linear_index_home_pick_modules_brand_sale_title_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_pick_modules_brand_sale_title_base, "field 'linear_index_home_pick_modules_brand_sale_title_base'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_modules_brand_sale_num, "field 'tv_index_home_pick_modules_brand_sale_num'");
        target.tv_index_home_pick_modules_brand_sale_num = (TextView) finder.castView(view, R.id.tv_index_home_pick_modules_brand_sale_num, "field 'tv_index_home_pick_modules_brand_sale_num'");
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_brand_sale_intent, "field 'linear_index_home_pick_modules_brand_sale_intent'");
        target.linear_index_home_pick_modules_brand_sale_intent = (LinearLayout) finder.castView(view, R.id.linear_index_home_pick_modules_brand_sale_intent, "field 'linear_index_home_pick_modules_brand_sale_intent'");
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_brand_sale_gird_base, "field 'linear_index_home_pick_modules_brand_sale_gird_base'");
        target.linear_index_home_pick_modules_brand_sale_gird_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_pick_modules_brand_sale_gird_base, "field 'linear_index_home_pick_modules_brand_sale_gird_base'");
        // The cast requires the layout to declare the app's NoScrollGridView for this id, not a
        // plain GridView.
        view = finder.findRequiredView(source, R.id.gird_index_home_pick_modules_brand_sale, "field 'gird_index_home_pick_modules_brand_sale'");
        target.gird_index_home_pick_modules_brand_sale = (NoScrollGridView) finder.castView(view, R.id.gird_index_home_pick_modules_brand_sale, "field 'gird_index_home_pick_modules_brand_sale'");
    }

    /**
     * Clearing the fields drops the holder's references to its views, so any later read of them
     * sees null.
     */
    @Override
    public void unbind(T target) {
        target.linear_index_home_pick_modules_brand_sale_base = null;
        target.linear_index_home_pick_modules_brand_sale_title_base = null;
        target.tv_index_home_pick_modules_brand_sale_num = null;
        target.linear_index_home_pick_modules_brand_sale_intent = null;
        target.linear_index_home_pick_modules_brand_sale_gird_base = null;
        target.gird_index_home_pick_modules_brand_sale = null;
    }
}
