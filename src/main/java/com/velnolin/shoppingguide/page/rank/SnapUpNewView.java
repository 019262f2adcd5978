/*
 * Lets the snap-up presenter reach SnapUpNewActivity: the activity itself, its error-reload layout
 * and button, its view pager and its custom tab strip.
 */
package com.velnolin.shoppingguide.page.rank;

import android.widget.Button;
import android.widget.LinearLayout;

import com.velnolin.shoppingguide.ui.activity.base.BaseFgActivity;
import com.velnolin.shoppingguide.ui.widget.HackyViewPager;
import com.velnolin.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpNewView {
    BaseFgActivity getBaseActivity();
    LinearLayout getErrorReloadLayout();
    Button getErrorReloadButton();
    HackyViewPager getViewPager();
    CustomTabLayout getTabLayout();
}
