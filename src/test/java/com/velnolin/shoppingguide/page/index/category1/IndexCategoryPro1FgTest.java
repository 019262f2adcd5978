/*
 * Opens the home screen's category tab through AppStart under Robolectric. The first test waits
 * for five level-1 tabs, picks tab 1 and checks that the vertical pager follows it. It then reads
 * that page's rows, opens the banner in the web page and opens search from the search bar. The
 * second test removes the active network so the first load shows the error view. It then restores
 * the network, retries, and checks that pull-to-refresh shows and hides the loading view.
 */
package com.velnolin.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.velnolin.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.velnolin.shoppingguide.page.search1.GoodsSearchNewActivity;
import com.velnolin.shoppingguide.page.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category tab: level-1 tabs from home/agg-class, each a level-2 page in the vertical pager. */
@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before each test, so the category requests get replies.
        TestServer.start();
    }

    @Test
    public void aTabShowsItsPageWhoseBannerJumpsAndTheSearchBarOpensSearch() {
        IndexActivity index = AppStart.openIndex();
        View page = AppStart.selectTab(index, R.string.index_tab_category).getView();
        final VerticalTabLayout tabs = (VerticalTabLayout) page.findViewById(R.id.tab_layout_category_level1);
        // The tab layout fills only after its data arrives, so the test waits for all five tabs
        // before clicking one.
        AppStart.waitFor(() -> tabs.getTabCount() == 5);

        tabs.getTabAt(1).performClick();
        // Idling the main looper lets the click's tab change and pager switch run before the pager
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        XVerticalViewPager pager = (XVerticalViewPager) page.findViewById(R.id.vertical_viewpager_category_level1);
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem hands back the fragment for position 1, and that fragment's root view is
        // itself the list of rows.
        RecyclerView rows = (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        // the title 男装, its banner, its four sub-classes
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("男装", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        // Row 1 is the banner, whose click starts WebViewActivity.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent banner = shadowOf(index).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), banner.getComponent().getClassName());

        page.findViewById(R.id.linear_title_search_bac).performClick();
        assertEquals(GoodsSearchNewActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsRetryWhichLoadsAndPullToRefreshLoadsAgain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back once the failure has been seen.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the first load cannot succeed, so the error view appears.
        shadowOf(cm).setActiveNetworkInfo(null);
        IndexActivity index = AppStart.openIndex();
        final View page = AppStart.selectTab(index, R.string.index_tab_category).getView();
        AppStart.waitFor(() -> page.findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);

        // The network comes back before the retry, so the reload can succeed.
        shadowOf(cm).setActiveNetworkInfo(network);
        page.findViewById(R.id.btn_net_error_reload).performClick();
        final VerticalTabLayout tabs = (VerticalTabLayout) page.findViewById(R.id.tab_layout_category_level1);
        // The wait also covers the loading view hiding, so the checks below do not race the end of
        // the load.
        AppStart.waitFor(() -> tabs.getTabCount() == 5 && page.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.linear_net_error_reload).getVisibility());

        ((SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // The loading view is checked at once, without waiting, because it must already be showing
        // when the refresh starts.
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_loading).getVisibility());
        AppStart.waitFor(() -> page.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        // After the refresh the first tab is the checked one.
        assertTrue(tabs.getTabAt(0).isChecked());
    }
}
