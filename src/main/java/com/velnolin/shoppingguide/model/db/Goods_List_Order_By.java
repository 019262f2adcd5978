/*
 * Maps a list key to its saved sort as a LitePal row of two text columns. The sort's accessors are
 * named getListOrderBy and setListOrderBy, but LitePal queries must still use the column name
 * list_order_by.
 */
package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * The sort a goods list (goods_list, e.g. cid_3) was left in.
 */
public class Goods_List_Order_By extends DataSupport {

    private String goods_list;
    private String list_order_by;

    public String getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(String goods_list) {
        this.goods_list = goods_list;
    }

    public String getListOrderBy() {
        return list_order_by;
    }

    public void setListOrderBy(String list_order_by) {
        this.list_order_by = list_order_by;
    }
}
