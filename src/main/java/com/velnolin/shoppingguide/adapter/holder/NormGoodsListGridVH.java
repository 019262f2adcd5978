package com.velnolin.shoppingguide.adapter.holder;

import android.app.Activity;
import android.view.View;

/**
 * The normal goods card in a two-column grid (item_recycler_norm_goods_list_grid): the same views
 * and binding as the list row NormGoodsListLinearVH1, stacked for a grid cell.
 */
public class NormGoodsListGridVH extends NormGoodsListLinearVH1 {

    /**
     * Adds no behaviour; every view and binding comes from NormGoodsListLinearVH1.
     */
    public NormGoodsListGridVH(View itemView, Activity activity) {
        super(itemView, activity);
    }
}
