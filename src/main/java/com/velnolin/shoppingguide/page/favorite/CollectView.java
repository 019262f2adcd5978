/*
 * Exposes every widget of the favorites page so CollectPresenter can wire clicks and set text,
 * visibility and checked state directly. The presenter calls these getters on each use rather than
 * keeping the views, so the page must return the same live views every time.
 */
package com.velnolin.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The favorites page as its presenter sees it.
 */
public interface CollectView {

    /**
     * Used as the context for the list's layout manager, the login check, building request bodies
     * and starting the login page.
     */
    Activity getHostActivity();

    CheckBox getCheckboxCollectAll();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectManage();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    TextView getTvLoadingMessage();

    LinearLayout getLinearInvalidCbx();

    LinearLayout getLinearCollectDelete();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    LinearLayout getLinearNotLogin();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearAllCbx();

    LinearLayout getLinearCollectManage();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    Button getBtnErrorReload();
}
