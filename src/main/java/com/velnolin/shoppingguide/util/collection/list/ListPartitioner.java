package com.velnolin.shoppingguide.util.collection.list;

import java.util.ArrayList;
import java.util.List;

/**
 * 把列表按固定大小分组（最后一组可不足）
 */
public class ListPartitioner {

    public static <T> List<List<T>> partition(List<T> list, int size) {
        List<List<T>> groups = new ArrayList<>();
        if (list == null || size <= 0) {
            return groups;
        }
        for (int i = 0; i < list.size(); i += size) {
            groups.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return groups;
    }

    public static <T> List<List<T>> split(List<T> list, int size) {
        return partition(list, size);
    }
}
