package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.view.View;

import com.velnolin.shoppingguide.page.brand.bean.BrandHotPushBean;

/**
 * Banner page of the brand list hot-sale card: 3 hot goods; a tap reports the good.
 */
public class BrandSaleHotVH extends BrandHotGoodsPage {

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    void onGoods(View view, BrandHotPushBean bean) {
        // With no listener set, a tap on a good does nothing; setting a listener replaces any
        // earlier one.
        if (listener != null) {
            listener.onItemClick(view, bean);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BrandHotPushBean bean);
    }
}
