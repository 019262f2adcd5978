/*
 * Binds the single frame_empty_base view of a BrandItemEmptyVH by id, failing if the layout lacks
 * it, and unbind sets that field back to null.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class BrandItemEmptyVH$$ViewBinder<T extends  BrandItemEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder,  T target, Object source) {
      target.frame_empty_base = finder.castView((View)finder.findRequiredView(source, R.id.frame_empty_base, "field \'frame_empty_base\'"),R.id.frame_empty_base, "field \'frame_empty_base\'");
    }

    @Override
    public void unbind(T target) {
      target.frame_empty_base =  null;
    }
}
