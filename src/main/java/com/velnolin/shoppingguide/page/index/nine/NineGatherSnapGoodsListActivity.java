/*
 * Shows a titled goods list with pull-to-refresh, a floating counter, a back-to-top control, and
 * loading and network-error panels. The base activity's hooks pick the layout, build a
 * NineGatherSnapGoodsPresenterImpl with this activity as its view, read the title from the intent
 * and attach listeners. Loading starts only while the list has no adapter. The presenter drives
 * the screen through the getters below, which hand out the views bound from the layout, and a pull
 * on the refresh layout asks it for data again.
 */
package com.velnolin.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.nine.presenter.NineGatherPresenter;
import com.velnolin.shoppingguide.page.index.nine.presenter.NineGatherSnapGoodsPresenterImpl;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.util.intent.IntentHelper;

public class NineGatherSnapGoodsListActivity extends BaseActivity implements OnRefreshListener,
        NineGatherSnapGoodsView {

    /**
     * Bound to the left back area; clicks on it reach onClick, which finishes the activity.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.swipe_target)
    RecyclerView                       recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout                  mSwipeToLoadLayout;
    @Bind(R.id.tv_goods_list_title)
    TextView                           tvGoodsListTitle;
    @Bind(R.id.relative_float_btn)
    RelativeLayout                     relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout                       linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView                           tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView                           tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout                       linearFloatBtnToTop;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout                       linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button                             btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout                       linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView                         tvLoadingMessage;
    /**
     * Placeholder only; initView replaces it with the "intent_title" extra before it is shown.
     */
    private String                   title           = "Title";
    private NineGatherPresenter presenter;

    @Override
    protected void initBeforeView() {
        // Prefixes the "intent_tag" extra with an underscore; when the extra is absent, string
        // concatenation gives "_null".
        tag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override

    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override

    public void initPresenter() {
        presenter = new NineGatherSnapGoodsPresenterImpl(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the click listener, so back clicks end up in onClick.
        linearRightBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        bindNetSettingClick();
    }

    @Override

    protected void initData() {
        // 列表尚未设置适配器时才初始化并加载
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initList();
            // The first load passes 70002 while a pull-to-refresh passes 70001, so the presenter
            // can tell the two requests apart.
            presenter.loadData(70002);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    /**
     * Each getter returns a field set by the view binder, so the result is null before binding and
     * after unbinding.
     */
    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    /**
     * Hands the presenter this activity wherever it needs an Activity, without it depending on the
     * concrete class.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }
    public void bindNetSettingClick() {

        // The anonymous listener holds a reference to this activity and passes it to IntentHelper
        // on each click.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.openNetSetting(NineGatherSnapGoodsListActivity.this);
            }
        });

    }

}
