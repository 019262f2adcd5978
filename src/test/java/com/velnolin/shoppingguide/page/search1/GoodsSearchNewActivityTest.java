/*
 * Tests the goods search page: hot words, suggestions and history, sorting and the coupon filter
 * on a single result page, server paging and sorting on many results, filter words, the grid
 * toggle, the empty and failed cases, and where each result row leads. Pages open either through
 * SearchIntentLauncher with a made-up hint word (open) or from the home tab (openFromHome).
 * search() types a word and taps search, then waits for the shop filter layout to hide, which
 * these tests treat as the end of a load. Rows are told apart by adapter view type, 1004 being
 * goods, and the adapter's last row is a footer.
 */
package com.velnolin.shoppingguide.page.search1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;
import com.velnolin.shoppingguide.model.db.User_Info;
import com.velnolin.shoppingguide.page.brand.BrandDetailActivity;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.velnolin.shoppingguide.page.search1.adapter.RecSearchNewResultListAdapter;
import com.velnolin.shoppingguide.page.search1.widget.SearchOrderByBarView;
import com.velnolin.shoppingguide.page.web.WebViewActivity;
import com.velnolin.shoppingguide.ui.widget.dialog.TipDialog;
import com.velnolin.shoppingguide.util.intent.SearchIntentLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The search page as the home's search bar opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchNewActivityTest {

    /**
     * JUnit runs this before each test, so the server is up before any page opens.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Opens the page as the home's search bar does (SearchIntentLauncher), with its hint (a word with assign 1). */
    static GoodsSearchNewActivity open(String hint) {
        // A bare activity acts as the launcher's caller, so the intent it builds can be taken from
        // its shadow and replayed into the search page.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName(hint);
        word.setDescribe(hint);
        // Act and assign are both 1; assign 1 is what makes the word the page's hint.
        word.setAct(1);
        word.setAssign(1);
        SearchIntentLauncher.startSearch(home, "intent_search_from_normal_start", word);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(GoodsSearchNewActivity.class, intent).setup().get();
    }

    /** Opens the page from the home's search bar, with the hint the home got from the server. */
    static GoodsSearchNewActivity openFromHome() {
        IndexActivity index = AppStart.openIndex();
        IndexHomeNewFragment home = (IndexHomeNewFragment) AppStart.selectTab(index, R.string.index_tab_home);
        // Waits until the home has its recommended search text, so the page opens with the
        // server's hint ("半身裙7" in the tests).
        AppStart.waitFor(() -> home.getSearchRecommendView().length() > 0);
        home.getView().findViewById(R.id.linear_index_home_search_base).performClick();
        return Robolectric.buildActivity(GoodsSearchNewActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
    }

    /** Types the word and taps the search button (from the results: first back to the input, as the term's chip does). */
    static void search(GoodsSearchNewActivity page, String word) {
        // On the results the clear control is visible; tapping it first returns to the input, so
        // the new word starts a fresh search.
        if (page.getClearLayout().getVisibility() == View.VISIBLE) {
            page.getClearLayout().performClick();
        }
        page.getSearchEditText().setText(word);
        // The hint text acts as the search button here.
        page.getHintText().performClick();
        AppStart.waitFor(() -> page.getShopFilterLayout().getVisibility() == View.GONE);
    }

    static RecSearchNewResultListAdapter adapter(GoodsSearchNewActivity page) {
        return (RecSearchNewResultListAdapter) page.getRecyclerView().getAdapter();
    }

    /** The goods rows' ids, in order. */
    static List<String> goodsIds(GoodsSearchNewActivity page) {
        List<String> ids = new ArrayList<>();
        RecSearchNewResultListAdapter a = adapter(page);
        // Stops one short of the count so the footer is never read, and only type 1004 rows add an
        // id.
        for (int i = 0; i < a.getItemCount() - 1; i++) {
            if (a.getItemViewType(i) == 1004) {
                ids.add(a.getItem(i).getGoodsBean().getId());
            }
        }
        return ids;
    }

    /**
     * Returns the first row of the type, or -1 when the adapter has none.
     */
    static int rowOfType(GoodsSearchNewActivity page, int type) {
        for (int i = 0; i < adapter(page).getItemCount(); i++) {
            if (adapter(page).getItemViewType(i) == type) {
                return i;
            }
        }
        return -1;
    }

    static View row(GoodsSearchNewActivity page, int position) {
        RecyclerView recycler = page.getRecyclerView();
        // Scrolls first because a holder exists only for a position that is bound on screen.
        recycler.scrollToPosition(position);
        AppStart.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static SearchOrderByBarView orderBar(GoodsSearchNewActivity page) {
        return (SearchOrderByBarView) page.getLoadingLayout().findViewById(R.id.order_bar_search_new);
    }

    static void call(String route) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/" + route).openConnection();
        // The response code is read only to make the request happen; its value is not checked.
        c.getResponseCode();
        c.disconnect();
    }

    @Test
    public void hotWordsSuggestionsSearchAndHistory() {
        GoodsSearchNewActivity page = openFromHome();
        assertEquals("半身裙7", page.getSearchEditText().getHint().toString());
        // the five best sellers' words, less the one the home uses as the hint (assign 1)
        AppStart.waitFor(() -> page.getHistoryTagLayout().getChildCount() == 4);
        assertEquals(View.GONE, page.getSearchHistoryLayout().getVisibility());

        // typing suggests words; a tap on one searches it and keeps it in the history
        page.getSearchEditText().setText("连衣");
        // Typing alone shows the suggestion list without searching.
        AppStart.waitFor(() -> page.getEmptyLayout().getVisibility() == View.VISIBLE);
        ListView words = page.getResultListView();
        assertEquals("女装连衣裙", ((TextView) words.getAdapter().getView(0, null, words)
                .findViewById(R.id.item_list_search_word_complete)).getText().toString());
        words.getAdapter().getView(0, null, words).findViewById(R.id.linear_search_word_complete_base).performClick();
        AppStart.waitFor(() -> page.getShopFilterLayout().getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, page.getCategoryLayout().getVisibility());
        // The chosen word becomes the result label, and this single result page holds four goods.
        assertEquals("女装连衣裙", page.getResultCountText().getText().toString());
        assertEquals(4, goodsIds(page).size());

        // clearing the term goes back to the input with the history; clearing the history empties it
        page.getClearLayout().performClick();
        assertEquals(View.VISIBLE, page.getCategoryLayout().getVisibility());
        assertEquals(View.VISIBLE, page.getSearchHistoryLayout().getVisibility());
        // The history now has one entry, the word just searched; the filter layout's tap clears it
        // and hides the history.
        assertEquals(1, page.getFilterTagLayout().getChildCount());
        page.getFilterLayout().performClick();
        assertEquals(View.GONE, page.getSearchHistoryLayout().getVisibility());
    }

    @Test
    public void oneResultPageIsSortedAndCouponFilteredOnThePage() {
        GoodsSearchNewActivity page = open("半身裙7");
        search(page, "连衣裙");
        // The server's default order; no paging happens because all four fit on one page.
        assertEquals(List.of("1001", "1005", "9001", "9002"), goodsIds(page));
        SearchOrderByBarView bar = orderBar(page);
        View couponTab = bar.getChildAt(3);
        assertEquals(View.VISIBLE, couponTab.getVisibility());

        // Tab 2 sorts on the page with no reload: one tap gives 9001 first, a second reverses to
        // 9002 first; the coupon tab then keeps only 1005 and 1001 in the current order, and tab 1
        // reorders those two.
        bar.getChildAt(2).performClick();
        assertEquals(List.of("9001", "1001", "1005", "9002"), goodsIds(page));
        bar.getChildAt(2).performClick();
        assertEquals(List.of("9002", "1005", "1001", "9001"), goodsIds(page));
        couponTab.performClick();
        assertEquals(List.of("1005", "1001"), goodsIds(page));
        bar.getChildAt(1).performClick();
        assertEquals(List.of("1001", "1005"), goodsIds(page));
    }

    @Test
    public void manyResultsPageAndSortThroughTheServer() {
        GoodsSearchNewActivity page = open("半身裙7");
        search(page, "款");
        // an activity-filter row, 14 goods, the filter-words row, 6 more goods, the footer
        assertEquals(0, rowOfType(page, 1001));
        // Row 0 is the activity filter and goods fill rows 1 to 14, so the filter-words row lands
        // at 15; 14 + 6 gives the 20 goods of the first page.
        assertEquals(15, rowOfType(page, 1003));
        assertEquals(20, goodsIds(page).size());

        RecyclerView recycler = page.getRecyclerView();
        // Scrolling to the footer loads page two (40 goods); a second scroll loads the last two
        // (42).
        recycler.smoothScrollToPosition(adapter(page).getItemCount() - 1);
        AppStart.waitFor(() -> goodsIds(page).size() == 40);
        recycler.smoothScrollToPosition(adapter(page).getItemCount() - 1);
        AppStart.waitFor(() -> goodsIds(page).size() == 42);
        // down the list, the count bar shows; its top button brings the first row back
        assertEquals(View.VISIBLE, page.getNoResultLayout().getVisibility());
        // The count text equals the adapter's item count less one.
        assertEquals(String.valueOf(adapter(page).getItemCount() - 1), page.getSortSalesText().getText().toString());
        page.getFooterLayout().performClick();
        AppStart.waitFor(() -> ((android.support.v7.widget.LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition() == 0);

        // a new order is fetched from the first page again, the best seller first
        orderBar(page).getChildAt(1).performClick();
        // Waits for both the end of the load and a count of 20, because the old 42 stay until the
        // first page replaces them; goods 1007 then leads.
        AppStart.waitFor(() -> page.getShopFilterLayout().getVisibility() == View.GONE && goodsIds(page).size() == 20);
        assertEquals("1007", goodsIds(page).get(0));

        // the Tmall-only activity filter
        row(page, 0).performClick();
        // Position 1 holds the first goods after the filter row, and its is_tmall flag must be 1.
        AppStart.waitFor(() -> page.getShopFilterLayout().getVisibility() == View.GONE && goodsIds(page).size() == 20
                && adapter(page).getItem(1).getGoodsBean().getIs_tmall() == 1);
    }

    @Test
    public void filterWordNarrowsTheSearchAndGridToggles() {
        GoodsSearchNewActivity page = open("半身裙7");
        search(page, "款");
        View words = row(page, rowOfType(page, 1003));
        ((ViewGroup) words.findViewById(R.id.flow_search_new_filter_words)).getChildAt(0).performClick();
        // The first filter word narrows the search to five goods and becomes the result label.
        AppStart.waitFor(() -> page.getShopFilterLayout().getVisibility() == View.GONE && goodsIds(page).size() == 5);
        assertEquals("款1", page.getResultCountText().getText().toString());

        // The toggle starts checked; tapping the word-complete layout unchecks it, after which a
        // goods row spans one column of the grid.
        assertTrue(page.getToggleButton().isChecked());
        page.getWordCompleteLayout().performClick();
        assertEquals(false, page.getToggleButton().isChecked());
        android.support.v7.widget.GridLayoutManager grid = (android.support.v7.widget.GridLayoutManager) page.getRecyclerView().getLayoutManager();
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(rowOfType(page, 1004)));
    }

    @Test
    public void emptyBoxSearchesTheHintElseWaitsForInput() {
        GoodsSearchNewActivity page = open("半身裙7");
        // An empty box with a hint searches the hint, returning the single goods 1007.
        page.getHintText().performClick();
        AppStart.waitFor(() -> page.getShopFilterLayout().getVisibility() == View.GONE);
        assertEquals(List.of("1007"), goodsIds(page));

        GoodsSearchNewActivity plain = open("");
        // With no hint the tap searches nothing, so the page stays on the input and the result
        // header stays hidden.
        plain.getHintText().performClick();
        assertEquals(View.VISIBLE, plain.getCategoryLayout().getVisibility());
        assertEquals(View.GONE, plain.getResultHeaderLayout().getVisibility());
    }

    @Test
    public void noResultsShowRecommendedGoods() {
        GoodsSearchNewActivity page = open("半身裙7");
        search(page, "沙发");
        // No goods come back, so the page adds a type 1005 row whose inner recommendation list
        // holds eight goods.
        AppStart.waitFor(() -> rowOfType(page, 1005) >= 0);
        assertEquals(0, goodsIds(page).size());
        RecyclerView recommend = (RecyclerView) row(page, rowOfType(page, 1005)).findViewById(R.id.recycler_search_new_recommend);
        assertEquals(8, recommend.getAdapter().getItemCount());
    }

    @Test
    public void failedSearchShowsRetryThatSearchesAgain() throws Exception {
        GoodsSearchNewActivity page = open("半身裙7");
        // The next search fails and the coupon filter layout shows; the retry searches again,
        // yields four goods and hides that layout.
        call("search-outage");
        search(page, "连衣裙");
        assertEquals(View.VISIBLE, page.getCouponFilterLayout().getVisibility());
        page.getRetryView().performClick();
        AppStart.waitFor(() -> page.getShopFilterLayout().getVisibility() == View.GONE && goodsIds(page).size() == 4);
        assertEquals(View.GONE, page.getCouponFilterLayout().getVisibility());
    }

    @Test
    public void resultsOpenTheDetailTheTaobaoPageOrTheBrand() {
        GoodsSearchNewActivity page = openFromHome();
        search(page, "云织");
        // the brand's row (after the Tmall filter), then its goods
        assertEquals(1, rowOfType(page, 1002));
        row(page, 1).performClick();
        Intent brand = shadowOf(page).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("1", brand.getStringExtra("intent_param"));

        int coupon = rowOfType(page, 1004);
        // The first goods row opens the detail page carrying its own id and from-type 20011.
        String id = adapter(page).getItem(coupon).getGoodsBean().getId();
        row(page, coupon).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) detail.getSerializableExtra("intentBean");
        assertEquals(id, bean.getId());
        assertEquals(20011, bean.getFromType());

        // a goods without a coupon asks for the login first; signed in and authorised, it opens on Taobao
        search(page, "口红小样");
        row(page, rowOfType(page, 1004)).performClick();
        // Without a session the tap shows a tip dialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        // Saving a logged-in user and setting authorisation lets the same tap open the item's web
        // page.
        User_Info user = new User_Info();
        user.setU_id("u8");
        user.setLogin(true);
        user.save();
        AppPrefs.setTbAuth(1);
        row(page, rowOfType(page, 1004)).performClick();
        AppStart.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent taobao = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), taobao.getComponent().getClassName());
        assertEquals("http://item.guide.example/item/700009003", taobao.getStringExtra("intent_webview_address"));
    }
}
