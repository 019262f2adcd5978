/*
 * End-to-end check of buying before Taobao authorisation. It saves a logged-in user, opens goods
 * 1006 through openDetail, and builds the detail page from that intent. It then taps the coupon
 * buy button and confirms the prompt. Finally it expects the authorisation web page, with the
 * user's id in its address.
 */
package com.velnolin.shoppingguide.util.intent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.db.User_Info;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.velnolin.shoppingguide.page.web.WebViewTbAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaobaoOpenerTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Collects Buttons depth-first in child order, so the list follows the dialog's view tree and
     * the last entry is the last button in that tree.
     */
    private static void buttons(View v, List<Button> out) {
        if (v instanceof Button) {
            out.add((Button) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                buttons(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void buyingBeforeTaobaoAuthorisationLeadsToTheAuthorisationPage() {
        User_Info user = new User_Info();
        user.setU_id("u7");
        user.setLogin(true);
        // The saved, logged-in user is what the app reads at purchase time, and its id u7 ends up
        // in the authorisation address.
        user.save();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId("1006");
        IntentDetailUtils.openDetail(from, bean);
        // The detail activity is built from the very intent openDetail started, so it receives the
        // same extras the app would pass.
        final GoodsDetailNewActivity page = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Waits until the loading view is gone, meaning the server's goods data has been shown,
        // before tapping buy.
        AppStart.waitFor(() -> page.getLoadingView().getVisibility() == View.GONE);

        page.getCouponBuyBtn().performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        List<Button> buttons = new ArrayList<>();
        buttons(prompt.getWindow().getDecorView(), buttons);
        // The test relies on the last button in tree order being the one that continues to
        // authorisation.
        buttons.get(buttons.size() - 1).performClick();
        AppStart.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent auth = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewTbAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("http://auth.guide.example/tb?uid=u7", auth.getStringExtra("intent_webview_address"));
    }
}
