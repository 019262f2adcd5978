/*
 * Generated ButterKnife binder for BrandItemHotSaleVH: bind looks up each of the twelve annotated
 * views in the item layout by id and assigns it to the holder's matching package-private field,
 * and unbind clears those same fields. ButterKnife.bind in the holder's constructor drives bind,
 * so the fields are set before any bindData call reads them.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

/**
 * The type parameter lets this binder serve BrandItemHotSaleVH or any subclass, since it only
 * touches fields declared on BrandItemHotSaleVH.
 */
public class BrandItemHotSaleVH$$ViewBinder<T extends BrandItemHotSaleVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch View is reused for every lookup; each pair of lines below first finds a view,
    // then casts it to the declared type of the field it fills.
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the field's type; the quoted text names the field in that error. A layout change that
    // drops or retypes one of these views therefore fails when the holder is constructed, not
    // later during binding.
    view = finder.findRequiredView(source, R.id.linear_brand_modules_hot_sale_base, "field 'linear_brand_modules_hot_sale_base'");
    target.linear_brand_modules_hot_sale_base = finder.castView(view, R.id.linear_brand_modules_hot_sale_base, "field 'linear_brand_modules_hot_sale_base'");
    view = finder.findRequiredView(source, R.id.linear_brand_hot_info_base, "field 'linear_brand_hot_info_base'");
    target.linear_brand_hot_info_base = finder.castView(view, R.id.linear_brand_hot_info_base, "field 'linear_brand_hot_info_base'");
    view = finder.findRequiredView(source, R.id.linear_brand_hot_title_base, "field 'linear_brand_hot_title_base'");
    target.linear_brand_hot_title_base = finder.castView(view, R.id.linear_brand_hot_title_base, "field 'linear_brand_hot_title_base'");
    view = finder.findRequiredView(source, R.id.img_brand_hot_icon, "field 'img_brand_hot_icon'");
    target.img_brand_hot_icon = finder.castView(view, R.id.img_brand_hot_icon, "field 'img_brand_hot_icon'");
    view = finder.findRequiredView(source, R.id.tv_brand_hot_title, "field 'tv_brand_hot_title'");
    target.tv_brand_hot_title = finder.castView(view, R.id.tv_brand_hot_title, "field 'tv_brand_hot_title'");
    view = finder.findRequiredView(source, R.id.linear_brand_hot_tag_bac, "field 'linear_brand_hot_tag_bac'");
    target.linear_brand_hot_tag_bac = finder.castView(view, R.id.linear_brand_hot_tag_bac, "field 'linear_brand_hot_tag_bac'");
    view = finder.findRequiredView(source, R.id.tv_brand_hot_tag_name, "field 'tv_brand_hot_tag_name'");
    target.tv_brand_hot_tag_name = finder.castView(view, R.id.tv_brand_hot_tag_name, "field 'tv_brand_hot_tag_name'");
    view = finder.findRequiredView(source, R.id.tv_brand_hot_sale_num, "field 'tv_brand_hot_sale_num'");
    target.tv_brand_hot_sale_num = finder.castView(view, R.id.tv_brand_hot_sale_num, "field 'tv_brand_hot_sale_num'");
    view = finder.findRequiredView(source, R.id.tv_brand_hot_left_words, "field 'tv_brand_hot_left_words'");
    target.tv_brand_hot_left_words = finder.castView(view, R.id.tv_brand_hot_left_words, "field 'tv_brand_hot_left_words'");
    view = finder.findRequiredView(source, R.id.tv_brand_hot_right_words, "field 'tv_brand_hot_right_words'");
    target.tv_brand_hot_right_words = finder.castView(view, R.id.tv_brand_hot_right_words, "field 'tv_brand_hot_right_words'");
    view = finder.findRequiredView(source, R.id.linear_brand_sale_goods_rec_base, "field 'linear_brand_sale_goods_rec_base'");
    target.linear_brand_sale_goods_rec_base = finder.castView(view, R.id.linear_brand_sale_goods_rec_base, "field 'linear_brand_sale_goods_rec_base'");
    view = finder.findRequiredView(source, R.id.banner_brand_sale_goods, "field 'banner_brand_sale_goods'");
    target.banner_brand_sale_goods = finder.castView(view, R.id.banner_brand_sale_goods, "field 'banner_brand_sale_goods'");
  }

  /**
   * Mirrors bind field by field so the holder stops referencing the item's views; any use of these
   * fields after this call dereferences null.
   */
  @Override
  public void unbind(T target) {
    target.linear_brand_modules_hot_sale_base = null;
    target.linear_brand_hot_info_base = null;
    target.linear_brand_hot_title_base = null;
    target.img_brand_hot_icon = null;
    target.tv_brand_hot_title = null;
    target.linear_brand_hot_tag_bac = null;
    target.tv_brand_hot_tag_name = null;
    target.tv_brand_hot_sale_num = null;
    target.tv_brand_hot_left_words = null;
    target.tv_brand_hot_right_words = null;
    target.linear_brand_sale_goods_rec_base = null;
    target.banner_brand_sale_goods = null;
  }
}
