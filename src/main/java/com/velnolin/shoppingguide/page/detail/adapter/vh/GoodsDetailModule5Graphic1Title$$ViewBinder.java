/*
 * Connects GoodsDetailModule5Graphic1Title to its layout through ButterKnife. bind finds the
 * item_graphic_title LinearLayout by id, failing if it is absent, and stores it in the holder.
 * unbind sets that field back to null.
 */
package com.velnolin.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class GoodsDetailModule5Graphic1Title$$ViewBinder<T extends GoodsDetailModule5Graphic1Title> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_graphic_title, "field 'item_graphic_title'");
        target.item_graphic_title = finder.castView(view, R.id.item_graphic_title, "field 'item_graphic_title'");
    }

    @Override
    public void unbind(T target) {
        target.item_graphic_title = null;
    }
}
