/*
 * Binds the single spacer view of the empty holder and clears it on unbind. An absent id makes
 * findRequiredView fail, naming the field.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter.vh;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class CategoryIndexLevel2EmptyVH$$ViewBinder<T extends CategoryIndexLevel2EmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // The field is a plain View, so no castView step follows.
        target.vEmpty = finder.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");


    }

    @Override
    public void unbind(T target) {

        target.vEmpty = null;

    }
}
