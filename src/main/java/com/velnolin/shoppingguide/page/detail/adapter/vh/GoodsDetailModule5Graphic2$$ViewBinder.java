/*
 * Connects GoodsDetailModule5Graphic2 to its layout through ButterKnife. bind finds the
 * item_graphic_pic ImageView by id, failing if it is absent, and stores it in the holder. unbind
 * sets that field back to null.
 */
package com.velnolin.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class GoodsDetailModule5Graphic2$$ViewBinder<T extends GoodsDetailModule5Graphic2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_graphic_pic, "field 'item_graphic_pic'");
        target.item_graphic_pic = finder.castView(view, R.id.item_graphic_pic, "field 'item_graphic_pic'");
    }

    @Override
    public void unbind(T target) {
        target.item_graphic_pic = null;
    }
}
