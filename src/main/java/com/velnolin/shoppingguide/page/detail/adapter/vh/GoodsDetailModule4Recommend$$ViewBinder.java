/*
 * Connects GoodsDetailModule4Recommend to its layout through ButterKnife. bind looks up the outer
 * LinearLayout and the BetterRecyclerView by id in source and stores them in the holder's
 * package-visible fields. unbind clears the same two fields.
 */
package com.velnolin.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class GoodsDetailModule4Recommend$$ViewBinder<T extends GoodsDetailModule4Recommend> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing under source, and the quoted field name
        // only labels that error. castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.linear_goods_detail_recommend_base, "field 'linear_goods_detail_recommend_base'");
        target.linear_goods_detail_recommend_base = finder.castView(view, R.id.linear_goods_detail_recommend_base, "field 'linear_goods_detail_recommend_base'");
        view = finder.findRequiredView(source, R.id.recycler_goods_detail_recommend, "field 'recommendRecycler'");
        target.recommendRecycler = finder.castView(view, R.id.recycler_goods_detail_recommend, "field 'recommendRecycler'");
    }

    @Override
    public void unbind(T target) {
        target.linear_goods_detail_recommend_base = null;
        target.recommendRecycler = null;

    }
}
