/*
 * Checks the order bar's listener contract. setOrder restores an order without reporting it, and
 * clicks on the bar's children report each change of tag.
 */
package com.velnolin.shoppingguide.ui.widget;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A restored order is silent; taps report changes only, and a second tap on price turns it down. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListOrderByViewTest {

    @Test
    public void tapsReportOrderChangesAndPriceToggles() {
        GoodsListOrderByView view = new GoodsListOrderByView(RuntimeEnvironment.getApplication());
        final List<String> reported = new ArrayList<>();
        view.setOnOrderSelectedChangeListener(new GoodsListOrderByView.OnOrderSelectedChangeListener() {
            @Override
            public void onOrderSelectedChange(String orderTag) {
                reported.add(orderTag);
            }
        });
        view.setOrder(true, "sell");
        view.getChildAt(1).performClick();
        view.getChildAt(2).performClick();
        view.getChildAt(2).performClick();
        view.getChildAt(0).performClick();
        // Child 1 is the restored "sell" order, so tapping it reports nothing. Child 2 reports
        // price, and its second tap reports price-down. Child 0 reports average, which is also
        // left as the current tag.
        assertEquals("[price, price-down, average]", reported.toString());
        assertEquals("average", view.getOrderTag());
    }
}
