/*
 * Drives the personal tab of the index activity under Robolectric, signed out and signed in, and
 * checks which activity each tap starts and what the header, tool grids and point panel show. Each
 * test starts the server, then opens the index and selects the personal tab through AppStart.
 * Started activities are read from the index's shadow, so each getNextStartedActivity call takes
 * the next intent in the order the taps produced them. names() reads the tool labels by building
 * each grid item through the adapter, not from a laid-out grid.
 */
package com.velnolin.shoppingguide.page.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppLogin;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.page.personal.tools.CustomServiceActivity;
import com.velnolin.shoppingguide.page.point.PointStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    /**
     * JUnit runs this before each test, so the server is up before any activity is opened.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Builds each item view anew with a null convertView and reads its name label, so the result
     * follows the adapter's data even though the grid was never laid out; an empty adapter gives
     * an empty list.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_tv_personal_tool_name);
            names.add(name.getText().toString());
        }
        return names;
    }

    @Test
    public void signedOutTheTabAsksForLoginAndGatesTheShortcuts() {
        IndexActivity index = AppStart.openIndex();
        AppStart.selectTab(index, R.string.index_tab_personal);
        // Selecting the tab while signed out already starts the login page; reading that intent
        // here means the later click check sees only the intent the click produced.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录/注册", ((TextView) index.findViewById(R.id.tv_personal_login_register)).getText().toString());

        // The favourites shortcut is gated as well: without a session it starts login instead of
        // the list.
        index.findViewById(R.id.linear_to_collect).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        GridView tools = (GridView) index.findViewById(R.id.grid_personal_center_tools);
        // The tool grid fills after the tab opens, so the test waits for one known label before
        // the containsAll check to avoid reading a half-filled adapter.
        AppStart.waitFor(() -> names(tools).contains("专属客服"));
        assertTrue(names(tools).containsAll(List.of("领券帮助", "分享APP", "意见反馈", "版本更新")));
        GridView tkTools = (GridView) index.findViewById(R.id.grid_personal_center_tk_tools);
        // The second grid must hold exactly these two entries, in this order, once it has two
        // items.
        AppStart.waitFor(() -> tkTools.getAdapter().getCount() == 2);
        assertEquals(List.of("淘宝授权", "新人必看"), names(tkTools));

        // The click goes to a freshly built item view at the label's index; its listener still
        // reaches the activity, which starts the service page even though nobody is signed in.
        tools.getAdapter().getView(names(tools).indexOf("专属客服"), null, tools).performClick();
        Intent service = shadowOf(index).getNextStartedActivity();
        assertEquals(CustomServiceActivity.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void versionUpdateOffersTheNewerVersionAndBadgesTheTool() {
        // The storage and network permissions are granted before the page opens, so the update
        // flow is not held at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        IndexActivity index = AppStart.openIndex();
        AppStart.selectTab(index, R.string.index_tab_personal);
        GridView tools = (GridView) index.findViewById(R.id.grid_personal_center_tools);
        // Before the update check runs, the tool's badge label is hidden.
        assertEquals(View.GONE, tools.getAdapter().getView(names(tools).indexOf("版本更新"), null, tools)
                .findViewById(R.id.item_tv_personal_tool_lab).getVisibility());
        tools.getAdapter().getView(names(tools).indexOf("版本更新"), null, tools).performClick();
        // The check ends by showing a dialog; the badge is then read from a newly built item view,
        // because a view built before the click would still hold its old state.
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View lab = tools.getAdapter().getView(names(tools).indexOf("版本更新"), null, tools).findViewById(R.id.item_tv_personal_tool_lab);
        assertEquals(View.VISIBLE, lab.getVisibility());
        assertEquals("New", ((TextView) lab).getText().toString());
    }

    @Test
    public void signedInTheHeaderShowsTheNicknameAndTheShortcutsOpen() throws Exception {
        // Signing in before the index opens makes the header show the nickname; for 13700137000
        // the expected name ends in 7000, the phone's last four digits.
        AppLogin.signIn("13700137000");
        IndexActivity index = AppStart.openIndex();
        AppStart.selectTab(index, R.string.index_tab_personal);
        assertEquals("用户7000", ((TextView) index.findViewById(R.id.tv_personal_login_register)).getText().toString());
        TextView points = (TextView) index.findViewById(R.id.tv_personal_module_point_info_num);
        // Points arrive after the header; waiting for "0" first means the point panel and its
        // sign-in labels have been filled before they are read.
        AppStart.waitFor(() -> "0".equals(points.getText().toString()));
        assertEquals("签到", ((TextView) index.findViewById(R.id.tv_sign_remind)).getText().toString());
        assertEquals("已漏签1天", ((TextView) index.findViewById(R.id.tv_not_sign_remind)).getText().toString());
        // With zero points the withdraw entry stays hidden while the store entry still opens.
        assertEquals(View.GONE, index.findViewById(R.id.linear_personal_module_point_info_withdraw).getVisibility());
        index.findViewById(R.id.linear_personal_module_point_info_store).performClick();
        assertEquals(PointStoreActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        index.findViewById(R.id.linear_to_collect).performClick();
        Intent collect = shadowOf(index).getNextStartedActivity();
        assertEquals(CollectGoodsListActivity.class.getName(), collect.getComponent().getClassName());
        // The collect intent is replayed into a built activity so its list actually loads; this
        // account is expected to hold five favourites.
        CollectGoodsListActivity favorites = Robolectric.buildActivity(CollectGoodsListActivity.class, collect).setup().get();
        RecyclerView list = (RecyclerView) favorites.findViewById(R.id.swipe_target);
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
    }
}
