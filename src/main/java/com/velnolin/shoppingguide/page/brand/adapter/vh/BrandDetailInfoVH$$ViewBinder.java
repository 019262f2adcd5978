/*
 * Connects a BrandDetailInfoVH to its layout. bind looks up each view the holder needs by resource
 * id and assigns it, already cast, to the matching field; unbind clears those same fields. The
 * field lists in bind and unbind must match the holder's annotated fields, so adding or removing a
 * view means editing both methods.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

/**
 * The type bound lets the same binder serve BrandDetailInfoVH or any subclass of it, because every
 * field is reached through target.
 */
public class BrandDetailInfoVH$$ViewBinder<T extends  BrandDetailInfoVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind(this, itemView) in the holder constructor, with source as the
     * item view. Every lookup uses findRequiredView, so a layout without any one of these ids
     * fails at bind time instead of leaving a null field. The quoted field name only describes
     * that failure. castView then converts the found View to the field's declared type, such as
     * TextView or ConvenientBanner.
     */
    @Override
    public void bind(ButterKnife.Finder finder,  T target, Object source) {
      // Each lookup stands on its own, so the order of these assignments does not matter.
      target.relative_brand_detail_item_base = finder.castView((View)finder.findRequiredView(source, R.id.relative_brand_detail_item_base, "field \'relative_brand_detail_item_base\'"),R.id.relative_brand_detail_item_base, "field \'relative_brand_detail_item_base\'");
      target.img_brand_detail_logo = finder.castView((View)finder.findRequiredView(source, R.id.img_brand_detail_logo, "field \'img_brand_detail_logo\'"),R.id.img_brand_detail_logo, "field \'img_brand_detail_logo\'");
      target.tv_brand_detail_name = finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_detail_name, "field \'tv_brand_detail_name\'"),R.id.tv_brand_detail_name, "field \'tv_brand_detail_name\'");
      target.linear_brand_detail_main_words_base = finder.castView((View)finder.findRequiredView(source, R.id.linear_brand_detail_main_words_base, "field \'linear_brand_detail_main_words_base\'"),R.id.linear_brand_detail_main_words_base, "field \'linear_brand_detail_main_words_base\'");
      target.tv_brand_detail_main_words = finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_detail_main_words, "field \'tv_brand_detail_main_words\'"),R.id.tv_brand_detail_main_words, "field \'tv_brand_detail_main_words\'");
      target.tv_brand_detail_left_words = finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_detail_left_words, "field \'tv_brand_detail_left_words\'"),R.id.tv_brand_detail_left_words, "field \'tv_brand_detail_left_words\'");
      target.tv_brand_detail_right_words = finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_detail_right_words, "field \'tv_brand_detail_right_words\'"),R.id.tv_brand_detail_right_words, "field \'tv_brand_detail_right_words\'");
      target.linear_brand_detail_lab_words_base = finder.castView((View)finder.findRequiredView(source, R.id.linear_brand_detail_lab_words_base, "field \'linear_brand_detail_lab_words_base\'"),R.id.linear_brand_detail_lab_words_base, "field \'linear_brand_detail_lab_words_base\'");
      // Although the id names goods tags, the holder fills this flow layout with brand labels.
      target.flowlayout_item_norm_goods_tag = finder.castView((View)finder.findRequiredView(source, R.id.flowlayout_item_norm_goods_tag, "field \'flowlayout_item_norm_goods_tag\'"),R.id.flowlayout_item_norm_goods_tag, "field \'flowlayout_item_norm_goods_tag\'");
      target.tv_brand_detail_intro_words = finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_detail_intro_words, "field \'tv_brand_detail_intro_words\'"),R.id.tv_brand_detail_intro_words, "field \'tv_brand_detail_intro_words\'");
      target.tv_brand_detail_intro_words_open1 = finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_detail_intro_words_open1, "field \'tv_brand_detail_intro_words_open1\'"),R.id.tv_brand_detail_intro_words_open1, "field \'tv_brand_detail_intro_words_open1\'");
      target.tv_brand_detail_intro_words_open = finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_detail_intro_words_open, "field \'tv_brand_detail_intro_words_open\'"),R.id.tv_brand_detail_intro_words_open, "field \'tv_brand_detail_intro_words_open\'");
      target.linear_brand_detail_open_more1 = finder.castView((View)finder.findRequiredView(source, R.id.linear_brand_detail_open_more1, "field \'linear_brand_detail_open_more1\'"),R.id.linear_brand_detail_open_more1, "field \'linear_brand_detail_open_more1\'");
      target.linear_brand_detail_open_more = finder.castView((View)finder.findRequiredView(source, R.id.linear_brand_detail_open_more, "field \'linear_brand_detail_open_more\'"),R.id.linear_brand_detail_open_more, "field \'linear_brand_detail_open_more\'");
      target.tv_brand_detail_open_more = finder.castView((View)finder.findRequiredView(source, R.id.tv_brand_detail_open_more, "field \'tv_brand_detail_open_more\'"),R.id.tv_brand_detail_open_more, "field \'tv_brand_detail_open_more\'");
      target.img_brand_detail_open_more = finder.castView((View)finder.findRequiredView(source, R.id.img_brand_detail_open_more, "field \'img_brand_detail_open_more\'"),R.id.img_brand_detail_open_more, "field \'img_brand_detail_open_more\'");
      target.linear_brand_sale_goods_rec_base = finder.castView((View)finder.findRequiredView(source, R.id.linear_brand_sale_goods_rec_base, "field \'linear_brand_sale_goods_rec_base\'"),R.id.linear_brand_sale_goods_rec_base, "field \'linear_brand_sale_goods_rec_base\'");
      // The holder later resizes this banner and gives it pages of hot-selling goods.
      target.banner_brand_sale_goods = finder.castView((View)finder.findRequiredView(source, R.id.banner_brand_sale_goods, "field \'banner_brand_sale_goods\'"),R.id.banner_brand_sale_goods, "field \'banner_brand_sale_goods\'");
    }

    /**
     * Sets every bound field back to null, so the holder no longer holds views from the unbound
     * layout. After this, the holder's bind methods would throw on their first view access.
     */
    @Override
    public void unbind(T target) {
      target.relative_brand_detail_item_base =  null;
      target.img_brand_detail_logo =  null;
      target.tv_brand_detail_name =  null;
      target.linear_brand_detail_main_words_base =  null;
      target.tv_brand_detail_main_words =  null;
      target.tv_brand_detail_left_words =  null;
      target.tv_brand_detail_right_words =  null;
      target.linear_brand_detail_lab_words_base =  null;
      target.flowlayout_item_norm_goods_tag =  null;
      target.tv_brand_detail_intro_words =  null;
      target.tv_brand_detail_intro_words_open1 =  null;
      target.tv_brand_detail_intro_words_open =  null;
      target.linear_brand_detail_open_more1 =  null;
      target.linear_brand_detail_open_more =  null;
      target.tv_brand_detail_open_more =  null;
      target.img_brand_detail_open_more =  null;
      target.linear_brand_sale_goods_rec_base =  null;
      target.banner_brand_sale_goods =  null;
    }
}
