package com.velnolin.shoppingguide.dao;

import android.text.TextUtils;

import org.litepal.crud.ClusterQuery;
import org.litepal.crud.DataSupport;

import java.util.List;

/** The DAOs' one query: a where clause (with its ? values) and an order, either blank for none. */
public final class Queries {

    private Queries() {
    }

    public static <T> List<T> find(Class<T> table, String where, String orderBy, String... args) {
        ClusterQuery q;
        if (TextUtils.isEmpty(where)) {
            // With no condition, every row is queried.
            q = DataSupport.where();
        } else {
            // The clause goes first, then its values in order: a clause with two ? and args "1",
            // "2" becomes {clause, "1", "2"}. args are ignored when the clause is blank.
            String[] conditions = new String[args.length + 1];
            conditions[0] = where;
            System.arraycopy(args, 0, conditions, 1, args.length);
            q = DataSupport.where(conditions);
        }
        if (!TextUtils.isEmpty(orderBy)) {
            q.order(orderBy);
        }
        return q.find(table);
    }
}
