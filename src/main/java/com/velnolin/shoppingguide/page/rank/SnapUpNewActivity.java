/*
 * Hosts the snap-up screen: a title bar with a back button, a tab strip inflated into a container,
 * and a view pager. A SnapUpNewPresenterImpl reads these through the SnapUpNewView getters. The
 * activity also keeps the floating-button views in static fields, filled in onCreate and cleared
 * in onDestroy. SnapUpListFragment reaches them through the static getters without holding a
 * reference to this activity.
 */
package com.velnolin.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.rank.presenter.SnapUpNewPresenter;
import com.velnolin.shoppingguide.page.rank.presenter.SnapUpNewPresenterImpl;
import com.velnolin.shoppingguide.ui.activity.base.BaseFgActivity;
import com.velnolin.shoppingguide.ui.widget.HackyViewPager;
import com.velnolin.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

public class SnapUpNewActivity extends BaseFgActivity implements SnapUpNewView {

    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;

    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;

    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;

    @Bind(R.id.tab)
    FrameLayout tab;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    private CustomTabLayout tabLayout;

    public HackyViewPager viewPager;

    private SnapUpNewPresenter presenter;

    /**
     * initView replaces this with the intent_title extra, which sets it to null if that extra is
     * absent.
     */
    private String title = "Title";

    /**
     * These are static, so all instances share one set of floating views. A second instance's
     * onCreate overwrites them, and any instance's onDestroy clears them.
     */
    private static TextView currentNumText;
    private static TextView totalNumText;

    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private static RelativeLayout floatButtonLayout;

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The tab strip is inflated with attachToRoot false and then added explicitly. After that,
        // the CustomTabLayout is looked up inside the tab container.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSize(15, 15);
        title = intent.getStringExtra("intent_title");
        presenter.initData();
        linear_snap_up_back.setOnClickListener(this);
        initNetSettingListener();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpNewPresenterImpl(this);
    }

    @Override
    protected void initBeforeView() {

    }

    @Override
    public void onClick(View v) {
        // Only the back container is handled, and it closes the activity. Other ids fall through
        // with no effect.
        switch (v.getId()) {
            case R.id.linear_snap_up_back:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate returns. viewPager is public and is also returned
        // by getViewPager. The five floating views go into the static fields.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the statics drops the references to this activity's views once it is destroyed.
        // It also makes the fragment's floating-view getters return null.
        currentNumText = null;
        totalNumText = null;
        floatNumLayout = null;
        floatToTopLayout = null;
        floatButtonLayout = null;
    }

    @Override
    protected void onResume() {
        // After the base resume, records a page view with an empty page name on every resume.
        super.onResume();
        //页面统计
        StatisticsUtil.recordPageView(getApplicationContext(), "");
    }

    @Override
    protected void initData() {

    }

    public void initNetSettingListener() {
        // The settings link opens the system network settings through IntentHelper, with this
        // activity as the starting context.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(SnapUpNewActivity.this);
            }
        });

    }

    public void goBack() {
        finish();
    }
}
