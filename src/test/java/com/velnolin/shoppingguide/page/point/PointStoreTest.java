/*
 * Exercises the point store opened from the personal center: the user's points, paging through the
 * goods, recovery after a failed load, and redeeming a gift. The goods list pages by scrolling to
 * its end. outage() asks the server to fail its next goods answer, so a test can place one failure
 * right before the load it wants to break. Each scroll builds on the page before it, so the order
 * of the scroll steps matters, and redeeming depends on the point total the test raises by signing
 * in today.
 */
package com.velnolin.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppLogin;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.page.point.adapter.PointStoreGoodsListAdapter;
import com.velnolin.shoppingguide.page.web.WebViewActivity;
import com.velnolin.shoppingguide.ui.widget.dialog.TipDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PointStoreTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AppLogin.signIn("13800138000");
    }

    /**
     * Waits for the adapter because the list gets one only after its first load.
     */
    private static RecyclerView goods(PointStoreActivity store) {
        RecyclerView list = (RecyclerView) store.findViewById(R.id.swipe_target);
        AppStart.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The store's next goods answer fails. */
    private static void outage() throws Exception {
        // A plain request to the server's control route; it must answer 200, or no failure is set
        // up and the later waits would hang on the wrong state.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/store-outage").openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @Test
    public void theStoreShowsMyPointsAndPagesThroughTheGoods() throws Exception {
        PointStoreActivity store = PointPages.openFromPersonalCenter(R.id.linear_personal_module_point_info_store, PointStoreActivity.class);
        RecyclerView list = goods(store);
        // A fresh account has 0 points, so the sign-in prompt shows and the withdraw entry is
        // hidden.
        AppStart.waitFor(() -> PointPages.text(store, R.id.tv_point_store_integral).equals("0"));
        assertEquals(View.VISIBLE, store.findViewById(R.id.linear_point_store_sign_in).getVisibility());
        assertEquals(View.GONE, store.findViewById(R.id.linear_point_store_withdraw).getVisibility());
        // The first page holds 20 goods plus one footer row, and row 0 costs 10 points.
        assertEquals(20 + 1, list.getAdapter().getItemCount());
        assertEquals("10积分", PointPages.text(PointPages.row(list, 0), R.id.tv_use_point_no));

        outage(); // a failed next page gives the retry footer, and the next scroll loads it
        // The first scroll meets the failure and the adapter settles in load status 4; the second
        // scroll retries and adds 5 goods, giving 25 plus the footer.
        PointPages.scrollToEnd(list);
        AppStart.waitFor(() -> ((PointStoreGoodsListAdapter) list.getAdapter()).getLoadStatus() == 4);
        PointPages.scrollToEnd(list);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 25 + 1);
        PointPages.scrollToEnd(list);
        // A third scroll brings an empty page, so the count stays at 26.
        AppStart.waitFor(() -> ((PointStoreGoodsListAdapter) list.getAdapter()).getLoadStatus() != 0); // the empty last page adds nothing
        assertEquals(25 + 1, list.getAdapter().getItemCount());

        store.findViewById(R.id.linear_point_store_detail).performClick();
        assertEquals(PointDetailActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsRetryWhichReloadsThePoints() throws Exception {
        // Setting up the failure before the page opens breaks its first load, so the error view
        // shows instead of the list.
        outage();
        PointStoreActivity store = PointPages.openFromPersonalCenter(R.id.linear_personal_module_point_info_store, PointStoreActivity.class);
        AppStart.waitFor(() -> store.findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        store.findViewById(R.id.btn_net_error_reload).performClick();
        // The reload hides the error view at once, then fetches the points and the goods again: 20
        // goods plus the footer.
        assertEquals(View.GONE, store.findViewById(R.id.linear_net_error_reload).getVisibility());
        AppStart.waitFor(() -> PointPages.text(store, R.id.tv_point_store_integral).equals("0"));
        assertEquals(20 + 1, goods(store).getAdapter().getItemCount()); // and the goods that failed
    }

    @Test
    public void tooFewPointsShowsTheTipAndEnoughPointsOpenTheGiftLink() {
        // Authorisation is set before the page opens, leaving the point total as the case under
        // test.
        AppPrefs.setTbAuth(1); // the user has authorised Taobao
        PointStoreActivity store = PointPages.openFromPersonalCenter(R.id.linear_personal_module_point_info_store, PointStoreActivity.class);
        RecyclerView list = goods(store);
        // Row 1 costs 20 points against the user's 0, so a tip dialog opens with the shortage
        // title.
        PointPages.row(list, 1).performClick(); // 20 points, the user has none
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        assertEquals("您的积分不足！", PointPages.text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.f2_dialog_title));

        PointPages.signInToday();
        // After today's sign-in the total is 10, the withdraw entry shows, and row 0's 10-point
        // gift is affordable.
        PointStoreActivity again = PointPages.openFromPersonalCenter(R.id.linear_personal_module_point_info_store, PointStoreActivity.class);
        RecyclerView list2 = goods(again);
        AppStart.waitFor(() -> PointPages.text(again, R.id.tv_point_store_integral).equals("10"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.linear_point_store_withdraw).getVisibility());
        PointPages.row(list2, 0).performClick(); // 10 points
        AppStart.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent gift = shadowOf(again).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), gift.getComponent().getClassName());
        // The gift opens in the web page at the server's coupon link, and the total drops from 10
        // to 0 by the gift's cost.
        assertEquals("http://mapi.shopguide.example/coupon/1001", gift.getStringExtra("intent_webview_address"));
        AppStart.waitFor(() -> PointPages.text(again, R.id.tv_point_store_integral).equals("0"));
        assertTrue(list2.getAdapter().getItemCount() > 0);
    }
}
