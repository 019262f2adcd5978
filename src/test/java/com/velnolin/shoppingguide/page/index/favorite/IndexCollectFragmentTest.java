/*
 * Drives the favorites tab inside IndexActivity under Robolectric in two cases: a user saved as
 * logged in, and no user at all. The signed-in test waits for the list to fill. It then enters
 * manage mode, checks the invalid-goods selector, deletes, and waits for the list to lose one row.
 * The logged-out test checks the not-logged-in panel and that showing the tab a second time starts
 * no second login screen. TestServer.start() runs before each test, and AppStart opens the index
 * and selects tabs.
 */
package com.velnolin.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.model.db.User_Info;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favorites tab: the collected goods of the signed-in user, managed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void collectedGoodsAreListedAndTheInvalidOnesDeleted() {
        // The app is made to treat this user as signed in by saving a User_Info with
        // setLogin(true) and storing the same phone in AppPrefs, without going through the login
        // screen.
        User_Info user = new User_Info();
        user.setU_id("10001");
        user.setU_phone("13800000001");
        user.setLogin(true);
        user.save();
        AppPrefs.setUserPhone("13800000001");
        IndexActivity index = AppStart.openIndex();
        View page = AppStart.selectTab(index, R.string.index_tab_favorite).getView();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The invalid count is read as the TextView's text, so it is compared with the string "1"
        // rather than a number.
        assertEquals("1", text(page, R.id.tv_collect_invalid_num));

        page.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_invalid_base).getVisibility());
        page.findViewById(R.id.linear_invalid_cbx).performClick();
        assertTrue(((CheckBox) page.findViewById(R.id.checkbox_collect_invalid)).isChecked());
        page.findViewById(R.id.linear_collect_delete).performClick();

        // Deleting the one checked invalid entry takes the rows from 5 to 4, and waitFor polls
        // until the adapter reports that.
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("0", text(page, R.id.tv_collect_invalid_num));
        // With no invalid goods left, the invalid bar is hidden again even though manage mode is
        // still on.
        assertEquals(View.GONE, page.findViewById(R.id.linear_invalid_base).getVisibility());
    }

    @Test
    public void loggedOutShowsThePanelAndOpensLoginOnce() {
        IndexActivity index = AppStart.openIndex();
        int favorite = index.indexOfTab(R.string.index_tab_favorite);
        Fragment tab = AppStart.selectTab(index, R.string.index_tab_favorite);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.linear_not_login).getVisibility());
        Intent login = shadowOf(index).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());

        // Selects some other tab, 1 when favorites is tab 0 and otherwise 0, then favorites again,
        // so the tab is shown a second time.
        index.selectTab(favorite == 0 ? 1 : 0);
        index.selectTab(favorite);
        // Idling the main looper runs any posted work, so a login start queued by the reselection
        // is recorded before the loop below reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every activity start recorded since the first one; none may be the login screen,
        // so login opens only on the first showing.
        for (Intent next; (next = shadowOf(index).getNextStartedActivity()) != null; ) {
            assertTrue(!UserLoginActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    /**
     * Casts the view found by id to TextView, so an id naming another kind of view throws
     * ClassCastException.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
