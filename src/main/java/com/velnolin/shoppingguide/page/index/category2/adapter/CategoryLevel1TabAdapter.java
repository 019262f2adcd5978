/*
 * Supplies a vertical tab strip with one tab per level-1 category, building each tab's title from
 * the category name and, when it has one, an icon from its image URL. It keeps the list passed to
 * the constructor, so getCount and each lookup by position read that same list. Badge count and
 * badge offset are zero for every tab.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.velnolin.shoppingguide.page.index.category2.util.DpConverter;
import com.velnolin.shoppingguide.page.index.category2.bean.CategoryLevel1;
import com.velnolin.shoppingguide.page.index.category2.widget.verticaltablayout.TabItem;
import com.velnolin.shoppingguide.page.index.category2.widget.verticaltablayout.VerticalTabAdapter;

import java.util.List;

public class CategoryLevel1TabAdapter implements VerticalTabAdapter {

    Activity activity;
    List<CategoryLevel1> categories;

    public CategoryLevel1TabAdapter(Activity activity, List<CategoryLevel1> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public int getBadgeCount(int position) {
        return 0;
    }

    @Override
    public TabItem.TabIcon getIcon(int position) {
        // For an empty or null image URL this returns null instead of an icon. Otherwise it builds
        // a 20×20 dp icon with Gravity.LEFT and a 5 dp margin, passing the same URL as both icon
        // arguments.
        String imgUrl = categories.get(position).getImage();
        boolean isImage = !TextUtils.isEmpty(imgUrl);

        return isImage ? new TabItem.TabIcon.TabIconBuilder().setIcon(imgUrl,imgUrl).setIconGravity(Gravity.LEFT)
                .setIconMargin(DpConverter.dpToPx(5f)).setIconSize(DpConverter.dpToPx(20), DpConverter.dpToPx(20)).build() : null;
    }


    @Override
    public TabItem.TabTitle getTitle(int position) {
        // These are ARGB colour ints, passed to setTextColor in this order with the first named
        // for the selected state.
        int selected = 0xffff5046;
        int normalColor = 0xff444444;//444444

        return new TabItem.TabTitle.TabTitleBuilder(activity).setContent(categories.get(position).getName())
                .setTextColor(selected,normalColor).build();
    }

    @Override
    public int getBadgeOffset(int position) {
        return 0;
    }
}
