package com.velnolin.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;
import com.velnolin.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.velnolin.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.velnolin.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.velnolin.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.velnolin.shoppingguide.page.index.category2.IndexCategoryPro2Fg;
import com.velnolin.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.velnolin.shoppingguide.page.index.favorite.IndexCollectFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

/**
 * The index: the screen the launcher opens. Hosts the index fragments as tabs over a bottom tab
 * bar, takes the launcher's extras, forwards new intents and the back key to the tab fragments.
 */
public class IndexActivity extends AppCompatActivity {

    /**
     * Extra keys the launcher puts in the start intent; they are read once, in onCreate.
     */
    public static final String EXTRA_FROM_TYPE = "from_type";
    public static final String EXTRA_LAUNCHER_DATA = "launcher_push_intent_data_bean";

    /** How a tab fragment takes the key the host got; true = consumed. */
    public interface KeyHandler {
        boolean onKey(int keyCode, KeyEvent event);
    }

    /** One index tab: its title, how its fragment is made, gets new intents and the back key. */
    public static class Tab {
        /**
         * String resource of the tab's label. It is also the key indexOfTab matches, so titles
         * should differ.
         */
        final int title;
        final Supplier<Fragment> create;
        /**
         * May be null: that tab then gets no new intents, or no say over the back key.
         */
        final BiConsumer<Fragment, Intent> newIntent;
        final KeyHandler backKey;

        public Tab(int title, Supplier<Fragment> create, BiConsumer<Fragment, Intent> newIntent, KeyHandler backKey) {
            this.title = title;
            this.create = create;
            this.newIntent = newIntent;
            this.backKey = backKey;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Indexed by tab position and filled in instantiateItem. A slot stays null until its page has
     * been made.
     */
    private Fragment[] fragments;
    private ViewPager pager;
    private LinearLayout tabBar;
    private int fromType;
    private Serializable launcherData;

    /**
     * The index tabs, in the order they show: each with its title, how its fragment is made, how
     * it takes a new intent and what it does with the back key.
     */
    protected void addTabs(List<Tab> tabs) {
        // Tab order here is both the pager order and the bar order. Each newIntent lambda casts to
        // the class its create supplier makes, so the two must stay paired. The back-key handlers
        // are static methods and receive no fragment.
        tabs.add(new Tab(R.string.index_tab_home, () -> IndexHomeNewFragment.newInstance("home"),
                (f, i) -> ((IndexHomeNewFragment) f).onNewIntent(i), IndexHomeNewFragment::handleBackKey));
        tabs.add(new Tab(R.string.index_tab_category, () -> new IndexCategoryPro1Fg(), (f, i) -> ((IndexCategoryPro1Fg) f).onNewIntent(i), null));
        tabs.add(new Tab(R.string.index_tab_category_new, () -> new IndexCategoryPro2Fg(), null, null));
        tabs.add(new Tab(R.string.index_tab_ddq, () -> IndexDdqNewFragment.newInstance("ddq"), (f, i) -> ((IndexDdqNewFragment) f).onNewIntent(i), IndexDdqNewFragment::isNotBackKey));
        tabs.add(new Tab(R.string.index_tab_nine, () -> IndexNineNewFragment.newInstance("nine"), (f, i) -> ((IndexNineNewFragment) f).onNewIntent(i), IndexNineNewFragment::shouldInterceptKey));
        tabs.add(new Tab(R.string.index_tab_favorite, () -> IndexCollectFragment.newInstance("favorite"), (f, i) -> ((IndexCollectFragment) f).onNewIntent(i), null));
        tabs.add(new Tab(R.string.index_tab_personal, () -> IndexPersonalCenterFragment.newInstance("personal"),
                (f, i) -> ((IndexPersonalCenterFragment) f).onNewIntent(i), IndexPersonalCenterFragment::isNotBackKey));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        fromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, 0);
        launcherData = getIntent().getSerializableExtra(EXTRA_LAUNCHER_DATA);
        // Tabs must be added before the fragment array is sized and the pager is given its
        // adapter.
        addTabs(tabs);
        fragments = new Fragment[tabs.size()];
        pager = (ViewPager) findViewById(R.id.index_pager);
        tabBar = (LinearLayout) findViewById(R.id.index_tab_bar);
        // A limit of at least the tab count keeps every made page attached. With 7 tabs the limit
        // is 7, and with none it stays at 1.
        pager.setOffscreenPageLimit(Math.max(1, tabs.size()));
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the FragmentManager has no fragment for this position. After a
                // restore the saved fragment comes back without this call.
                return tabs.get(position).create.get();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment f = (Fragment) super.instantiateItem(container, position);
                // Recorded here rather than in getItem, so restored fragments are captured too.
                fragments[position] = f;
                return f;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        // Keeps the bar marks in step when the user swipes between pages.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshViews();
            }
        });
        // The bar is built before any launcher jump is dispatched.
        refreshData();
        // the launcher's jump: the splash ad's (from_type 1) or a push's
        if (fromType == 1 && launcherData instanceof JumpBean) {
            // from_type 1 with any other data falls through to the push branch below. With data of
            // neither type, nothing is dispatched.
            GlobalIntentDispatcher.jumpFromBean((JumpBean) launcherData, "", this);
        } else if (launcherData instanceof IntentDataBean) {
            GlobalIntentDispatcher.dispatch((IntentDataBean) launcherData, this);
        }
    }

    /** The int the launcher passed as from_type (0 = plain start, 1 = from the splash ad). */
    public int getFromType() {
        return fromType;
    }

    /** What the launcher passed as launcher_push_intent_data_bean (push data or the ad's jump). */
    public Serializable getLauncherData() {
        return launcherData;
    }

    /** Builds the tab bar again from the tabs. */
    public void refreshData() {
        // Clears the old tab views so repeated calls don't double the bar.
        tabBar.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(this);
            tab.setText(tabs.get(i).title);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        refreshViews();
    }

    /** Marks the current tab in the tab bar. */
    public void refreshViews() {
        int current = pager.getCurrentItem();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tab = (TextView) tabBar.getChildAt(i);
            tab.setSelected(i == current);
            tab.setTextColor(ContextCompat.getColor(this, i == current ? R.color.index_tab_selected : R.color.index_tab_normal));
        }
    }

    public void selectTab(int position) {
        // False means the page changes without a smooth scroll. The explicit refresh also covers
        // re-selecting the current tab, where onPageSelected does not fire.
        pager.setCurrentItem(position, false);
        refreshViews();
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** The position of the tab with this title (R.string.index_tab_...), -1 if it has none. */
    public int indexOfTab(int title) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).title == title) {
                return i;
            }
        }
        return -1;
    }

    public int getCurrentTab() {
        return pager.getCurrentItem();
    }

    /** The fragment of a tab, once made (null before). */
    public Fragment getTabFragment(int position) {
        // Position must be 0 to getTabCount() - 1; there is no range check.
        return fragments[position];
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see this intent. fromType and launcherData keep the values read in
        // onCreate.
        setIntent(intent);
        for (int i = 0; i < tabs.size(); i++) {
            if (fragments[i] != null && tabs.get(i).newIntent != null) {
                tabs.get(i).newIntent.accept(fragments[i], intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current tab gets the back key first; true stops the activity's default handling. The
        // empty check keeps tabs.get from failing when there are no tabs.
        if (keyCode == KeyEvent.KEYCODE_BACK && !tabs.isEmpty()) {
            Tab tab = tabs.get(pager.getCurrentItem());
            // The handler is asked only once that tab's fragment exists.
            if (tab.backKey != null && fragments[pager.getCurrentItem()] != null && tab.backKey.onKey(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
