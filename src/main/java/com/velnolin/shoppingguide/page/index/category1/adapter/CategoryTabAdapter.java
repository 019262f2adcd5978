/*
 * Feeds the vertical tab layout one tab per level-1 category, showing only its title: no badge, no
 * icon and no badge offset.
 */
package com.velnolin.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.FragmentActivity;

import com.velnolin.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.velnolin.shoppingguide.page.index.category2.widget.verticaltablayout.TabItem;
import com.velnolin.shoppingguide.page.index.category2.widget.verticaltablayout.VerticalTabAdapter;

import java.util.List;

/**
 * The level-1 tabs of the category page: titles only.
 */
public class CategoryTabAdapter implements VerticalTabAdapter {

    /**
     * Context for the title builder.
     */
    private final FragmentActivity activity;
    private final List<CategoryLevel1> data;

    public CategoryTabAdapter(FragmentActivity activity, List<CategoryLevel1> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the tab count.
        return data.size();
    }

    @Override
    public int getBadgeCount(int position) {
        // Zero for every tab, so no badges show.
        return 0;
    }

    @Override
    public TabItem.TabIcon getIcon(int position) {
        // Null means the tab has no icon.
        return null;
    }

    @Override
    public TabItem.TabTitle getTitle(int position) {
        // Each title is built fresh from the category's title, with two opaque ARGB colours given
        // to the builder.
        return new TabItem.TabTitle.TabTitleBuilder(activity).setContent(data.get(position).getTitle())
                .setTextColor(0xffff5046, 0xff444444).build();
    }

    @Override
    public int getBadgeOffset(int position) {
        return 0;
    }
}
