/*
 * Opens the home tab, moves its pager to page 1 and checks that page's category goods list: the
 * first goods row and its click, and a reload after a new sort order. setUp waits twice, first for
 * the pager to have 6 pages and then for the category list to reach 11 items. Each test therefore
 * starts from a filled list.
 */
package com.velnolin.shoppingguide.page.index.home1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.index.home1.adapter.RecHomeCategoryListAdapter;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.category.TodayCategoryListHeader2VH;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeCategoryTest {

    private IndexActivity index;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        index = AppStart.openIndex();
        IndexHomeNewFragment home = (IndexHomeNewFragment) AppStart.selectTab(index, R.string.index_tab_home);
        AppStart.waitFor(() -> home.getViewPager().getAdapter() != null && home.getViewPager().getAdapter().getCount() == 6);
        // smoothScroll false moves to page 1 at once. instantiateItem on the same position then
        // returns page 1's fragment so its list can be read.
        home.getViewPager().setCurrentItem(1, false);
        HomeCategoryNewFragment category = (HomeCategoryNewFragment) home.getViewPager().getAdapter().instantiateItem(home.getViewPager(), 1);
        list = category.getRecyclerGoodsList();
        // 女装 (cid 1) has 8 goods: header, sort bar, 8 rows, footer
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
    }

    /**
     * Position 2 is the first goods row, because positions 0 and 1 are the header and the sort
     * bar.
     */
    private String firstGoodsId() {
        return ((RecHomeCategoryListAdapter) list.getAdapter()).getItem(2).getId();
    }

    @Test
    public void categoryTabListsItsGoodsAndARowOpensTheGoods() {
        assertEquals("1001", firstGoodsId());
        assertEquals(2, ((RecHomeCategoryListAdapter) list.getAdapter()).getLoadState());
        // A view holder exists only after the RecyclerView has laid out that position, so the test
        // waits before clicking it.
        AppStart.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(index).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the goods id inside a Serializable IntentGoodsDetailBean under
        // the "intentBean" extra.
        assertEquals("1001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void aNewSortReloadsTheListInThatOrder() {
        AppStart.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 1 holds the sort bar, cast to TodayCategoryListHeader2VH so its orderView can
        // be reached.
        TodayCategoryListHeader2VH sortBar = (TodayCategoryListHeader2VH) list.findViewHolderForAdapterPosition(1);
        // the order bar's second tab: most sold first (1007 sold most in 女装)
        ((ViewGroup) sortBar.orderView).getChildAt(1).performClick();
        // The sort reloads the list, so the test polls until the first goods row is 1007 before
        // checking the order view's tag.
        AppStart.waitFor(() -> "1007".equals(firstGoodsId()));
        assertEquals("sell", sortBar.orderView.getOrderTag());
    }
}
