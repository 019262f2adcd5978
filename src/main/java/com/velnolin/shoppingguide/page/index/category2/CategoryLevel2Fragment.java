/*
 * Shows one level-1 category's level-2 rows in a three-column grid, where the rows arrive as JSON
 * in the fragment's arguments. newInstance packs the name, position and JSON into the arguments.
 * initViews parses the JSON back into CategoryLevel2 objects and gives that one list to both the
 * span lookup and the adapter, so the two agree position by position.
 */
package com.velnolin.shoppingguide.page.index.category2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnolin.shoppingguide.page.index.category2.adapter.CategoryLevel2Adapter;
import com.velnolin.shoppingguide.page.index.category2.bean.CategoryLevel2;
import com.velnolin.shoppingguide.page.index.category2.widget.vertical.DummyViewPager;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

/**
 * The level-2 page of one level-1 category: its rows (banner, title, icons three to a line,
 * empty) in a CategoryLevel2Adapter.
 */
public class CategoryLevel2Fragment extends BaseFragment {

    /**
     * Row type that takes one of the three grid columns. Every other type takes a full line.
     */
    private static final int TYPE_ICON = 3;

    public static BaseFragment newInstance(String name, int position, String itemsJson, DummyViewPager viewPager) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("position", position);
        args.putString("items", itemsJson);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole page is a bare RecyclerView, and initViews casts rootView back to it.
        rootView = new RecyclerView(inflater.getContext());
    }

    @Override
    protected void initViews() {
        final List<CategoryLevel2> items = new Gson().fromJson(getArguments().getString("items"),
                new TypeToken<List<CategoryLevel2>>() {
                }.getType());
        RecyclerView recycler = (RecyclerView) rootView;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: rows banner, title and four icons lay out as a banner line, a title
                // line, a line of three icons, and a line with the fourth icon alone.
                return items.get(position).getType() == TYPE_ICON ? 1 : 3;
            }
        });
        recycler.setLayoutManager(layoutManager);
        CategoryLevel2Adapter adapter = new CategoryLevel2Adapter();
        adapter.setData(items);
        recycler.setAdapter(adapter);
        isPrepared = true;
    }
}
