package com.velnolin.shoppingguide.page.point;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The "my orders" tab host as OrderTabPresenterImpl sees it (MyOrderActivity).
 */
public interface OrderTabView {

    /**
     * All five come from the hosting tab activity; the presenter only reads them.
     */
    Activity getActivity();

    MagicIndicator getMagicIndicator();

    View getSearchLayout();

    ViewPager getViewPager();

    /**
     * The support-library FragmentManager, to match the android.support.v4 ViewPager above.
     */
    FragmentManager getSupportFragmentManager();
}
