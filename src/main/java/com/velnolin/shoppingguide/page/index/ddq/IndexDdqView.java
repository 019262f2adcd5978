/*
 * Lists what the rush-buy pager presenter needs: the host activity and fragment manager, the tab
 * strip and pager, and the loading and error views.
 */
package com.velnolin.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velnolin.shoppingguide.ui.widget.HackyViewPager;
import com.velnolin.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 抢购 ViewPager 页 view
 */

public interface IndexDdqView
{

    Activity getHostActivity();

    /**
     * IndexDdqNewFragment returns its child fragment manager here.
     */
    FragmentManager getHostFragmentManager();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewpager();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
