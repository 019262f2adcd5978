/*
 * Drives BrandActivity under Robolectric. It checks the tab pager, the pick and category lists,
 * the brand cards' clicks, choosing the tab from push data, the background layer's scrolling, and
 * the failure and retry paths. open builds and starts the activity. openLoaded also waits until
 * the pager has an adapter, and tab moves to one page and waits for its list. Views and texts are
 * read through the BrandPages helpers, and outage makes the next brand reply fail so the error
 * paths can be reached.
 */
package com.velnolin.shoppingguide.page.brand;

import static com.velnolin.shoppingguide.AppStart.waitFor;
import static com.velnolin.shoppingguide.page.brand.BrandPages.list;
import static com.velnolin.shoppingguide.page.brand.BrandPages.nextStarted;
import static com.velnolin.shoppingguide.page.brand.BrandPages.outage;
import static com.velnolin.shoppingguide.page.brand.BrandPages.page;
import static com.velnolin.shoppingguide.page.brand.BrandPages.pager;
import static com.velnolin.shoppingguide.page.brand.BrandPages.row;
import static com.velnolin.shoppingguide.page.brand.BrandPages.rows;
import static com.velnolin.shoppingguide.page.brand.BrandPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before every test, so each activity's requests get replies. The
        // counts and names asserted below are the ones those replies lead to.
        TestServer.start();
    }

    /** Opens the brand list as the home's brand-sale module does (no extras), or with an intent. */
    private static BrandActivity open(Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class);
        }
        // setup() takes the activity through create, start and resume, so its first load has begun
        // by the time it is returned.
        return Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
    }

    private static BrandActivity openLoaded(Intent intent) {
        BrandActivity activity = open(intent);
        // The pager gets an adapter only once the page data has loaded, as the failure test shows.
        // Waiting here lets every test start from a filled pager.
        waitFor(() -> pager(activity).getAdapter() != null);
        return activity;
    }

    /** Shows the tab and waits for its list. */
    private static RecyclerView tab(BrandActivity activity, int position) {
        // Switching without smooth scrolling changes the current item at once. The polling below
        // then only has to wait for the fragment's view and its rows.
        pager(activity).setCurrentItem(position, false);
        waitFor(() -> page(activity, position).getView() != null && rows(list(page(activity, position).getView())) > 1);
        return list(page(activity, position).getView());
    }

    @Test
    public void showsThePickTabAndOneTabPerBrandCategory() {
        BrandActivity activity = openLoaded(null);
        ViewPager pager = pager(activity);
        // The count is the pick tab plus one tab per brand category, 1 + 3 = 4, which the titles
        // below list in order.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("精选|服饰|美食|家居美妆", pager.getAdapter().getPageTitle(0) + "|" + pager.getAdapter().getPageTitle(1)
                + "|" + pager.getAdapter().getPageTitle(2) + "|" + pager.getAdapter().getPageTitle(3));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page(activity, 0) instanceof BrandPickListFragment);
        assertTrue(page(activity, 1) instanceof BrandCategoryListFragment);
    }

    @Test
    public void pickTabShowsTwoTitledSectionsOfBrandCards() {
        RecyclerView list = tab(openLoaded(null), 0);
        assertEquals(8, rows(list)); // title, 2 recommended brands, title, 3 hot brands, footer
        assertTrue(text(row(list, 0)).contains("品牌推荐|大牌好物 每日精选"));
        assertTrue(text(row(list, 1)).contains("云织"));
        assertTrue(text(row(list, 3)).contains("热卖品牌|销量领先 领券直降"));
        assertTrue(text(row(list, 6)).contains("素野"));
        // Position 4 is the first hot brand: title, two recommended brands, title, then hot
        // brands. Its view type 3 is the same type that category tabs use for their cards.
        assertEquals(3, list.getAdapter().getItemViewType(4));
    }

    @Test
    public void categoryTabListsItsBrandsAsHotSaleCards() {
        RecyclerView list = tab(openLoaded(null), 3);
        assertEquals(3, rows(list)); // 拾光, 素野, footer
        assertEquals(3, list.getAdapter().getItemViewType(0));
        assertTrue(text(row(list, 0)).contains("拾光"));
        assertTrue(text(row(list, 1)).contains("素野"));
    }

    @Test
    public void brandCardShowsItsFiguresAndOpensBrandDetailAndGoods() {
        BrandActivity activity = openLoaded(null);
        View card = row(tab(activity, 1), 0);
        // text joins every visible TextView with "|" in view order. So this checks both the
        // figures and their order: name, label, sold count, coupon and discount.
        assertTrue(text(card).contains("云织|旗舰|已售88920件|领券最高立减30|单品低至8.2折"));
        // The goods banner's first child is the pager that pages through the brand's goods.
        ViewPager goodsPages = (ViewPager) ((ViewGroup) card.findViewById(R.id.banner_brand_sale_goods)).getChildAt(0);
        assertEquals(3, goodsPages.getAdapter().getCount()); // 8 goods, 3 a page

        card.findViewById(R.id.linear_brand_hot_info_base).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(BrandDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The brand's id travels as the "intent_param" extra, the same extra
        // BrandDetailActivityTest sets to open a brand.
        assertEquals("1", detail.getStringExtra("intent_param"));

        ((View) goodsPages.findViewById(R.id.tv_brand_hot_goods_name).getParent()).performClick();
        assertEquals(GoodsDetailNewActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void opensOnTheTabThePushDataNames() {
        IntentDataBean push = new IntentDataBean();
        // sub_column carries the category to show. Here 13 lands on index 3, as 11 lands on index
        // 1 in the jump test.
        push.setType(99);
        push.setSub_column("13");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class);
        intent.putExtra("intentBean", push);
        BrandActivity activity = openLoaded(intent);
        assertEquals(3, pager(activity).getCurrentItem());
        // openLoaded waits only for the pager's adapter. The chosen page's list is polled
        // separately before its rows are read.
        waitFor(() -> page(activity, 3).getView() != null && rows(list(page(activity, 3).getView())) > 1);
        assertTrue(text(row(list(page(activity, 3).getView()), 0)).contains("拾光"));
    }

    @Test
    public void recommendCardJumpOpensTheBrandListOnItsCategory() {
        BrandActivity activity = openLoaded(null);
        // Row 1 is the first recommended brand. Clicking its info area starts BrandActivity again,
        // carrying that brand's category.
        row(tab(activity, 0), 1).findViewById(R.id.linear_brand_recommend_info_base).performClick();
        Intent jump = nextStarted(activity);
        assertEquals(BrandActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("11", ((IntentDataBean) jump.getSerializableExtra("intentBean")).getSub_column());
        // Opening the captured jump intent completes the round trip: sub_column 11 selects index
        // 1.
        assertEquals(1, pager(openLoaded(jump)).getCurrentItem());
    }

    @Test
    public void backgroundLayerScrollsWithTheList() {
        BrandActivity activity = openLoaded(null);
        RecyclerView list = tab(activity, 0);
        RecyclerView background = (RecyclerView) page(activity, 0).getView().findViewById(R.id.recycler_brand_bac);
        // drag moves 300 px and returns the summed scroll distance. Requiring more than 100 shows
        // the list really moved before the background offset is compared.
        int scrolled = BrandPages.drag(list, 300);
        assertTrue(scrolled > 100);
        assertEquals(scrolled, background.computeVerticalScrollOffset());
    }

    @Test
    public void aFailedLoadShowsRetryAndNetworkSettings() throws Exception {
        // The outage is set up before opening, so the activity's first brand request is the one
        // that fails.
        outage();
        BrandActivity activity = open(null);
        View error = activity.findViewById(R.id.linear_net_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.tv_net_error_go_net_setting).performClick();
        // The network-settings link starts the system wireless settings screen.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted(activity).getAction());

        // Each outage fails only one reply, so this retry gets a normal reply and the pager fills
        // with all four tabs.
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> pager(activity).getAdapter() != null);
        assertEquals(4, pager(activity).getAdapter().getCount());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheCategoryTab() throws Exception {
        BrandActivity activity = openLoaded(null);
        RecyclerView list = tab(activity, 2);
        BrandCategoryListFragment category = (BrandCategoryListFragment) page(activity, 2);
        // The outage comes after the tab loaded, so only the refresh's request fails.
        outage();
        // Starting a refresh on the category's swipe layout makes the tab load again, which hits
        // the prepared failure.
        category.getSwipeLayout().setRefreshing(true);
        View error = category.getView().findViewById(R.id.linear_net_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        category.getView().findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> error.getVisibility() == View.GONE);
        // The same list object is read after the retry, now holding the reloaded rows of this
        // category, which start with 禾本.
        assertTrue(text(row(list, 0)).contains("禾本"));
    }
}
