/*
 * Connects the five view fields of HomeModuleCabinetActVH to views in its layout through
 * ButterKnife. bind finds each id under source with findRequiredView, casts the view with castView
 * and stores it on the target. unbind nulls the same five fields. The quoted field name passed
 * with each id is the description ButterKnife uses when it reports a view that is missing or has
 * the wrong type.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.NoScrollGridView;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;

/**
 * T may be any HomeModuleCabinetActVH; since that class is final, T can only be that class itself.
 */
public class HomeModuleCabinetActVH$$ViewBinder<T extends HomeModuleCabinetActVH> implements ButterKnife.ViewBinder<T> {
    /**
     * If a view is missing or has the wrong type, binding stops at that field and the fields after
     * it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_act_cabinet_base, "field 'linear_index_home_pick_modules_act_cabinet_base'");
        target.linear_index_home_pick_modules_act_cabinet_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_pick_modules_act_cabinet_base, "field 'linear_index_home_pick_modules_act_cabinet_base'");
        // This id and field both begin with a capital L and must match the names in R and in the
        // holder exactly.
        view = finder.findRequiredView(source, R.id.Linear_index_home_pick_modules_act_cabinet_item_base, "field 'Linear_index_home_pick_modules_act_cabinet_item_base'");
        target.Linear_index_home_pick_modules_act_cabinet_item_base = (LinearLayout) finder.castView(view, R.id.Linear_index_home_pick_modules_act_cabinet_item_base, "field 'Linear_index_home_pick_modules_act_cabinet_item_base'");
        // The top image must be the app's UImageView, because the holder calls setAllRadius on it.
        view = finder.findRequiredView(source, R.id.img_act_cabinet_top, "field 'img_act_cabinet_top'");
        target.img_act_cabinet_top = (UImageView) finder.castView(view, R.id.img_act_cabinet_top, "field 'img_act_cabinet_top'");
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_act_cabinet_gird_base, "field 'linear_index_home_pick_modules_act_cabinet_gird_base'");
        target.linear_index_home_pick_modules_act_cabinet_gird_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_pick_modules_act_cabinet_gird_base, "field 'linear_index_home_pick_modules_act_cabinet_gird_base'");
        // The layout must declare NoScrollGridView for this id for the cast to succeed.
        view = finder.findRequiredView(source, R.id.gird_index_home_pick_modules_act_cabinet, "field 'gird_index_home_pick_modules_act_cabinet'");
        target.gird_index_home_pick_modules_act_cabinet = (NoScrollGridView) finder.castView(view, R.id.gird_index_home_pick_modules_act_cabinet, "field 'gird_index_home_pick_modules_act_cabinet'");
    }

    /**
     * After this call, the holder's view fields are all null.
     */
    @Override
    public void unbind(T target) {
        target.linear_index_home_pick_modules_act_cabinet_base = null;
        target.Linear_index_home_pick_modules_act_cabinet_item_base = null;
        target.img_act_cabinet_top = null;
        target.linear_index_home_pick_modules_act_cabinet_gird_base = null;
        target.gird_index_home_pick_modules_act_cabinet = null;
    }
}
