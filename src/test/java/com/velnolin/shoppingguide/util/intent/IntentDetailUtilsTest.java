/*
 * Tests that IntentDetailUtils.openDetail routes by goods type. Type 2 with no coupon gets its
 * link from TestServer and opens the web page. Types 0 and 1 open the goods detail page directly,
 * carrying an origin that depends on the type.
 */
package com.velnolin.shoppingguide.util.intent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.velnolin.shoppingguide.page.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentDetailUtilsTest {

    private Activity from;

    @Before
    public void setUp() throws Exception {
        // Started before each test because the type-2 path asks the server for the link.
        TestServer.start();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every bean shares the same ids, so the goods type is the only input that changes between
     * cases.
     */
    private static IntentGoodsDetailBean goods(int type) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId("1001");
        bean.setTbGoodsId("600001001");
        bean.setGoodsType(type);
        return bean;
    }

    @Test
    public void taobaoGoodsWithoutCouponOpenTheirLinkFromTheServer() {
        IntentDetailUtils.openDetail(from, goods(2));
        // The type-2 page starts only after the server answers, so the test waits until some
        // activity has been started.
        AppStart.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The address expected here is the link the server's data holds for Taobao id 600001001.
        assertEquals("http://item.guide.example/item/600001001", web.getStringExtra("intent_webview_address"));
    }

    @Test
    public void goodsTypesZeroAndOneOpenTheDetailPageWithTheirOrigin() {
        // The array is indexed by goods type: type 0 expects an empty origin and type 1 expects
        // "mm".
        String[] origins = {"", "mm"};
        for (int type = 0; type < 2; type++) {
            IntentDetailUtils.openDetail(from, goods(type));
            // There is no wait here, so these types are expected to start the detail page
            // synchronously inside openDetail.
            Intent detail = shadowOf(from).getNextStartedActivity();
            assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(origins[type], ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getOrigin());
        }
    }
}
