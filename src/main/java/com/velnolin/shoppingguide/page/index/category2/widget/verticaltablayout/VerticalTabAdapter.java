package com.velnolin.shoppingguide.page.index.category2.widget.verticaltablayout;

/**
 * What a VerticalTabLayout asks of its tabs: how many, and each one's icon and title.
 */
public interface VerticalTabAdapter {

    /**
     * VerticalTabLayout builds one tab per count, asking getIcon and getTitle for positions 0 to
     * count-1. Either may return null; TabItem then leaves that part out.
     */
    int getCount();

    int getBadgeCount(int position);

    TabItem.TabIcon getIcon(int position);

    TabItem.TabTitle getTitle(int position);

    int getBadgeOffset(int position);
}
