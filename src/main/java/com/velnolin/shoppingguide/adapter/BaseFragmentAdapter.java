/*
 * Feeds a pager with fragment pages and their titles, held in two parallel lists; setData swaps
 * the lists in, and updateData swaps them and then tells the pager.
 */
package com.velnolin.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of titled pages; updateData replaces the pages with new ones.
 */
public class BaseFragmentAdapter extends FragmentStatePagerAdapter {

    private final Activity activity;
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
    }

    public void setData(List<String> titles, List<BaseFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * notifyDataSetChanged makes the pager call getItemPosition for each current page, which is
     * how replaced fragments drop out.
     */
    public void updateData(List<String> titles, List<BaseFragment> fragments) {
        setData(titles, fragments);
        notifyDataSetChanged();
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives an empty string, so the titles list may be shorter than the
        // fragments list.
        return position < titles.size() ? titles.get(position) : "";
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment still in the new list keeps its index; one absent from it returns
        // POSITION_NONE, so the pager destroys it.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
