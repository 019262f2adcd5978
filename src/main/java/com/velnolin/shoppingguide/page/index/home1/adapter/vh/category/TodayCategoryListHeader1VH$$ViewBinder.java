/*
 * Links the three view fields of TodayCategoryListHeader1VH to views in its layout through
 * ButterKnife's Finder, and sets them back to null in unbind. bind must run before the holder
 * reads these fields.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.category;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.NoScrollGridView;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing, so a
        // layout that lacks any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'ivCategoryBanner'");
        target.ivCategoryBanner = (ImageView) finder.castView(view, R.id.image_category_list_header1, "field 'ivCategoryBanner'");
        view = finder.findRequiredView(source, R.id.grid_category_level_2, "field 'gridCategoryLevel2'");
        target.gridCategoryLevel2 = (NoScrollGridView) finder.castView(view, R.id.grid_category_level_2, "field 'gridCategoryLevel2'");
        view = finder.findRequiredView(source, R.id.v_divide, "field 'vDivide'");
        target.vDivide = view;
    }

    @Override
    public void unbind(T target) {
        target.ivCategoryBanner = null;
        target.gridCategoryLevel2 = null;
        target.vDivide = null;
    }
}
