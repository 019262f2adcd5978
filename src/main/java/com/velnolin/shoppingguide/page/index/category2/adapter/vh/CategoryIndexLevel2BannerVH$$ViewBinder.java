/*
 * Looks up the container and banner image of a banner holder by id and assigns them to its fields,
 * then clears both fields on unbind. findRequiredView fails, naming the quoted field, when an id
 * is absent from the layout. castView converts each view to its field's declared type.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class CategoryIndexLevel2BannerVH$$ViewBinder<T extends CategoryIndexLevel2BannerVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view1;
        view1 = (View) finder.findRequiredView(source, R.id.linear_category_pro_level2_banner_base, "field 'linearBannerBase'");
        target.linearBannerBase = finder.castView(view1, R.id.linear_category_pro_level2_banner_base, "field 'linearBannerBase'");

        View imgBanner = (View) finder.findRequiredView(source, R.id.img_category_module_banner, "field 'img_category_module_banner'");
        target.img_category_module_banner = finder.castView(imgBanner, R.id.img_category_module_banner, "field 'img_category_module_banner'");


    }

    @Override
    public void unbind(T target) {

        // Nulls exactly the two fields set in bind.
        target.linearBannerBase = null;
        target.img_category_module_banner = null;

    }
}
