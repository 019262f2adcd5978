/*
 * Makes one CategoryLevel2PageFg per level-1 category, handing it that category's rows as JSON.
 * setData swaps the list, and because every page reports POSITION_NONE, all live pages are rebuilt
 * from the new data rather than kept.
 */
package com.velnolin.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.velnolin.shoppingguide.page.index.category1.CategoryLevel2PageFg;
import com.velnolin.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * One level-2 page (CategoryLevel2PageFg) per level-1 category.
 */
public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Replaced whole by setData; null counts as no pages.
     */
    private List<CategoryLevel2Base> data;

    public CategoryPagerAdapter(FragmentManager fm, List<CategoryLevel2Base> data) {
        super(fm);
        this.data = data;
    }

    public void setData(List<CategoryLevel2Base> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Serializing the rows into the fragment's arguments lets the state adapter rebuild a page
        // without this list.
        return CategoryLevel2PageFg.newInstance(new Gson().toJson(data.get(position).getCategoryLevel2()));
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page stale, so notifyDataSetChanged recreates all of them instead
        // of keeping old content.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }
}
