/*
 * Runs one long test over the 9.9 tab of IndexActivity, where each step builds on the state the
 * previous one left. The steps are: the navigation row and a jump from it, paging the first list
 * to its end, a refresh, and a push that selects a tab. The static helpers reach into the pager
 * through BaseFragmentAdapter.getItem. list returns a page's RecyclerView, or null while the page
 * has no view, and adapter falls back to an empty RecSnapUpGoodsListAdapter. This lets waitFor
 * conditions be polled before the pages exist.
 */
package com.velnolin.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.adapter.BaseFragmentAdapter;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.rank.adapter.RecSnapUpGoodsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 9.9 tab: navigation (a global jump), category tabs over their lists, load more to the last page, refresh, a push's jump to a tab. */
@RunWith(RobolectricTestRunner.class)
public class IndexNineTabTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void navigationTabsAndLists() {
        IndexActivity index = AppStart.openIndex();
        IndexNineNewFragment tab = (IndexNineNewFragment) AppStart.selectTab(index, R.string.index_tab_nine);
        // Waits for the pager adapter, then page 0's view, then at least one goods in its adapter;
        // because list and adapter handle missing pages, this lambda can be polled early.
        AppStart.waitFor(() -> tab.getViewPager().getAdapter() != null && list(tab, 0) != null && adapter(tab, 0).getGoodsCount() > 0);
        // The navigation row holds 4 entries and the pager 6 category pages.
        assertEquals(4, tab.getRecyclerView().getAdapter().getItemCount());
        assertEquals(6, tab.getViewPager().getAdapter().getCount());

        // a navigation entry is a global jump: 9.9热卖 opens the 9.9 hot list
        tab.getRecyclerView().getChildAt(0).performClick();
        Intent hot = org.robolectric.Shadows.shadowOf(index).getNextStartedActivity();
        assertEquals(NineGatherSnapGoodsListActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("9.9热卖", hot.getStringExtra("intent_title"));

        // 精选 holds all 40 goods: 20, then the last 20 at the list's end, then no more
        assertEquals(20, adapter(tab, 0).getGoodsCount());
        RecyclerView recycler = list(tab, 0);
        // Scrolling to the last adapter position reaches the list's end. The next 20 goods are
        // then added and the status turns STATUS_END.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        AppStart.waitFor(() -> adapter(tab, 0).getLoadStatus() == RecSnapUpGoodsListAdapter.STATUS_END);
        assertEquals(40, adapter(tab, 0).getGoodsCount());

        // pull to refresh starts the list again from its first page
        tab.onRefresh();
        AppStart.waitFor(() -> adapter(tab, 0).getGoodsCount() == 20);

        // a push naming tab 3 (美食) selects it
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("3");
        Intent push = new Intent(index, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
        // Activity.onNewIntent is protected, so ReflectionHelpers calls it by name with a single
        // Intent parameter.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(index, "onNewIntent", org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, push));
        assertEquals(3, tab.getViewPager().getCurrentItem());
        // Page 3 loads once selected; it holds only 8 goods, so one load already reaches
        // STATUS_END.
        AppStart.waitFor(() -> list(tab, 3) != null && adapter(tab, 3).getLoadStatus() == RecSnapUpGoodsListAdapter.STATUS_END);
        assertEquals(8, adapter(tab, 3).getGoodsCount());
    }

    static RecyclerView list(IndexNineNewFragment tab, int position) {
        NineNewListFragment page = (NineNewListFragment) ((BaseFragmentAdapter) tab.getViewPager().getAdapter()).getItem(position);
        // getView is null until the fragment's view is created, so a null result means the page
        // has not been shown yet.
        return page.getView() == null ? null : page.getRecyclerGoodsList();
    }

    static RecSnapUpGoodsListAdapter adapter(IndexNineNewFragment tab, int position) {
        RecyclerView list = list(tab, position);
        // Returns a new RecSnapUpGoodsListAdapter(null) instead of null when the list is missing
        // or holds another adapter, so callers can read getGoodsCount and getLoadStatus without
        // null checks while polling.
        return list == null || !(list.getAdapter() instanceof RecSnapUpGoodsListAdapter) ? new RecSnapUpGoodsListAdapter(null) : (RecSnapUpGoodsListAdapter) list.getAdapter();
    }
}
