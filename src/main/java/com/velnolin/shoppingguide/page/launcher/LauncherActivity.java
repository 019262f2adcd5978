/*
 * Hosts the launcher layout and passes itself as the LauncherView to a LauncherAdPresenter, which
 * is started in onCreate. The presenter reaches each view through these getters, which look the
 * view up by id on every call and do not cache it. The presenter also adds its subscriptions to
 * the composite owned here, and onDestroy unsubscribes all of them.
 */
package com.velnolin.shoppingguide.page.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.launcher.presenter.LauncherAdPresenter;

import rx.subscriptions.CompositeSubscription;

/** The app's start (MAIN/LAUNCHER): splash with the launch ad, or the guide pages on a new version. */
public class LauncherActivity extends AppCompatActivity implements LauncherView {

    /**
     * Final and shared for the activity's whole life. An RxJava CompositeSubscription that has
     * been unsubscribed also unsubscribes anything added to it later.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the presenter starts, because every getter relies on findViewById
        // against this layout.
        setContentView(R.layout.activity_launcher);
        new LauncherAdPresenter(this).start();
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's pending work before the activity is torn down, so no callback
        // touches views that are gone.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    @Override
    public View getRootView() {
        // findViewById returns null if the layout lacks the id, so every getter depends on
        // activity_launcher containing these ids.
        return findViewById(R.id.launcher_splash_base);
    }

    @Override
    public ImageView getLogoView() {
        return (ImageView) findViewById(R.id.launcher_logo);
    }

    @Override
    public TextView getAppNameText() {
        return (TextView) findViewById(R.id.launcher_app_name);
    }

    @Override
    public ImageView getAdImage() {
        return (ImageView) findViewById(R.id.launcher_ad_image);
    }

    @Override
    public TextView getCountdownText() {
        return (TextView) findViewById(R.id.launcher_countdown);
    }

    @Override
    public View getSkipButton() {
        return findViewById(R.id.launcher_skip);
    }

    @Override
    public View getGuideContainer() {
        return findViewById(R.id.launcher_guide_base);
    }

    @Override
    public ViewPager getGuidePager() {
        return (ViewPager) findViewById(R.id.launcher_guide_pager);
    }

    @Override
    public LauncherGuideIndicator getGuideIndicator() {
        return (LauncherGuideIndicator) findViewById(R.id.launcher_guide_indicator);
    }

    @Override
    public View getEnterButton() {
        return findViewById(R.id.launcher_guide_enter);
    }
}
