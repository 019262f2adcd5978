/*
 * Robolectric tests of the order screens. Signed in, the order activity shows four tabs of order
 * lists, with paging, a failing refresh, the order-number copy, an empty tab and the search page.
 * Signed out, it shows one tab with no indicator or search and recovers through the reload button.
 * listOfTab selects a tab and returns its list laid out by hand. search types a number and returns
 * the text of the dialog the search opens.
 */
package com.velnolin.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppLogin;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Selects the tab without animation, then instantiateItem gives back that tab's OrderListView.
     * The list is measured and laid out by hand at 1080 by 5000 pixels, so findViewByPosition can
     * find rows; only rows that fit that height get views.
     */
    private static RecyclerView listOfTab(MyOrderActivity orders, int tab) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vp_order);
        pager.setCurrentItem(tab, false);
        Object page = pager.getAdapter().instantiateItem(pager, tab);
        RecyclerView list = ((OrderListView) page).getRecyclerView();
        AppStart.waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void signedInTheOrdersOpenFromThePersonalCenterInFourTabs() throws Exception {
        AppLogin.signIn("13800138000");
        IndexActivity index = AppStart.openIndex();
        AppStart.selectTab(index, R.string.index_tab_personal);
        index.findViewById(R.id.linear_to_my_order).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        assertEquals(4, ((ViewPager) orders.findViewById(R.id.vp_order)).getAdapter().getCount());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.magic_indicator_order).getVisibility());

        RecyclerView all = listOfTab(orders, 0);
        // Every list has 2 rows besides its orders. The empty tab below has 2 rows, with the empty
        // notice at position 0, and in the paid tab the first order is at position 1. So this tab
        // starts at 20 + 2 = 22 rows, and one load at the end adds 3 orders for 25.
        assertEquals(20 + 2, all.getAdapter().getItemCount());
        PointPages.scrollToEnd(all);
        AppStart.waitFor(() -> all.getAdapter().getItemCount() == 23 + 2);
        // a refresh that fails keeps the list's paging: the next load finds no more orders
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/orders-outage").openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vp_order);
        // instantiateItem returns the All tab's page itself, for its refresh and error layouts.
        OrderListView allTab = (OrderListView) pager.getAdapter().instantiateItem(pager, 0);
        allTab.getRefreshLayout().setRefreshing(true);
        AppStart.waitFor(() -> allTab.getErrorLayout().getVisibility() == View.VISIBLE);
        PointPages.scrollToEnd(all);
        // A failed load leaves the count unchanged, so there is nothing to wait for. The test
        // waits two seconds and then checks that the list still has 25 rows.
        long loaded = System.currentTimeMillis() + 2000;
        AppStart.waitFor(() -> System.currentTimeMillis() > loaded);
        assertEquals(23 + 2, all.getAdapter().getItemCount());

        RecyclerView paid = listOfTab(orders, 1);
        // 3 paid orders plus the 2 other rows.
        assertEquals(3 + 2, paid.getAdapter().getItemCount());
        View row = paid.getLayoutManager().findViewByPosition(1);
        assertEquals("已付款", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        String orderNo = ((TextView) row.findViewById(R.id.tv_order_num)).getText().toString();
        // The copy button must put the order number shown in the row on the clipboard.
        row.findViewById(R.id.linear_order_num_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView invalid = listOfTab(orders, 3);
        // The invalid tab (index 3) has no orders, only its 2 other rows.
        assertEquals(2, invalid.getAdapter().getItemCount());
        View empty = invalid.getLayoutManager().findViewByPosition(0);
        assertEquals("暂无订单~(｡･∀･)ﾉ", ((TextView) empty.findViewById(R.id.tv_empty_reminder)).getText().toString());

        orders.findViewById(R.id.linear_order_search).performClick();
        assertEquals(MyOrderSearchActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        // Opening the search leaves both the order screen and the index open.
        assertFalse(orders.isFinishing());
        assertFalse(index.isFinishing());
    }

    /**
     * The dialog shown before the click is kept, and the wait ends only when a different dialog is
     * the latest. So the text of an earlier search's dialog is never returned.
     */
    private static String search(MyOrderSearchActivity page, String orderNo) {
        ((EditText) page.findViewById(R.id.edt_order_search_order_no)).setText(orderNo);
        Dialog before = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.linear_order_search_do_search).performClick();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.f2_dialog_message)).getText().toString();
    }

    @Test
    public void theSearchFromTheTabsFindsMyOrderByNumber() throws Exception {
        AppLogin.signIn("13800138000");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        orders.findViewById(R.id.linear_order_search).performClick();
        MyOrderSearchActivity page = Robolectric.buildActivity(MyOrderSearchActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        // With the field empty, the search only shows a toast.
        page.findViewById(R.id.linear_order_search_do_search).performClick();
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        // A known number gives a message whose first line is the order number, followed by the
        // goods title. An unknown number gives the not-found message.
        assertTrue(search(page, "1800000000000").startsWith("订单号：1800000000000\n女装连衣裙 款1"));
        assertEquals("没有找到该订单", search(page, "1234"));
    }

    @Test
    public void signedOutOneLocalTabWithoutIndicatorOrSearch() throws Exception {
        // The outage request comes before the screen opens, so its first load fails and the reload
        // layout shows. The reload click then brings a list of just the 2 other rows and hides
        // that layout.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/orders-outage").openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_order)).getAdapter().getCount());
        assertEquals(View.GONE, orders.findViewById(R.id.magic_indicator_order).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.linear_order_search).getVisibility());
        AppStart.waitFor(() -> orders.findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        orders.findViewById(R.id.btn_net_error_reload).performClick();
        RecyclerView list = listOfTab(orders, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, orders.findViewById(R.id.linear_net_error_reload).getVisibility());
    }
}
