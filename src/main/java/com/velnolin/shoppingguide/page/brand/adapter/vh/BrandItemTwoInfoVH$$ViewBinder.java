/*
 * Connects the two title fields of the level-two info holder to their views in the row layout and
 * clears them again. The bind method requires both views to exist and to be TextViews, and it
 * names the field when either check fails. The unbind method nulls both fields.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class BrandItemTwoInfoVH$$ViewBinder<T extends BrandItemTwoInfoVH>
    implements ButterKnife.ViewBinder<T>
{

    public BrandItemTwoInfoVH$$ViewBinder()
    {
    }

    /**
     * The lookup and the cast both receive the field description, so a failure message identifies
     * which of the two views was missing or had the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object obj)
    {
        target.tv_brand_item_info_two_title = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_brand_item_info_two_title, "field 'tv_brand_item_info_two_title'"), R.id.tv_brand_item_info_two_title, "field 'tv_brand_item_info_two_title'");
        target.tv_brand_item_info_two_sub_title = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_brand_item_info_two_sub_title, "field 'tv_brand_item_info_two_sub_title'"), R.id.tv_brand_item_info_two_sub_title, "field 'tv_brand_item_info_two_sub_title'");
    }

    @Override
    public void unbind(T brandItemtwoinfovh)
    {
        brandItemtwoinfovh.tv_brand_item_info_two_title = null;
        brandItemtwoinfovh.tv_brand_item_info_two_sub_title = null;
    }
}
