/*
 * Robolectric tests of the goods detail page against the local test server. Each test opens goods
 * through IntentDetailUtils from a plain activity, builds the detail activity from the intent that
 * call starts, and waits until the loading view is gone or the error view shows. The cases cover
 * the rows, tabs, more popup and share, the title bar's fade on scroll, the price bar in each
 * countdown state, buying, and collecting with and without a login. They also cover the page after
 * failed loads. Each test picks its case by the goods id it opens, and the row helpers read views
 * from rows the recycler has already bound.
 */
package com.velnolin.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.db.Foot_Goods_Local;
import com.velnolin.shoppingguide.model.db.User_Info;
import com.velnolin.shoppingguide.page.detail.bean.GoodsShareBean;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.page.web.WebViewActivity;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A 2000dp tall screen lets the recycler bind rows far down the list, so the helpers can reach
 * rows such as positions 7 and 9 without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodsDetailTest {

    /**
     * The launching activity; openDetail starts the detail page from it, and its shadow records
     * the started intent.
     */
    private Activity from;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens goods as the lists do (IntentDetailUtils) and waits until the detail page has loaded. */
    private GoodsDetailNewActivity open(String id) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        bean.setFromType(20011);
        IntentDetailUtils.openDetail(from, bean);
        // Robolectric only records the started intent, so the detail activity is built from that
        // intent by hand on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        final GoodsDetailNewActivity page = Robolectric.buildActivity(GoodsDetailNewActivity.class, intent).setup().get();
        // The wait ends on either outcome, so tests that expect a failed load also get their page
        // back.
        AppStart.waitFor(() -> page.getLoadingView().getVisibility() == View.GONE || page.getErrorView().getVisibility() == View.VISIBLE);
        return page;
    }

    private static String rowText(GoodsDetailNewActivity page, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not bound, and the cast
        // then throws, so callers rely on the tall screen or wait first.
        RecyclerView.ViewHolder row = page.getRecyclerView().findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static int innerCount(GoodsDetailNewActivity page, int position, int id) {
        RecyclerView.ViewHolder row = page.getRecyclerView().findViewHolderForAdapterPosition(position);
        return ((RecyclerView) row.itemView.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Saves a logged-in user row through LitePal; tests call it before the step that needs a
     * login.
     */
    private static void login() {
        User_Info user = new User_Info();
        user.setU_id("u1");
        user.setLogin(true);
        user.save();
    }

    @Test
    public void opensGoodsWithItsRowsTabsMoreAndShare() {
        GoodsDetailNewActivity page = open("1001");
        // Row 2 can be bound before its points text is filled in; waiting for that text keeps the
        // asserts below from reading an empty row.
        AppStart.waitFor(() -> rowText(page, 2, R.id.tv_goods_detail_points).length() > 0);
        // 5 header rows, picture title, 1 picture (1001 % 4), recommend strip, hot-sale title and grid
        assertEquals(10, page.getRecyclerView().getAdapter().getItemCount());
        assertEquals("女装连衣裙 款1", rowText(page, 2, R.id.tv_goods_detail_title));
        assertEquals("+113.0", rowText(page, 2, R.id.tv_goods_detail_points));
        // The pattern accepts any two dates in year.month.day form, so the test does not depend on
        // today's date.
        assertTrue(rowText(page, 2, R.id.tv_goods_detail_coupon).matches("10元券  \\d{4}\\.\\d\\d\\.\\d\\d-\\d{4}\\.\\d\\d\\.\\d\\d"));
        assertEquals("女装旗舰店3", rowText(page, 3, R.id.tv_goods_detail_store));
        assertEquals(View.VISIBLE, page.getTabDetailPics().getVisibility());
        assertEquals(6, innerCount(page, 7, R.id.recycler_goods_detail_recommend));
        assertEquals(6, innerCount(page, 9, R.id.recycler_goods_detail_hot_sale));
        // The newest footprint row must hold the goods just opened, showing that opening the page
        // records the visit.
        assertEquals("1001", DataSupport.findLast(Foot_Goods_Local.class).getDetail_id());

        page.getTabDetailPics().performClick();
        assertEquals(View.VISIBLE, page.getTabIndicatorPics().getVisibility());
        assertEquals(View.INVISIBLE, page.getTabIndicatorAll().getVisibility());
        page.getMoreAnchor().performClick();
        assertTrue(shadowOf(page.getApplication()).getLatestPopupWindow().isShowing());

        page.findViewById(R.id.relative_goods_detail_share).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("女装连衣裙 款1", ((GoodsShareBean) share.getSerializableExtra("intentGoodsShareBean")).getTitle());
    }

    /**
     * The 640dp height overrides the class's tall screen, so the list is taller than the window
     * and can scroll.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void titleBarShowsOnceScrolledDown() {
        GoodsDetailNewActivity page = open("1001");
        // The bar starts fully transparent at the top; after the two scrolls, 700 px in all, it
        // must be fully opaque and show its content and the black back icon.
        assertEquals(0f, page.getTitleBar().getAlpha(), 0f);
        page.getRecyclerView().scrollBy(0, 100);
        page.getRecyclerView().scrollBy(0, 600);
        assertEquals(1f, page.getTitleBar().getAlpha(), 0f);
        assertEquals(View.VISIBLE, page.getTitleBarContent().getVisibility());
        assertEquals(R.drawable.icon_norm_back_black, shadowOf(page.getBackIcon().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void priceBarFollowsTheCountdownState() {
        // The three ids are opened in the states their variables name, and each check reads the
        // price layout, countdown, coupon texts or bottom bar for that state.
        GoodsDetailNewActivity notStarted = open("9001");
        assertEquals(View.VISIBLE, notStarted.getPriceLayout().getVisibility());
        assertTrue(notStarted.getCountdownText().getText().length() > 0);
        assertEquals(View.VISIBLE, notStarted.getBottomBar().getVisibility());

        GoodsDetailNewActivity onSale = open("1002");
        assertEquals(View.GONE, onSale.getPriceLayout().getVisibility());
        assertEquals("203.2", onSale.getCouponPriceText().getText().toString());
        assertEquals("领券购买", onSale.getCouponLabelText().getText().toString());

        GoodsDetailNewActivity ended = open("9002");
        assertEquals(View.VISIBLE, ended.getPriceLayout().getVisibility());
        assertEquals(View.GONE, ended.getBottomBar().getVisibility());
    }

    @Test
    public void buyingOpensTheCouponLinkInTheWebPageAndSavesTheSaving() {
        login();
        // With a user logged in and the auth pref set, the buy button must go straight to the web
        // page carrying the goods' coupon link.
        AppPrefs.setTbAuth(1);
        GoodsDetailNewActivity page = open("1003");
        page.getCouponBuyBtn().performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://mapi.shopguide.example/coupon/1003", web.getStringExtra("intent_webview_address"));
        // The saving is stored after the click returns, so the test waits for the pref instead of
        // asserting it at once.
        AppStart.waitFor(() -> "5".equals(AppPrefs.getSaving()));
    }

    @Test
    public void collectingAsksForLoginFirstThenCollectsAndUncollects() {
        GoodsDetailNewActivity page = open("1004");
        // With no user saved, the click opens the login page instead of collecting.
        page.getCollectLayout().performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        login();
        page.getCollectLayout().performClick();
        AppStart.waitFor(() -> shadowOf(page.getCollectIcon().getBackground()).getCreatedFromResId() == R.drawable.detail_tab_like_selected);
        // Reopening the same goods must show the selected icon, so the collect state outlives the
        // page; the click on the new page then uncollects.
        GoodsDetailNewActivity again = open("1004");
        assertEquals(R.drawable.detail_tab_like_selected, shadowOf(again.getCollectIcon().getBackground()).getCreatedFromResId());
        again.getCollectLayout().performClick();
        AppStart.waitFor(() -> shadowOf(again.getCollectIcon().getBackground()).getCreatedFromResId() == R.drawable.detail_tab_like_default);
    }

    @Test
    public void retriesAfterAnError() throws Exception {
        // The test server's outage path is requested first and must answer 200; the detail opened
        // after it is expected to show the error view, and the retry must then load the page
        // fully.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/details-outage").openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
        GoodsDetailNewActivity page = open("1005");
        assertEquals(View.VISIBLE, page.getErrorView().getVisibility());

        page.getRetryBtn().performClick();
        AppStart.waitFor(() -> page.getErrorView().getVisibility() == View.GONE && page.getLoadingView().getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.getBottomBar().getVisibility());
    }

    @Test
    public void aFailingStatusEndsTheLoading() throws Exception {
        // Goods id 1 gets a failing status, which must still hide the loading view and show the
        // error view.
        GoodsDetailNewActivity unknown = open("1");
        assertEquals(View.GONE, unknown.getLoadingView().getVisibility());
        assertEquals(View.VISIBLE, unknown.getErrorView().getVisibility());

        // After the recommend outage path is requested, the page must still finish loading with
        // neither view shown, so a failing recommend call does not block the detail.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/recommend-outage").openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
        GoodsDetailNewActivity page = open("1005");
        assertEquals(View.GONE, page.getLoadingView().getVisibility());
        assertEquals(View.GONE, page.getErrorView().getVisibility());
    }
}
