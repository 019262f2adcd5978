/*
 * Robolectric tests of the flash-sale tab on the index against the local test server. The first
 * opens the tab and works out which round is on sale from the local hour and the HOURS table. It
 * then checks the round selected, its countdown, every bound round's state and the goods of that
 * round, and the empty 15:00 round. The second folds the tab's app bar and feeds touches straight
 * to the lists' swipe layouts. It checks that a gesture on the stand-alone page's list or an
 * upward move leaves the bar folded, and that a downward move unfolds it. The listOf and
 * currentList helpers find the recycler of the round page shown in the view pager.
 */
package com.velnolin.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.page.ddq.DdqActivity;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.index.ddq.adapter.RecDdqRoundIndicatorAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalTime;

/** The flash-sale tab: today's rounds with their states, the round on sale selected and counting down, its goods; an empty round. */
@RunWith(RobolectricTestRunner.class)
public class IndexDdqTabTest {

    /**
     * Start hours of the seven rounds, in ascending order; the test derives the round on sale from
     * them.
     */
    private static final int[] HOURS = {0, 8, 10, 12, 15, 20, 22};

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void roundsOfTheDay() {
        IndexActivity index = AppStart.openIndex();
        IndexDdqNewFragment tab = (IndexDdqNewFragment) AppStart.selectTab(index, R.string.index_tab_ddq);
        RecyclerView indicator = tab.getRecIndicator();
        AppStart.waitFor(() -> indicator.getAdapter() != null && indicator.getChildCount() > 0);
        assertEquals(HOURS.length, indicator.getAdapter().getItemCount());

        // This uses the test machine's local hour, so the expected round changes with the time of
        // day the test runs.
        int hour = LocalTime.now().getHour();
        int on = 0;
        // Stops at the last start hour not after now: at 13 it stops at index 3 (12:00), since 15
        // is later; from 0 to 7 it stays at 0.
        while (on + 1 < HOURS.length && HOURS[on + 1] <= hour) {
            on++;
        }
        assertEquals(on, tab.getViewpager().getCurrentItem());
        View current = indicator.getLayoutManager().findViewByPosition(on);
        assertEquals(String.format("%02d:00", HOURS[on]), text(current, R.id.tv_ddq_round_time));
        assertEquals("抢购中", text(current, R.id.tv_ddq_round_state));
        assertTrue(text(current, R.id.tv_ddq_round_countdown).matches("\\d\\d:\\d\\d:\\d\\d"));
        // Only the rows the indicator has bound are checked, not every round.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            View item = indicator.getChildAt(i);
            int position = indicator.getChildAdapterPosition(item);
            String expected = position < on ? "已开抢" : position > on ? "即将开始" : "抢购中";
            assertEquals(expected, text(item, R.id.tv_ddq_round_state));
        }

        // the round on sale lists its goods (or its empty row), buttons named by its state
        RecyclerView list = listOf(tab, on);
        // The 15:00 round has no goods, so when it is on sale its list holds only the empty row.
        if (HOURS[on] == 15) {
            assertEquals(1, list.getAdapter().getItemCount());
        } else {
            assertEquals("马上抢", text(list.getChildAt(0), R.id.tv_snap_up_goods_button));
        }

        // the 15:00 round has no goods: one empty row with its reminder
        indicator.getLayoutManager().findViewByPosition(4).performClick();
        RecyclerView empty = listOf(tab, 4);
        assertEquals(1, empty.getAdapter().getItemCount());
        assertTrue(text(empty.getChildAt(0), R.id.tv_empty_reminder).length() > 0);
    }

    @Test
    public void aDownwardMoveOverTheFoldedRoundsUnfoldsThem() {
        IndexActivity index = AppStart.openIndex();
        IndexDdqNewFragment tab = (IndexDdqNewFragment) AppStart.selectTab(index, R.string.index_tab_ddq);
        AppStart.waitFor(() -> tab.getViewpager().getAdapter() != null);
        IndexDdqNewListFragment list = (IndexDdqNewListFragment) ((com.velnolin.shoppingguide.adapter.BaseFragmentAdapter) tab.getViewpager().getAdapter()).getItem(tab.getViewpager().getCurrentItem());
        AppStart.waitFor(() -> list.getSwipeToLoadLayout() != null);
        IndexDdqNewFragment.getAppBarLayout().setExpanded(false, false);
        // The offset is updated after the bar moves, so the test waits for it before saving the
        // folded value.
        AppStart.waitFor(() -> IndexDdqNewFragment.appBarOffset < 0);
        int folded = IndexDdqNewFragment.appBarOffset;

        // the stand-alone page's list leaves the index's folded rounds alone
        DdqActivity page = Robolectric.buildActivity(DdqActivity.class).setup().get();
        AppStart.waitFor(() -> page.getViewpager().getAdapter() != null);
        IndexDdqNewListFragment other = (IndexDdqNewListFragment) ((com.velnolin.shoppingguide.adapter.BaseFragmentAdapter) page.getViewpager().getAdapter()).getItem(page.getViewpager().getCurrentItem());
        AppStart.waitFor(() -> other.getSwipeToLoadLayout() != null);
        // Touches on the stand-alone page's list must not move the index's folded bar.
        touch(other, MotionEvent.ACTION_DOWN, 500);
        touch(other, MotionEvent.ACTION_MOVE, 520);
        // a new gesture moving up keeps them folded, whatever the last gesture's end
        touch(list, MotionEvent.ACTION_DOWN, 500);
        touch(list, MotionEvent.ACTION_MOVE, 490);
        // Idling the main looper for a second gives any unfold animation time to run before the
        // offset is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(folded, IndexDdqNewFragment.appBarOffset);
        // moving down unfolds them
        touch(list, MotionEvent.ACTION_MOVE, 520);
        AppStart.waitFor(() -> IndexDdqNewFragment.appBarOffset == 0);
    }

    private static void touch(IndexDdqNewListFragment list, int action, int y) {
        // Calls the layout's touch listener directly with a fresh event at x 100, bypassing normal
        // dispatch.
        shadowOf(list.getSwipeToLoadLayout()).getOnTouchListener().onTouch(list.getSwipeToLoadLayout(), MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    static RecyclerView listOf(IndexDdqNewFragment tab, int position) {
        // Waits until the pager shows the wanted round, its list has an adapter and a bound row,
        // and the adapter's load status is no longer 0.
        AppStart.waitFor(() -> tab.getViewpager().getCurrentItem() == position && currentList(tab) != null
                && currentList(tab).getAdapter() != null && currentList(tab).getChildCount() > 0
                && ((com.velnolin.shoppingguide.page.rank.adapter.RecSnapUpGoodsListAdapter) currentList(tab).getAdapter()).getLoadStatus() != 0);
        return currentList(tab);
    }

    static RecyclerView currentList(IndexDdqNewFragment tab) {
        com.velnolin.shoppingguide.adapter.BaseFragmentAdapter adapter = (com.velnolin.shoppingguide.adapter.BaseFragmentAdapter) tab.getViewpager().getAdapter();
        View view = adapter.getItem(tab.getViewpager().getCurrentItem()).getView();
        // The round's recycler has the swipe_target id inside the fragment's view; it is null
        // until the fragment has created its view.
        return view == null ? null : (RecyclerView) view.findViewById(R.id.swipe_target);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
