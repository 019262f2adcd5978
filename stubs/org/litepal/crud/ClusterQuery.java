/*
 * Stand-in for LitePal's ClusterQuery (org.litepal.crud, not served): a query built by
 * DataSupport.where/order/limit, run by find/findFirst/findLast/count.
 */
package org.litepal.crud;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub lacks the library's select, sum, max, min and average, so every query reads all
 * columns.
 */
public class ClusterQuery {

    private String[] conditions;
    private String order;
    private String limit;
    private String offset;

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        this.order = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        this.limit = "" + value;
        return this;
    }

    public ClusterQuery offset(int value) {
        this.offset = "" + value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String lim = limit == null ? (offset == null ? null : "-1") : limit;
        if (lim != null && offset != null) {
            lim = offset + "," + lim;
        }
        List<T> list = new ArrayList<>();
        try (Cursor c = DataSupport.db(modelClass).query(DataSupport.table(modelClass), null,
                DataSupport.clause(conditions), DataSupport.args(conditions), null, null,
                order == null ? "id" : order, lim)) {
            while (c.moveToNext()) {
                list.add(DataSupport.read(c, modelClass));
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public <T> T findFirst(Class<T> modelClass) {
        if (limit == null) {
            limit = "1";
        }
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(Class<?> modelClass) {
        try (Cursor c = DataSupport.db(modelClass).query(DataSupport.table(modelClass), new String[]{"count(*)"},
                DataSupport.clause(conditions), DataSupport.args(conditions), null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
