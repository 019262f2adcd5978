/*
 * Robolectric test of the snap-up rank page. A type-9 jump goes through GlobalIntentDispatcher
 * with the application context, and the activity it starts is built from that intent. The test
 * then checks four tabs, the first tab's top row and its loading to the end, and that closing the
 * page clears its static float button layout.
 */
package com.velnolin.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.adapter.BaseFragmentAdapter;
import com.velnolin.shoppingguide.page.rank.adapter.RecSnapUpGoodsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The snap-up rank, as the hot-sale jump opens it: its tabs over ranked lists, numbered best sellers first, loaded to the rank's end. */
@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void rankedTabs() {
        // the hot-sale jump (type 9) opens the rank
        IntentDataBean jump = new IntentDataBean();
        jump.setType(9);
        // The jump is dispatched with the application rather than an activity, so the started
        // intent is read from the application's shadow.
        GlobalIntentDispatcher.dispatch(jump, RuntimeEnvironment.getApplication());
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SnapUpNewActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the test can pause, stop and destroy the page at the end.
        org.robolectric.android.controller.ActivityController<SnapUpNewActivity> controller = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup();
        SnapUpNewActivity page = controller.get();
        AppStart.waitFor(() -> page.getViewPager().getAdapter() != null);
        assertEquals(4, page.getViewPager().getAdapter().getCount());
        SnapUpListFragment all = (SnapUpListFragment) ((BaseFragmentAdapter) page.getViewPager().getAdapter()).getItem(0);
        // The wait needs both 20 goods and at least one child, so getChildAt(0) below exists; with
        // the list at its top, that child is rank 1.
        AppStart.waitFor(() -> all.getRecyclerView() != null && all.getRecyclerView().getAdapter() != null
                && ((RecSnapUpGoodsListAdapter) all.getRecyclerView().getAdapter()).getGoodsCount() == 20 && all.getRecyclerView().getChildCount() > 0);
        RecyclerView recycler = all.getRecyclerView();
        assertEquals("1", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_snap_up_goods_rank)).getText().toString());
        assertEquals("已抢19153件", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_snap_up_goods_sales)).getText().toString());
        // Scrolling to the last item loads more until the adapter reports STATUS_END. At that
        // point it holds 40 goods, twice the first load.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        AppStart.waitFor(() -> ((RecSnapUpGoodsListAdapter) recycler.getAdapter()).getLoadStatus() == RecSnapUpGoodsListAdapter.STATUS_END);
        assertEquals(40, ((RecSnapUpGoodsListAdapter) recycler.getAdapter()).getGoodsCount());

        // once closed, the page's float views are let go
        controller.pause().stop().destroy();
        assertNull(SnapUpNewActivity.getFloatButtonLayout());
    }
}
