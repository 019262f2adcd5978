/*
 * Robolectric tests of the home page's pick tab, driven through the real index activity. Each test
 * starts TestServer in setUp. Then openPick opens the index, selects the home tab, waits until the
 * home pager holds six pages and takes page 0 as the pick fragment. Most tests then wait for the
 * first page of FIRST_PAGE_ROWS rows before acting. The index, home and pick fields are shared by
 * the helpers and are replaced each time openPick runs again.
 */
package com.velnolin.shoppingguide.page.index.home1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.index.home1.adapter.RecHomePickAdapter;
import com.velnolin.shoppingguide.util.update.ApkDownloadRequest;
import com.velnolin.shoppingguide.util.update.DownloadApkService;
import com.velnolin.shoppingguide.util.update.UpdateState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomePickTest {

    /** 9 modules with a detail (the goods module, type 5, has none) and the "发现好货" title, then 20 goods and the footer. */
    private static final int FIRST_PAGE_ROWS = 31;

    /**
     * Set by openPick, and reopening replaces all three, so the helpers act on the latest index.
     */
    private IndexActivity index;
    private IndexHomeNewFragment home;
    private HomePickNewFragment pick;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Set before openPick, so the value is already in place when the index starts.
        UpdateState.state = 60004;
        openPick();
    }

    /**
     * Waiting for exactly six pages keeps instantiateItem from running before the home pager has
     * its adapter and pages. instantiateItem at position 0 then hands back the pick page.
     */
    private void openPick() {
        index = AppStart.openIndex();
        home = (IndexHomeNewFragment) AppStart.selectTab(index, R.string.index_tab_home);
        AppStart.waitFor(() -> home.getViewPager().getAdapter() != null && home.getViewPager().getAdapter().getCount() == 6);
        pick = (HomePickNewFragment) home.getViewPager().getAdapter().instantiateItem(home.getViewPager(), 0);
    }

    /**
     * Not cached in a field, so after openPick reopens the index this returns the new fragment's
     * list.
     */
    private RecyclerView list() {
        return pick.getRecyclerNewsArrival();
    }

    @Test
    public void pickTabShowsModulesAndFeedWithTheTodayToastAndUpdateAndOpensAGoods() {
        AppStart.waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == FIRST_PAGE_ROWS);
        RecHomePickAdapter adapter = (RecHomePickAdapter) list().getAdapter();
        // The 31 rows: positions 0 to 8 are the modules, 9 is the title row (type 9999999), 10 to
        // 29 are the goods (10 is the first, type 10000000) and 30 is the footer; 9 + 1 + 20 + 1 =
        // 31.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(9999999, adapter.getItemViewType(9));
        assertEquals(10000000, adapter.getItemViewType(10));
        // The latest toast must become "40", the toast the test name calls the today toast.
        AppStart.waitFor(() -> "40".equals(ShadowToast.getTextOfLatestToast()));
        // 1.0.1 (code 28) is newer than the app (27), not forced, not downloaded: it downloads quietly
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), download.getComponent().getClassName());
        assertTrue(((ApkDownloadRequest) download.getSerializableExtra("download_task_bean")).isSilent());

        // Row 10 is the first goods row; the wait lets the list bind it before it is clicked.
        list().scrollToPosition(10);
        AppStart.waitFor(() -> list().findViewHolderForAdapterPosition(10) != null);
        list().findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent detail = shadowOf(index).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The click must start the goods detail with id 1001 in its intent bean.
        assertEquals("1001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void aModulePushScrollsThePickTabToThatModule() {
        AppStart.waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == FIRST_PAGE_ROWS);
        IntentDataBean push = new IntentDataBean();
        push.setType(13);
        push.setUrl("21");
        // Type 13 with url "21", sent through the home fragment's onNewIntent, asks for the module
        // of that type. The 8th row is adapter position 7, which the wait reads from the first
        // span of the staggered layout.
        home.onNewIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push));
        // the brand-sale module (type 21) is the 8th row
        AppStart.waitFor(() -> pick.getStaggeredLayoutManager().findFirstVisibleItemPositions(null)[0] == 7);
    }

    @Test
    public void feedLoadsMoreAtTheBottomUntilAnEmptyPageEndsIt() {
        AppStart.waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == FIRST_PAGE_ROWS);
        RecHomePickAdapter adapter = (RecHomePickAdapter) list().getAdapter();
        // After the first load-more the list has 31 + 20 = 51 rows. The next load-more adds
        // nothing and moves the footer to state 2, after which the count stays at 51.
        scrollToEnd();
        AppStart.waitFor(() -> adapter.getItemCount() == FIRST_PAGE_ROWS + 20);
        scrollToEnd();
        AppStart.waitFor(() -> adapter.getFooterState() == 2);
        assertEquals(FIRST_PAGE_ROWS + 20, adapter.getItemCount());

        // a refresh starts the feed again, and it loads more again
        pick.getSwipeToLoadLayout().setRefreshing(true);
        // A refresh drops the loaded page: the list goes back to 31 rows with the footer off state
        // 2, and one load-more reaches 51 again.
        AppStart.waitFor(() -> adapter.getItemCount() == FIRST_PAGE_ROWS && adapter.getFooterState() != 2);
        scrollToEnd();
        AppStart.waitFor(() -> adapter.getItemCount() == FIRST_PAGE_ROWS + 20);

        // a refresh that fails offline leaves the feed where it was: the next load is its third page
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // The active network is saved first, so it can be put back after the failed refresh.
        shadowOf(cm).setActiveNetworkInfo(null);
        pick.getSwipeToLoadLayout().setRefreshing(true);
        // A failed refresh changes no row count, so the test waits two seconds of wall-clock time
        // instead.
        long failed = System.currentTimeMillis() + 2000;
        AppStart.waitFor(() -> System.currentTimeMillis() > failed);
        shadowOf(cm).setActiveNetworkInfo(network);
        scrollToEnd();
        AppStart.waitFor(() -> adapter.getFooterState() == 2);
        // Had the failed refresh reset the paging, this load would fetch the second page and reach
        // 71 rows. Staying at 51 with the footer at state 2 shows it asked for the third, empty
        // page.
        assertEquals(FIRST_PAGE_ROWS + 20, adapter.getItemCount());
    }

    @Test
    public void theCouponCountPollsOnlyWhileItsModuleIsOnTheWindow() {
        AppStart.waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == FIRST_PAGE_ROWS);
        int row = 0;
        // Walks the rows from 0 to the first row of view type 16, the coupon module. coupons keeps
        // that position as a final value for the lambdas.
        while (list().getAdapter().getItemViewType(row) != 16) {
            row++;
        }
        final int coupons = row;
        list().scrollToPosition(coupons);
        AppStart.waitFor(() -> list().findViewHolderForAdapterPosition(coupons) != null);
        RecyclerView.ViewHolder module = list().findViewHolderForAdapterPosition(coupons);
        // timer is a field of the module's view holder, read by reflection; it must be set once
        // the module is on screen.
        AppStart.waitFor(() -> ReflectionHelpers.getField(module, "timer") != null);

        // Scrolling to the last row, 30, takes the module off the window, and once it is detached
        // its timer must be null.
        list().scrollToPosition(FIRST_PAGE_ROWS - 1);
        AppStart.waitFor(() -> !module.itemView.isAttachedToWindow());
        assertNull(ReflectionHelpers.getField(module, "timer"));

        // The holder is looked up again at the module's position, because the returning row may be
        // bound to another holder, and that holder's timer must be set.
        list().scrollToPosition(coupons);
        AppStart.waitFor(() -> list().findViewHolderForAdapterPosition(coupons) != null
                && ReflectionHelpers.getField(list().findViewHolderForAdapterPosition(coupons), "timer") != null);
    }

    /**
     * Jumps to the last row, lets one waitFor pass run, then scrolls one pixel so the list sees a
     * scroll while it is at the end.
     */
    private void scrollToEnd() {
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        AppStart.waitFor(() -> true);
        list().smoothScrollBy(0, 1);
    }

    @Test
    public void pullToRefreshReloadsThePageAndTheIndexTabBar() {
        AppStart.waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == FIRST_PAGE_ROWS);
        ViewGroup tabBar = (ViewGroup) index.findViewById(R.id.index_tab_bar);
        View firstTab = tabBar.getChildAt(0);
        pick.getSwipeToLoadLayout().setRefreshing(true);
        // This is checked right after setRefreshing, with no wait, so the refresh must replace the
        // index tab bar's first child at once.
        assertNotSame(firstTab, tabBar.getChildAt(0));
        AppStart.waitFor(() -> list().getAdapter().getItemCount() == FIRST_PAGE_ROWS);
    }

    @Test
    public void offlineTheModulesAndGoodsShowFromTheCache() {
        AppStart.waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == FIRST_PAGE_ROWS);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The network stays off and openPick builds a new index. The counts are checked with no
        // further wait, so the 31 rows must come from the cache by the time openPick returns.
        openPick();
        assertEquals(FIRST_PAGE_ROWS, list().getAdapter().getItemCount());
        assertEquals(1, list().getAdapter().getItemViewType(0));
    }
}
