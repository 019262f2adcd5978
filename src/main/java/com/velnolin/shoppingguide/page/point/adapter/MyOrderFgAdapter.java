/*
 * Supplies the order pager's pages, one per OrderTabBean, and hands each page fragment its tab,
 * its index and the shared tag string. Because getItemPosition always answers POSITION_NONE, every
 * notifyDataSetChanged makes the pager discard and rebuild all pages rather than keep the
 * fragments it already has.
 */
package com.velnolin.shoppingguide.page.point.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velnolin.shoppingguide.page.point.MyOrderListFragment;
import com.velnolin.shoppingguide.page.point.MyOrderListLocalFragment;
import com.velnolin.shoppingguide.page.point.bean.OrderTabBean;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

public class MyOrderFgAdapter extends FragmentStatePagerAdapter {
    private List<OrderTabBean> tabs;
    private String tag;

    public MyOrderFgAdapter(FragmentManager fm, List<OrderTabBean> tabs, String tag) {
        super(fm);
        this.tabs = tabs;
        this.tag = tag;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        // A null tab list gives an empty pager instead of an exception.
        return tabs != null ? tabs.size() : 0;
    }

    public BaseFragment createFragment(int position)
    {
        // Tabs whose isPointOrder is true get MyOrderListFragment; every other tab gets
        // MyOrderListLocalFragment.
        return tabs.get(position).isPointOrder() ? MyOrderListFragment.newInstance(tabs.get(position), position,tag) :
                MyOrderListLocalFragment.newInstance(tabs.get(position), position,tag);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabName();
    }
}
