package com.velnolin.shoppingguide.page.detail.adapter;

import android.app.Activity;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.detail.bean.DetailRecommendBean;

import java.util.List;

/** Goods of the detail page's two-column hot-sale grid: the recommend strip's cells in the grid's item layout. */
public class RecGoodsDetailHotSaleAdapter extends RecGoodsDetailRecommendAdapter {

    /**
     * Adds nothing to RecommendItemClickListener, so either type can be passed to
     * setOnItemClickListener.
     */
    public interface HotSaleItemClickListener extends RecommendItemClickListener {
    }

    public RecGoodsDetailHotSaleAdapter(Activity activity, List<DetailRecommendBean> items) {
        // ItemVH looks up the same three view ids in whatever layout is given, so this layout must
        // carry them all.
        super(activity, items, R.layout.layout_goods_detail_modules_hot_sale_item);
    }
}
