/*
 * Starts LauncherActivity under Robolectric and checks what its start does. It covers the splash
 * views, the launch ad countdown and skip, a tap on the ad, the guide pages on a version's first
 * run, and forwarding of push data. It also covers preloading the app config, the saving entry and
 * the home categories, the permission request, and a one-time phone-info report. Tests pick their
 * branch by what they set up first: seenThisVersion saves the current version so the guide is
 * skipped, and logIn saves a logged-in user. Most then poll with AppStart.waitFor or read the
 * index Intent that AppStart.waitForIndexStart returns.
 */
package com.velnolin.shoppingguide.page.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.cache.prefs.PhoneInfoPrefs;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.config.prefs.ClassifyPrefs;
import com.velnolin.shoppingguide.dao.AppConfigDaoImpl;
import com.velnolin.shoppingguide.dao.LocalClassifyDao;
import com.velnolin.shoppingguide.model.db.Today_Classify;
import com.velnolin.shoppingguide.model.db.User_Info;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The app's start as the manifest runs it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** A start after the first run of this version: no guide pages. */
    private static void seenThisVersion() {
        // Saving the current version name makes the start count as a repeat run. The guide test
        // leaves it unsaved and then expects it to be saved.
        AppPrefs.saveCurrentVersion(AccountUtils.getVersionName());
    }

    /**
     * Saves a logged-in User_Info row with id u1, so the launcher starts with a signed-in user.
     */
    private static void logIn() {
        User_Info user = new User_Info();
        user.setU_id("u1");
        user.setLogin(true);
        user.save();
    }

    /**
     * Robolectric's setup() takes the activity through create, start, postCreate, resume and
     * visible.
     */
    private static LauncherActivity launch(Intent intent) {
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    private static LauncherActivity launch() {
        // ACTION_MAIN with CATEGORY_LAUNCHER is the same intent the home-screen icon sends.
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static Intent waitForStart(LauncherActivity launcher) {
        return AppStart.waitForIndexStart(launcher);
    }

    @Test
    public void splashShowsLogoAndAppNameAfterTheStart() {
        seenThisVersion();
        LauncherActivity launcher = launch();
        // The root view starts INVISIBLE and turns VISIBLE only later, so the next check has to
        // poll.
        assertEquals(View.INVISIBLE, launcher.getRootView().getVisibility());
        AppStart.waitFor(() -> launcher.getRootView().getVisibility() == View.VISIBLE);
        assertEquals(AccountUtils.getAppName(), launcher.getAppNameText().getText().toString());
        AppStart.waitFor(() -> launcher.getLogoView().getDrawable() != null);
    }

    @Test
    public void launchAdCountsDownFromItsShowTimeWithSkip() {
        seenThisVersion();
        LauncherActivity launcher = launch();
        AppStart.waitFor(() -> launcher.getSkipButton().getVisibility() == View.VISIBLE);
        // the stand-in's guest ad shows 5 s (at least 4)
        AppStart.waitFor(() -> launcher.getCountdownText().getText().toString().equals("4"));
        launcher.getSkipButton().performClick();
        Intent next = waitForStart(launcher);
        // from_type is 0 after a skip, the end of the countdown or Enter, and 1 after a tap on the
        // ad.
        assertEquals(0, next.getIntExtra("from_type", -1));
        // isFinishing shows that the launcher closed itself after starting the index.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void tapOnTheAdOpensTheIndexWithItsJump() {
        seenThisVersion();
        LauncherActivity launcher = launch();
        // The ad image has a click listener only once the ad is in place, so hasOnClickListeners
        // is used as the ready signal.
        AppStart.waitFor(() -> launcher.getAdImage().hasOnClickListeners());
        launcher.getAdImage().performClick();
        Intent next = waitForStart(launcher);
        assertEquals(1, next.getIntExtra("from_type", -1));
        // The ad's jump arrives as a JumpBean under the same launcher_push_intent_data_bean key
        // that the push test reads as an IntentDataBean.
        JumpBean jump = (JumpBean) next.getSerializableExtra("launcher_push_intent_data_bean");
        assertEquals("1001", jump.getJump_value());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void noAdGivesTheTwoSecondCountdownWithoutSkip() {
        seenThisVersion();
        logIn(); // the stand-in's launch ads are for guests only
        LauncherActivity launcher = launch();
        AppStart.waitFor(() -> launcher.getCountdownText().getText().length() > 0);
        // The first non-empty countdown text is checked, so "2" is the starting value and not a
        // later tick.
        assertEquals("2", launcher.getCountdownText().getText().toString());
        assertEquals(View.INVISIBLE, launcher.getSkipButton().getVisibility());
        assertEquals(0, waitForStart(launcher).getIntExtra("from_type", -1));
    }

    @Test
    public void firstRunOfAVersionShowsTheGuidePagesAndEnter() {
        // Without seenThisVersion, the saved version does not match the current one, so the guide
        // container is visible at once.
        LauncherActivity launcher = launch();
        assertEquals(View.VISIBLE, launcher.getGuideContainer().getVisibility());
        AppStart.waitFor(() -> launcher.getGuidePager().getAdapter() != null);
        assertEquals(3, launcher.getGuidePager().getAdapter().getCount());
        // The version is already saved while the guide is still showing, before Enter is pressed.
        assertEquals(AccountUtils.getVersionName(), AppPrefs.getSavedVersion());
        launcher.getEnterButton().performClick();
        assertEquals(0, waitForStart(launcher).getIntExtra("from_type", -1));
    }

    @Test
    public void pushLaunchForwardsItsDataToTheIndex() {
        seenThisVersion();
        IntentDataBean push = new IntentDataBean();
        push.setType(6);
        push.setUrl("http://h5.guide.example/act/1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        intent.putExtra("launcher_push_intent_data_bean", push);
        LauncherActivity launcher = launch(intent);
        Intent next = waitForStart(launcher);
        IntentDataBean forwarded = (IntentDataBean) next.getSerializableExtra("launcher_push_intent_data_bean");
        assertEquals("http://h5.guide.example/act/1", forwarded.getUrl());
        assertTrue(launcher.isFinishing());
        // the splash's countdown (the guest ad's 5 s) runs out behind it and opens no second index
        long end = System.currentTimeMillis() + 6000;
        AppStart.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void preloadsTheAppConfig() {
        seenThisVersion();
        launch();
        // Polls until the status reads 1, then compares the saving text stored through
        // AppConfigDaoImpl with the copy in AppPrefs.
        AppStart.waitFor(() -> AppPrefs.getAppConfigStatus() == 1);
        String saving = new AppConfigDaoImpl().query("", "").get(0).getSaving();
        assertTrue(saving.endsWith("万"));
        assertEquals(saving, AppPrefs.getSaving());
    }

    @Test
    public void preloadsTheSavingEntryTheHomeReads() {
        seenThisVersion();
        launch();
        AppStart.waitFor(() -> AppPrefs.getSavingEntryState() == 1);
        assertEquals("省钱攻略", AppPrefs.getSavingTitle());
        assertTrue(AppPrefs.getSavingUrl().startsWith("http://h5.guide.example/saving"));
    }

    @Test
    public void preloadsTheHomeCategoriesTheHomeReads() {
        seenThisVersion();
        launch();
        AppStart.waitFor(() -> ClassifyPrefs.getClassifyState() == 1);
        // The selection "id=id" is true for every row whose id is not null, so the query reads all
        // stored categories.
        List<Today_Classify> tabs = new LocalClassifyDao().query("id=id", "id");
        assertEquals(-1, tabs.get(0).getCid());
        assertEquals("女装", tabs.get(1).getTitle());
        assertTrue(tabs.get(1).getSubclass().contains("连衣裙"));
    }

    @Test
    public void asksForItsPermissions() {
        seenThisVersion();
        LauncherActivity launcher = launch();
        // getLastRequestedPermission returns only the most recent requestPermissions call, so both
        // permissions must be asked for in that one request.
        List<String> asked = Arrays.asList(shadowOf(launcher).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.READ_PHONE_STATE));
        assertTrue(asked.contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void reportsThePhoneInfoOnce() {
        seenThisVersion();
        // The ANDROID_ID is set and the feedback status is checked to be 0 before the launch, so
        // the change to 1 can only come from this launch.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals(0, PhoneInfoPrefs.getFeedbackStatus());
        launch();
        AppStart.waitFor(() -> PhoneInfoPrefs.getFeedbackStatus() == 1);
    }
}
