/*
 * Robolectric tests of the index activity against the local test server. One case closes the index
 * after visiting three tabs and checks that their static view fields are released. Another checks
 * that back on the nine tab finishes the index. The other two check that the launcher's extras
 * open the next page: a splash jump opens goods detail and a push bean opens a web page. The
 * started helper builds the index with a launcher intent and returns whatever activity the index
 * started during setup.
 */
package com.velnolin.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;

import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.velnolin.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.velnolin.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The index takes the launcher's extras: the splash ad's jump or a push's data opens its page. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static Intent started(Intent fromLauncher) {
        // setup runs create, start and resume, so any page the index opens from its extras is
        // already recorded when the next line reads it.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, fromLauncher).setup().get();
        return shadowOf(index).getNextStartedActivity();
    }

    @Test
    public void closedTheIndexLetsGoOfItsTabsViews() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("from_type", 0);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, intent).setup();
        // The tabs are built after setup returns, so selecting them must wait until the nine tab
        // is listed.
        AppStart.waitFor(() -> controller.get().indexOfTab(R.string.index_tab_nine) >= 0);
        // Selecting each tab creates its fragment, which sets the static fields checked after
        // destroy.
        AppStart.selectTab(controller.get(), R.string.index_tab_category);
        AppStart.selectTab(controller.get(), R.string.index_tab_ddq);
        AppStart.selectTab(controller.get(), R.string.index_tab_nine);
        // Seeing the field set first makes the null after destroy show a release, not a field that
        // was never set.
        assertNotNull(IndexNineNewFragment.appBarLayout);
        controller.pause().stop().destroy();
        assertNull(IndexDdqNewFragment.getAppBarLayout());
        assertNull(IndexNineNewFragment.appBarLayout);
        // The category fragment's field is private, so it is read by reflection.
        assertNull(ReflectionHelpers.getStaticField(IndexCategoryPro1Fg.class, "viewPager"));
    }

    @Test
    public void backOnATabThatDoesNotTakeItLeavesTheIndex() {
        IndexActivity index = AppStart.openIndex();
        AppStart.selectTab(index, R.string.index_tab_nine);
        // the index's own key handling, then the platform's for the tracked back key
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // FLAG_TRACKING marks the up event as the end of a tracked press, which the platform needs
        // before it handles the key as back.
        index.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent.changeFlags(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK), KeyEvent.FLAG_TRACKING));
        assertTrue(index.isFinishing());
    }

    @Test
    public void theSplashAdsJumpOpensItsGoods() {
        JumpBean jump = new JumpBean();
        jump.setJump_type(8);
        jump.setJump_value("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra("from_type", 1).putExtra("launcher_push_intent_data_bean", jump);
        Intent next = started(intent);
        assertTrue(next.getComponent().getClassName().endsWith("GoodsDetailNewActivity"));
        // The jump's value must arrive as the goods id in the detail page's intent bean.
        assertEquals("1001", ((IntentGoodsDetailBean) next.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void aPushsDataOpensItsPage() {
        IntentDataBean push = new IntentDataBean();
        push.setType(6);
        push.setUrl("http://h5.guide.example/act/1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra("launcher_push_intent_data_bean", push);
        Intent next = started(intent);
        assertTrue(next.getComponent().getClassName().endsWith("WebViewNativeActivity"));
        // The address is checked in the whole intent URI, so the test does not depend on which
        // extra carries it.
        assertTrue(next.toUri(0).contains("h5.guide.example"));
    }
}
