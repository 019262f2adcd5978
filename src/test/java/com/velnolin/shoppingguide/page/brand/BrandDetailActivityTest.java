/*
 * Drives BrandDetailActivity for brand "1" under Robolectric. It checks the header with the goods
 * in a two-column grid, the end of load-more, the title bar's fade, opening a good, and retry
 * after a failed load. open passes the brand id the way a brand card does. loaded finds the
 * swipe_target list in the window and waits until it holds more than one row, so tests read filled
 * rows.
 */
package com.velnolin.shoppingguide.page.brand;

import static com.velnolin.shoppingguide.AppStart.waitFor;
import static com.velnolin.shoppingguide.page.brand.BrandPages.list;
import static com.velnolin.shoppingguide.page.brand.BrandPages.nextStarted;
import static com.velnolin.shoppingguide.page.brand.BrandPages.outage;
import static com.velnolin.shoppingguide.page.brand.BrandPages.row;
import static com.velnolin.shoppingguide.page.brand.BrandPages.rows;
import static com.velnolin.shoppingguide.page.brand.BrandPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.brand.adapter.BrandDetailRecListAdapter;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrandDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Opens a brand's detail as a brand card does. */
    private static BrandDetailActivity open(String brandId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class);
        intent.putExtra("intent_param", brandId);
        return Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
    }

    private static RecyclerView loaded(BrandDetailActivity activity) {
        // The activity has no pager, so the list is looked up from the whole window's decor view.
        RecyclerView list = list(activity.getWindow().getDecorView());
        waitFor(() -> rows(list) > 1);
        return list;
    }

    @Test
    public void showsTheBrandHeaderAndItsGoodsInTwoColumns() {
        RecyclerView list = loaded(open("1"));
        assertEquals(10, rows(list)); // header, 8 goods, footer
        String header = text(row(list, 0));
        assertTrue(header, header.contains("云织|粉丝：") && header.contains("轻柔面料 四季好穿|「正品保障」|「极速发货」|"));
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        // The header spans both columns of the grid, while each good takes a single column.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        assertTrue(text(row(list, 1)).contains("夹克7"));
    }

    @Test
    public void scrollingToTheEndOfTheLastPageStopsLoadMore() {
        RecyclerView list = loaded(open("1"));
        BrandDetailRecListAdapter adapter = (BrandDetailRecListAdapter) list.getAdapter();
        // Scrolling to the last row, the footer at index 9, asks for the next page. The wait ends
        // once the adapter reports load status 19, and the row count stays at 10.
        list.smoothScrollToPosition(9);
        waitFor(() -> adapter.getLoadStatus() == 19);
        assertEquals(10, rows(list));
        assertTrue(text(row(list, 9)).contains("没有更多了！"));
    }

    @Test
    public void titleBarFadesInOverTheFirst100dp() {
        BrandDetailActivity activity = open("1");
        RecyclerView list = loaded(activity);
        View titleBar = activity.findViewById(R.id.linear_brand_change_title_base);
        assertEquals(0f, titleBar.getAlpha(), 0.01f);
        // Converts 50 dp to pixels using the screen density. Half of the 100 dp fade range should
        // leave the title bar at about half opacity, 0.5 give or take 0.05.
        list.scrollBy(0, (int) (50 * activity.getResources().getDisplayMetrics().density));
        assertEquals(0.5f, titleBar.getAlpha(), 0.05f);
    }

    @Test
    public void tappingAGoodOpensGoodsDetail() {
        BrandDetailActivity activity = open("1");
        // Row 1 is the first good, just below the header.
        row(loaded(activity), 1).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) detail.getSerializableExtra("intentBean");
        assertEquals("1015", bean.getId());
        // The detail intent carries the good's id and the fromType value that the goods detail
        // page receives.
        assertEquals(20011, bean.getFromType());
    }

    @Test
    public void retryAfterAFailedLoadShowsTheBrand() throws Exception {
        // Each call fails only one reply, so two calls make the next two brand replies fail before
        // the activity opens.
        outage();
        outage();
        BrandDetailActivity activity = open("1");
        View error = activity.findViewById(R.id.linear_net_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        RecyclerView list = list(activity.getWindow().getDecorView());
        // The retry is only done once the full ten rows are present: header, eight goods and
        // footer.
        waitFor(() -> rows(list) == 10);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(text(row(list, 0)).contains("云织"));
    }
}
