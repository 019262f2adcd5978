package com.velnolin.shoppingguide.page.launcher;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rx.subscriptions.CompositeSubscription;

/** The launcher screen as LauncherAdPresenter drives it. */
public interface LauncherView {

    Activity getActivity();

    /**
     * Holds the Rx subscriptions of this screen's requests.
     */
    CompositeSubscription getSubscriptions();

    /** The splash content, shown 1.5 s after the start. */
    View getRootView();

    ImageView getLogoView();

    TextView getAppNameText();

    ImageView getAdImage();

    TextView getCountdownText();

    View getSkipButton();

    /** The guide pages shown on the first run of a new version. */
    View getGuideContainer();

    ViewPager getGuidePager();

    /**
     * Fill it with setViewPager on getGuidePager once that pager has its adapter.
     */
    LauncherGuideIndicator getGuideIndicator();

    View getEnterButton();
}
