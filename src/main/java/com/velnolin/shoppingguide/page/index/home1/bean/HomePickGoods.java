/*
 * Mutable holder pairing a long saving value with a list of NormGoodsBean items; both stay unset,
 * at 0 and null, until their setters run.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import com.velnolin.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private long saving;
    private List<NormGoodsBean> list;

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }


}
