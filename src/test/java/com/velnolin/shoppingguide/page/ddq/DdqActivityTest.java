package com.velnolin.shoppingguide.page.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.velnolin.shoppingguide.page.rank.adapter.RecSnapUpGoodsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stand-alone flash-sale page, as the home's jump opens it: the rounds over their lists, the lists using the page's own float buttons. */
@RunWith(RobolectricTestRunner.class)
public class DdqActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void roundsAndListsOnTheirOwnPage() {
        // the home cabinet's jump (type 4, DdqList) opens the page
        IntentDataBean jump = new IntentDataBean();
        jump.setType(4);
        jump.setUrl("DdqList");
        GlobalIntentDispatcher.dispatch(jump, RuntimeEnvironment.getApplication());
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DdqActivity.class.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<DdqActivity> controller = Robolectric.buildActivity(DdqActivity.class, intent).setup();
        DdqActivity page = controller.get();
        AppStart.waitFor(() -> page.getRecIndicator().getAdapter() != null);
        assertEquals(7, page.getRecIndicator().getAdapter().getItemCount());
        tapRound(page, 1);

        // the 08:00 round holds 24 goods: a first page of 20, then the last 4 at the list's end
        IndexDdqNewListFragment list = (IndexDdqNewListFragment) ((com.velnolin.shoppingguide.adapter.BaseFragmentAdapter) page.getViewpager().getAdapter()).getItem(1);
        AppStart.waitFor(() -> list.getRecyclerGoodsList() != null && list.getRecyclerGoodsList().getAdapter() != null
                && adapter(list).getGoodsCount() == 20);
        assertSame(DdqActivity.getFloatBtn(), list.getRelativeFloatBtn());
        RecyclerView recycler = list.getRecyclerGoodsList();
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        AppStart.waitFor(() -> adapter(list).getGoodsCount() == 24 && adapter(list).getLoadStatus() == RecSnapUpGoodsListAdapter.STATUS_END);
        assertEquals(View.VISIBLE, DdqActivity.getFloatBtn().getVisibility());

        // go to top: back at the first row, the float buttons hidden
        DdqActivity.getFloatBtnToTop().performClick();
        AppStart.waitFor(() -> ((android.support.v7.widget.LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        assertEquals(View.GONE, DdqActivity.getFloatBtn().getVisibility());

        // the next round loaded meanwhile, go to top still moves the round on show
        tapRound(page, 2);
        IndexDdqNewListFragment next = (IndexDdqNewListFragment) ((com.velnolin.shoppingguide.adapter.BaseFragmentAdapter) page.getViewpager().getAdapter()).getItem(2);
        AppStart.waitFor(() -> next.getRecyclerGoodsList() != null && next.getRecyclerGoodsList().getAdapter() != null && adapter(next).getGoodsCount() > 0);
        tapRound(page, 1);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        AppStart.waitFor(() -> DdqActivity.getFloatBtn().getVisibility() == View.VISIBLE);
        DdqActivity.getFloatBtnToTop().performClick();
        AppStart.waitFor(() -> ((android.support.v7.widget.LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition() == 0);

        // two rounds away and back (the pager drops the round's page meanwhile): its goods show again
        tapRound(page, 3);
        tapRound(page, 1);
        AppStart.waitFor(() -> list.getRecyclerGoodsList() != null && list.getRecyclerGoodsList().getAdapter() != null
                && adapter(list).getGoodsCount() == 20 && list.getRecyclerGoodsList().getChildCount() > 0);

        // once closed, the page's views are let go
        controller.pause().stop().destroy();
        assertNull(DdqActivity.getAppBarLayout());
        assertNull(DdqActivity.getFloatBtn());
    }

    static void tapRound(DdqActivity page, int position) {
        page.getRecIndicator().scrollToPosition(position);
        AppStart.waitFor(() -> page.getRecIndicator().getLayoutManager().findViewByPosition(position) != null);
        page.getRecIndicator().getLayoutManager().findViewByPosition(position).performClick();
        assertEquals(position, page.getViewpager().getCurrentItem());
    }

    static RecSnapUpGoodsListAdapter adapter(IndexDdqNewListFragment list) {
        return (RecSnapUpGoodsListAdapter) list.getRecyclerGoodsList().getAdapter();
    }
}
