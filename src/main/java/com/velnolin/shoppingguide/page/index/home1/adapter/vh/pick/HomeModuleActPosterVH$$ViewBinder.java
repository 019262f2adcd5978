/*
 * Connects HomeModuleActPosterVH's @Bind fields to the views of its layout through ButterKnife.
 * bind looks up each id under source with the Finder, which fails with the quoted field
 * description when a required view is missing, and casts the view to the field's type. unbind sets
 * the same three fields back to null so the holder no longer references the views.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;

public class HomeModuleActPosterVH$$ViewBinder<T extends HomeModuleActPosterVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_act_cabinet_base, "field 'linear_index_home_pick_modules_act_cabinet_base'");
        target.linear_index_home_pick_modules_act_cabinet_base = finder.castView(view, R.id.linear_index_home_pick_modules_act_cabinet_base, "field 'linear_index_home_pick_modules_act_cabinet_base'");
        // The capital L matches the field name as declared in the holder, so the id and the field
        // string must keep that spelling.
        view = finder.findRequiredView(source, R.id.Linear_index_home_pick_modules_act_cabinet_item_base, "field 'Linear_index_home_pick_modules_act_cabinet_item_base'");
        target.Linear_index_home_pick_modules_act_cabinet_item_base = finder.castView(view, R.id.Linear_index_home_pick_modules_act_cabinet_item_base, "field 'Linear_index_home_pick_modules_act_cabinet_item_base'");
        view = finder.findRequiredView(source, R.id.img_act_poster, "field 'img_act_poster'");
        target.img_act_poster = finder.castView(view, R.id.img_act_poster, "field 'img_act_poster'");
    }

    @Override
    public void unbind(T target) {
        target.linear_index_home_pick_modules_act_cabinet_base = null;
        target.Linear_index_home_pick_modules_act_cabinet_item_base = null;
        target.img_act_poster = null;
    }
}
