package com.velnolin.shoppingguide.page.index.category1.widget.vertical;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Puts each page of an XVerticalViewPager below the previous one instead of beside it.
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Cancels the pager's sideways slide (position × width) so the page stays in the column.
        page.setTranslationX(page.getWidth() * -position);
        // Offset by whole page heights: position -1 sits one page above, +1 one page below.
        page.setTranslationY(page.getHeight() * position);
    }
}
