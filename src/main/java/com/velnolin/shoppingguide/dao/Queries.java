package com.velnolin.shoppingguide.dao;

import android.text.TextUtils;

import org.litepal.crud.ClusterQuery;
import org.litepal.crud.DataSupport;

import java.util.List;

/** The DAOs' one query: a where clause and an order, either blank for none. */
final class Queries {

    private Queries() {
    }

    static <T> List<T> find(Class<T> table, String where, String orderBy) {
        ClusterQuery q = TextUtils.isEmpty(where) ? DataSupport.where() : DataSupport.where(where);
        if (!TextUtils.isEmpty(orderBy)) {
            q.order(orderBy);
        }
        return q.find(table);
    }
}
