/*
 * Checks that opening a goods detail adds it to the browsing history shown by BrowseGoodsActivity.
 * The history is first shown empty. Detail 1001 is then opened through
 * IntentDetailUtils.openDetail from a plain Activity, and GoodsDetailNewActivity is built from the
 * recorded intent until its loading view is gone. A new history page must then list one card that
 * opens the detail again.
 */
package com.velnolin.shoppingguide.page.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.velnolin.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FootprintTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void goodsOpenedInTheDetailPageShowInTheFootprintsAndOpenAgain() {
        // Built before any detail has been opened, so the empty text is visible.
        BrowseGoodsActivity empty = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_browse_goods_empty).getVisibility());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId("1001");
        IntentDetailUtils.openDetail(from, bean);
        // openDetail only records a started intent under Robolectric; building the activity from
        // that intent is what runs the detail page.
        GoodsDetailNewActivity detail = Robolectric.buildActivity(GoodsDetailNewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        AppStart.waitFor(() -> detail.getLoadingView().getVisibility() == View.GONE);

        BrowseGoodsActivity browse = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) browse.findViewById(R.id.recycler_browse_goods);
        // Measuring and laying out by hand at 1080 by 2000 creates the view holders; without it,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, browse.findViewById(R.id.tv_browse_goods_empty).getVisibility());
        card.performClick();
        assertEquals(GoodsDetailNewActivity.class.getName(), shadowOf(browse).getNextStartedActivity().getComponent().getClassName());
    }
}
