/*
 * Pages level-1 categories in a ViewPager, with one CategoryLevel2Fragment per category. Each
 * fragment receives the category name, its position, its level-2 items serialized to JSON with
 * Gson, and the DummyViewPager given to the constructor. setCategories swaps the list and
 * notifies. Because getItemPosition answers POSITION_NONE for every page, the pager then discards
 * all existing pages and rebuilds them from the new list.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velnolin.shoppingguide.page.index.category2.CategoryLevel2Fragment;
import com.velnolin.shoppingguide.page.index.category2.bean.CategoryLevel1;
import com.velnolin.shoppingguide.page.index.category2.bean.CategoryLevel2;
import com.velnolin.shoppingguide.page.index.category2.widget.vertical.DummyViewPager;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    List<CategoryLevel1> categories;
    DummyViewPager viewPager;


    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel1> categories,DummyViewPager viewPager) {
        super(fm);
        this.categories = categories;
        this.viewPager = viewPager;
    }

    @Override
    public int getItemPosition(Object object) {
        // Without this, notifyDataSetChanged would keep the existing fragments, and pages built
        // from a replaced list would still be shown.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    public void setCategories(List<CategoryLevel1> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list means zero pages. createFragment and getPageTitle index the list directly
        // and expect a non-null list and a position below this count.
        return categories != null ? categories.size() : 0;
    }

    public BaseFragment createFragment(int position) {
        Gson ge = new Gson();
        List<CategoryLevel2> category2s = new ArrayList<>();
        String json = ge.toJson(categories.get(position).getItems());
        return CategoryLevel2Fragment.newInstance(categories.get(position).getName(), position, json, viewPager);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }
}
