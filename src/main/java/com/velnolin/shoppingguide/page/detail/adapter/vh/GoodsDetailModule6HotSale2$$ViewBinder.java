/*
 * Connects GoodsDetailModule6HotSale2 to its layout through ButterKnife. bind finds the
 * linear_hot_sale_base LinearLayout and the BetterRecyclerView by id and stores them in the
 * holder. unbind clears both fields.
 */
package com.velnolin.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class GoodsDetailModule6HotSale2$$ViewBinder<T extends GoodsDetailModule6HotSale2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_hot_sale_base, "field 'linear_hot_sale_base'");
        target.linear_hot_sale_base = finder.castView(view, R.id.linear_hot_sale_base, "field 'linear_hot_sale_base'");
        // The quoted field name only labels the error raised when the id is missing. castView
        // casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.recycler_goods_detail_hot_sale, "field 'hotRecyclerView'");
        target.hotRecyclerView = finder.castView(view, R.id.recycler_goods_detail_hot_sale, "field 'hotRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.linear_hot_sale_base = null;
        target.hotRecyclerView = null;
    }
}
