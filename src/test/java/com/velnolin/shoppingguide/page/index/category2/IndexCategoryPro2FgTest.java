/*
 * Opens the home screen's newer category tab through AppStart under Robolectric and waits for its
 * five level-1 tabs. It clicks tab 1, then checks that both the tab layout and the level-2 pager
 * moved to it. Finally it reads the rows of that tab's page.
 */
package com.velnolin.shoppingguide.page.index.category2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.velnolin.shoppingguide.page.index.category2.widget.vertical.DummyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The new category tab: level-1 tabs from getCategoryProNew, each with its own level-2 rows. */
@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro2FgTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void aLevelOneTabShowsItsBannerTitleIconsAndEmptyRows() {
        IndexActivity index = AppStart.openIndex();
        Fragment host = AppStart.selectTab(index, R.string.index_tab_category_new);
        final VerticalTabLayout tabs = (VerticalTabLayout) host.getView().findViewById(R.id.tab_layout_category2_level1);
        AppStart.waitFor(() -> tabs.getTabCount() == 5);

        tabs.getTabAt(1).performClick();
        // Idling lets the click's selection and pager change finish before either one is checked.
        shadowOf(Looper.getMainLooper()).idle();

        DummyViewPager pager = (DummyViewPager) host.getView().findViewById(R.id.viewpager_category2_level2);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(1).isChecked());
        // instantiateItem gives the fragment at position 1, whose root view is the list of rows.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView rows = (RecyclerView) page.getView();
        // banner, the title 男装, its four icons, the empty row
        assertEquals(7, rows.getAdapter().getItemCount());
        // Position 1, just after the banner, is the title row, which has view type 2.
        assertEquals(2, rows.getAdapter().getItemViewType(1));
        assertEquals("男装", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
        // Position 4 is the third of the four icons, which come after the banner and the title.
        assertEquals("夹克", ((TextView) rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tvName)).getText().toString());
    }
}
