/*
 * Binds the five views of a title holder by id: the row container, the title image, the title
 * text, the second image and the second text. Each view is cast to its field type, and unbind
 * nulls the same five fields. Every view is required, so an id absent from the layout makes
 * findRequiredView fail with the quoted field name.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class CategoryIndexLevel2TitleVH$$ViewBinder<T extends CategoryIndexLevel2TitleVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup is followed by castView with the same id, turning the found View into the
        // field's declared type.
        view = (View) finder.findRequiredView(source, R.id.linear_category_pro_level2_title_base, "field 'linear_category_pro_level2_title_base'");
        target.linear_category_pro_level2_title_base = finder.castView(view, R.id.linear_category_pro_level2_title_base, "field 'linear_category_pro_level2_title_base'");

        View iv;
        iv = (View) finder.findRequiredView(source, R.id.img_title_img, "field 'imgTitleImg'");
        target.imgTitleImg = finder.castView(iv, R.id.img_title_img, "field 'imgTitleImg'");

        View tvTitle;
        tvTitle = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(tvTitle, R.id.tv_title, "field 'mTvTitle'");

        View img_more_img;
        img_more_img = (View) finder.findRequiredView(source, R.id.img_more_img, "field 'imgMoreImg'");
        target.imgMoreImg = finder.castView(img_more_img, R.id.img_more_img, "field 'imgMoreImg'");

        View mTvMore;
        mTvMore = (View) finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
        target.mTvMore = finder.castView(mTvMore, R.id.tv_more, "field 'mTvMore'");


    }

    @Override
    public void unbind(T target) {

        // Clears exactly the fields set in bind, leaving the holder with no view references.
        target.linear_category_pro_level2_title_base = null;
        target.imgTitleImg = null;
        target.mTvTitle = null;
        target.imgMoreImg = null;
        target.mTvMore = null;

    }
}
