/*
 * Tests GlobalIntentDispatcher.jumpFromBean against each jump type the app uses. Every case builds
 * a JumpBean, dispatches it with the source "home_banner", and inspects the next started intent.
 * Some cases go further and build the target activity to check what it shows, such as the title
 * and loaded address of the web page and the results of the search page.
 */
package com.velnolin.shoppingguide.util.intent.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.brand.BrandActivity;
import com.velnolin.shoppingguide.page.ddq.DdqActivity;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.velnolin.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.velnolin.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;
import com.velnolin.shoppingguide.page.rank.SnapUpNewActivity;
import com.velnolin.shoppingguide.page.search1.GoodsSearchNewActivity;
import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;
import com.velnolin.shoppingguide.page.web.WebViewActivity;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalIntentDispatcherTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets its own fresh activity.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns null when the dispatch starts nothing, which is how the unhandled cases are
     * asserted.
     */
    private Intent jump(int type, String title, String value) {
        JumpBean bean = new JumpBean();
        bean.setJump_type(type);
        bean.setJump_title(title);
        bean.setJump_value(value);
        GlobalIntentDispatcher.jumpFromBean(bean, "home_banner", from);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aWebJumpShowsTheUrlUnderItsTitleWithABackButton() {
        Intent intent = jump(1, "活动", "http://act.guide.example/a1");
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("活动", ((TextView) web.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals("http://act.guide.example/a1", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The back button finishes the web page.
        web.findViewById(R.id.linear_left_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aGoodsJumpOpensTheDetailPageAndACodeWithNoCaseNothing() {
        Intent detail = jump(8, "", "1002");
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) detail.getSerializableExtra("intentBean");
        assertEquals("1002", goods.getId());
        // The source passed to jumpFromBean reaches the detail page as the bean's intentFromStr.
        assertEquals("home_banner", goods.getIntentFromStr());
        // Type 3 starts no activity.
        assertNull(jump(3, "", "x"));
    }

    @Test
    public void listJumpsOpenTheListPagesTheyName() throws Exception {
        // Each row pairs a jump type with the page it should open; types 9, 11 and 15 all open
        // SnapUpNewActivity.
        Object[][] cases = {{99, BrandActivity.class}, {5, NineGatherGoodsListActivity.class}, {7, NineGatherSnapGoodsListActivity.class},
                {9, SnapUpNewActivity.class}, {11, SnapUpNewActivity.class}, {15, SnapUpNewActivity.class}};
        for (Object[] c : cases) {
            Intent intent = jump((Integer) c[0], "9.9包邮", "3");
            assertEquals(((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            // For every list type the jump title travels as intent_title.
            assertEquals("9.9包邮", intent.getStringExtra("intent_title"));
        }
        // For type 5 the jump value becomes intent_tag.
        assertEquals("3", jump(5, "", "3").getStringExtra("intent_tag"));
        // Type 4 opens DdqActivity only for the value DdqList; with "12" it starts nothing.
        assertEquals(DdqActivity.class.getName(), jump(4, "", "DdqList").getComponent().getClassName());
        Intent search = jump(17, "", "连衣裙");
        assertEquals(GoodsSearchNewActivity.class.getName(), search.getComponent().getClassName());
        // The search word reaches the page wrapped in a Goods_Search_Hot_New.
        assertEquals("连衣裙", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        // the page lists the word's results at once
        TestServer.start();
        GoodsSearchNewActivity page = Robolectric.buildActivity(GoodsSearchNewActivity.class, search).setup().get();
        // Waits until the adapter holds more than four results.
        AppStart.waitFor(() -> page.getRecyclerView().getAdapter() != null && page.getRecyclerView().getAdapter().getItemCount() > 4);
        assertEquals("连衣裙", page.getResultCountText().getText().toString());
        assertNull(jump(4, "", "12"));
    }
}
