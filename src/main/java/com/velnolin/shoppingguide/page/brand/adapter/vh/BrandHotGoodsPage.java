/*
 * Builds one horizontal banner page of up to three goods cells for the ConvenientBanner Holder
 * contract. createView makes the empty row once, and UpdateUI refills it with each page's list.
 * Each cell takes an equal third of the width. A tap on a filled cell goes to onGoods, which each
 * subclass forwards to its own listener.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.brand.bean.BrandHotPushBean;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * One banner page of a brand's hot goods (up to 3 side by side); the page holders of the brand
 * cards and the brand detail header share it.
 */
abstract class BrandHotGoodsPage implements Holder<List<BrandHotPushBean>> {

    /**
     * The row is created in createView and reused by every UpdateUI call, so UpdateUI must not run
     * before createView on the same holder.
     */
    private LinearLayout page;

    @Override
    public View createView(Context context) {
        page = new LinearLayout(context);
        page.setOrientation(LinearLayout.HORIZONTAL);
        return page;
    }

    @Override
    public void UpdateUI(Context context, int position, List<BrandHotPushBean> goods) {
        // Cells are rebuilt on every update, so the old ones are cleared first; without this, a
        // reused page would hold six cells.
        page.removeAllViews();
        // There are always exactly three cells, and goods after index 2 are not shown.
        for (int i = 0; i < 3; i++) {
            View cell = LayoutInflater.from(context).inflate(R.layout.layout_brand_hot_goods_item, page, false);
            // A zero width with weight 1 splits the row into equal thirds.
            page.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (i >= goods.size()) {
                // INVISIBLE rather than GONE keeps the empty slot's third of the width. For
                // example, a list of 2 goods fills cells 0 and 1 and leaves cell 2 blank but
                // sized.
                cell.setVisibility(View.INVISIBLE);
                continue;
            }
            final BrandHotPushBean bean = goods.get(i);
            ImageLoader.display(context, bean.getPic(), (ImageView) cell.findViewById(R.id.img_brand_hot_goods_pic));
            ((TextView) cell.findViewById(R.id.tv_brand_hot_goods_name)).setText(bean.getDtitle());
            ((TextView) cell.findViewById(R.id.tv_brand_hot_goods_price)).setText("¥" + bean.getJiage());
            TextView sellPoint = (TextView) cell.findViewById(R.id.tv_brand_hot_goods_sell_point);
            sellPoint.setVisibility(bean.isShowSellPoint() ? View.VISIBLE : View.GONE);
            sellPoint.setText(bean.getSellDear());
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGoods(v, bean);
                }
            });
        }
    }

    abstract void onGoods(View view, BrandHotPushBean bean);
}
