/*
 * Covers two list activities reached from the 9.9 tab, each built by Robolectric from an Intent.
 * The sub-category list is opened with the intent that the tab's second navigation entry records.
 * The hot list is opened directly with its title extra. Both tests wait for
 * RecSnapUpGoodsListAdapter to report STATUS_END before checking goods counts.
 */
package com.velnolin.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.velnolin.shoppingguide.page.rank.adapter.RecSnapUpGoodsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 9.9 gather pages: a titled sub-category list whose rows open the goods detail, and the hot list best sellers first, paged to its end. */
@RunWith(RobolectricTestRunner.class)
public class NineGatherListsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void subCategoryList() {
        // the 9.9 tab's 美食 entry (type 5, category 3) opens the sub-category list
        IndexNineNewFragment tab = (IndexNineNewFragment) AppStart.selectTab(AppStart.openIndex(), R.string.index_tab_nine);
        // The four navigation entries must be laid out as child views before child 1 can be
        // clicked.
        AppStart.waitFor(() -> tab.getRecyclerView().getChildCount() == 4);
        tab.getRecyclerView().getChildAt(1).performClick();
        Intent intent = org.robolectric.Shadows.shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started activities, so the recorded intent is passed to
        // buildActivity and taken through setup to run the page.
        NineGatherGoodsListActivity page = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        AppStart.waitFor(() -> adapter(page.getRecyclerGoodsList()).getLoadStatus() == RecSnapUpGoodsListAdapter.STATUS_END);
        assertEquals("美食", ((TextView) page.findViewById(R.id.tv_goods_list_title)).getText().toString());
        // The sub-category list ends after 8 goods, which is why a single load reaches STATUS_END.
        assertEquals(8, adapter(page.getRecyclerGoodsList()).getGoodsCount());

        // a tap on a goods row opens its detail
        page.getRecyclerGoodsList().getChildAt(0).performClick();
        // Child 0 is the first goods row; its detail bean carries id 1017.
        Intent detail = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1017", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void hotListPaged() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherSnapGoodsListActivity.class).putExtra("intent_title", "9.9热卖");
        NineGatherSnapGoodsListActivity page = Robolectric.buildActivity(NineGatherSnapGoodsListActivity.class, intent).setup().get();
        RecyclerView recycler = page.getRecyclerGoodsList();
        // Waits for the first page of 20 and for at least one laid-out row, since the sales text
        // is then read from child 0's view.
        AppStart.waitFor(() -> adapter(recycler).getGoodsCount() == 20 && recycler.getChildCount() > 0);
        assertEquals("已抢19153件", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_snap_up_goods_sales)).getText().toString());
        // Scrolling to the last position brings in the second page, 40 goods in all, after which
        // loading stops at STATUS_END.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        AppStart.waitFor(() -> adapter(recycler).getLoadStatus() == RecSnapUpGoodsListAdapter.STATUS_END);
        assertEquals(40, adapter(recycler).getGoodsCount());
        // The floating button's total reads "40", the same as the goods count after both pages.
        assertEquals("40", ((TextView) page.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
    }

    static RecSnapUpGoodsListAdapter adapter(RecyclerView recycler) {
        return (RecSnapUpGoodsListAdapter) recycler.getAdapter();
    }
}
