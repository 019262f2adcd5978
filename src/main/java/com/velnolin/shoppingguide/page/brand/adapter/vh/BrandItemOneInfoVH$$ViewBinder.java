/*
 * Generated ButterKnife binder for BrandItemOneInfoVH: bind finds the title and subtitle views by
 * id and casts each one to its field type, and unbind sets both fields back to null.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class BrandItemOneInfoVH$$ViewBinder<T extends BrandItemOneInfoVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView and castView throw if the view is missing or of the wrong type; the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_brand_item_info_one_title, "field 'tv_brand_item_info_one_title'");
    target.tv_brand_item_info_one_title = finder.castView(view, R.id.tv_brand_item_info_one_title, "field 'tv_brand_item_info_one_title'");
    view = finder.findRequiredView(source, R.id.tv_brand_item_info_one_sub_title, "field 'tv_brand_item_info_one_sub_title'");
    target.tv_brand_item_info_one_sub_title = finder.castView(view, R.id.tv_brand_item_info_one_sub_title, "field 'tv_brand_item_info_one_sub_title'");
  }

  @Override
  public void unbind(T target) {
    target.tv_brand_item_info_one_title = null;
    target.tv_brand_item_info_one_sub_title = null;
  }
}
