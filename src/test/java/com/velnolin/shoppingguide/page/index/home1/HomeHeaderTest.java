/*
 * Checks the home tab's header inside IndexActivity. It covers the pager titles and tab text
 * colours, the search hint handed to the search page, the sign entry before and after login, the
 * category grid popup with the back key, and a push that selects a tab. openHome runs in setUp and
 * again after AppLogin.signIn, so the signed-in checks run on a newly opened index. Every use
 * waits until the pager has 6 pages before reading it.
 */
package com.velnolin.shoppingguide.page.index.home1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppLogin;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.page.point.SignInActivity;
import com.velnolin.shoppingguide.page.search1.GoodsSearchNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeHeaderTest {

    private IndexActivity index;
    private IndexHomeNewFragment home;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        openHome();
    }

    /**
     * Reassigns both fields, so after a second call the test works on the new index and home
     * fragment.
     */
    private void openHome() {
        index = AppStart.openIndex();
        home = (IndexHomeNewFragment) AppStart.selectTab(index, R.string.index_tab_home);
        AppStart.waitFor(() -> home.getViewPager().getAdapter() != null && home.getViewPager().getAdapter().getCount() == 6);
    }

    @Test
    public void headerShowsTheServersTabsHintAdAndSavingEntryAndSearchOpensWithTheHint() {
        assertEquals("精选", home.getViewPager().getAdapter().getPageTitle(0));
        assertEquals("女装", home.getViewPager().getAdapter().getPageTitle(1));
        // The hint, the floating layout and the strategy entry each fill in on their own, so all
        // three are polled for before the hint is read.
        AppStart.waitFor(() -> home.getSearchRecommendView().length() > 0
                && home.getDragFloatLayout().getVisibility() == View.VISIBLE
                && home.getStrategyBaseView().getVisibility() == View.VISIBLE);
        String hint = home.getSearchRecommendView().getText().toString();
        assertEquals("省钱攻略", ((TextView) home.getStrategyBtn().findViewById(R.id.tv_index_home_strategy_title)).getText().toString());
        // the tabs read on the red header: the selected one white, the others 70 % white
        home.getViewPager().setCurrentItem(1);
        LinearLayout tabs = (LinearLayout) home.getTabLayout().getChildAt(0);
        // Colours are ARGB ints: 0xFFFFFFFF is opaque white, while 0xB3FFFFFF has alpha 0xB3 = 179
        // of 255, about 70 %.
        assertEquals(0xFFFFFFFF, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        assertEquals(0xB3FFFFFF, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        home.getView().findViewById(R.id.linear_index_home_search_base).performClick();
        Intent search = shadowOf(index).getNextStartedActivity();
        assertEquals(GoodsSearchNewActivity.class.getName(), search.getComponent().getClassName());
        // The search page gets the hint as the name of a Goods_Search_Hot_New under
        // "intent_search_data_from", so it must equal the text read from the header.
        assertEquals(hint, ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void signEntryOpensTheLoginLoggedOutAndSignedInShowsThePointsStateAndOpensTheSignIn() throws Exception {
        // With no user saved yet, the sign entry starts the login screen.
        home.getRelativeSignBase().performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        AppLogin.signIn("13800000004");
        openHome();
        // points mall open, not signed in today: the "sign in" entry, not the signed one
        AppStart.waitFor(() -> home.getHolderView().getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.getRelativeSignBase().getVisibility());
        assertEquals(View.VISIBLE, home.getNotSignBase().getVisibility());
        assertEquals(View.GONE, home.getSignBase().getVisibility());
        home.getRelativeSignBase().performClick();
        // Once signed in, the same entry starts SignInActivity instead of the login screen.
        assertEquals(SignInActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryGridPicksATabAndTheBackKeyClosesIt() {
        View open = home.getView().findViewById(R.id.linear_index_home_category_pick_open);
        View pop = home.getView().findViewById(R.id.index_home_category_pop_base);
        open.performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        assertEquals(6, home.getCategoryGrid().getAdapter().getCount());
        // handleBackKey is static and is given a null event here. It returns true while the popup
        // is open and false once it has closed, so the second call checks that a closed popup does
        // not take the key.
        assertTrue(IndexHomeNewFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));
        AppStart.waitFor(() -> pop.getVisibility() == View.GONE);
        assertFalse(IndexHomeNewFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));

        open.performClick();
        // performItemClick with position 2 and id 2, and a null view, selects pager page 2.
        home.getCategoryGrid().performItemClick(null, 2, 2);
        assertEquals(2, home.getViewPager().getCurrentItem());
    }

    @Test
    public void pushWithAUrlSelectsThatCategorysTab() {
        IntentDataBean push = new IntentDataBean();
        push.setType(6);
        push.setUrl("3");
        // The push bean has type 6 and url "3". Passed through onNewIntent with INTENT_FROM_TYPE
        // "push", it selects pager page 3.
        home.onNewIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push));
        assertEquals(3, home.getViewPager().getCurrentItem());
    }
}
