/*
 * Holds one brand detail row: a type code that BrandDetailRecListAdapter reads to choose the row's
 * holder, plus a brand info object and a goods object, each set separately. The adapter hands the
 * whole item to the chosen holder.
 */
package com.velnolin.shoppingguide.page.brand.model;

import com.velnolin.shoppingguide.page.brand.bean.BrandDetailGoodsJava;
import com.velnolin.shoppingguide.page.brand.bean.BrandDetailInfoJava;

public class BrandDetailItem {

    /**
     * 0 makes the adapter build an info header; any other value builds a goods grid row.
     */
    private int type;
    private BrandDetailInfoJava info;
    private BrandDetailGoodsJava goods;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGoods(BrandDetailGoodsJava goods) {
        this.goods = goods;
    }

    public void setInfo(BrandDetailInfoJava info) {
        this.info = info;
    }

    public BrandDetailInfoJava getInfo() {
        return info;
    }

    public BrandDetailGoodsJava getGoods() {
        return goods;
    }
}
