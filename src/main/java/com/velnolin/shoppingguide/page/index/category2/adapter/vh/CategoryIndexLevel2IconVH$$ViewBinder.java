/*
 * Finds the cover image and name views of an icon holder by id, casts each to its field type and
 * assigns it, and unbind clears both fields. An id absent from the layout makes findRequiredView
 * fail, and the quoted field name appears in the failure message.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class CategoryIndexLevel2IconVH$$ViewBinder<T extends CategoryIndexLevel2IconVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.fivCover, "field 'mFivCover'");
        target.mFivCover = finder.castView(view, R.id.fivCover, "field 'mFivCover'");

        View tvName;
        tvName = (View) finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
        target.mTvName = finder.castView(tvName, R.id.tvName, "field 'mTvName'");


    }

    @Override
    public void unbind(T target) {

        target.mFivCover = null;
        target.mTvName = null;

    }
}
