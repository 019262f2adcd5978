package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.view.View;

import com.velnolin.shoppingguide.page.brand.bean.BrandHotPushBean;

/**
 * Banner page of the brand detail header: 3 hot goods; a tap reports the good.
 */
public class BrandDetailBannerHolder extends BrandHotGoodsPage {

    private OnGoodsClickListener listener;

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    @Override
    void onGoods(View view, BrandHotPushBean bean) {
        // With no listener set, a tap on a good does nothing; setting a listener replaces any
        // earlier one.
        if (listener != null) {
            listener.onGoodsClick(view, bean);
        }
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(View view, BrandHotPushBean bean);
    }
}
