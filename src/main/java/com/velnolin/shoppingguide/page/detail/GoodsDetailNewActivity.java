/*
 * Hosts the goods detail screen and hands its logic to GoodsDetailPresenter. onCreate wires the
 * back, share and more buttons, then asks the presenter to set up its data. The start, resume and
 * pause callbacks are relayed to the presenter. The rest of the class implements GoodsDetailView:
 * each getter looks up its view by id on every call, so the presenter can style tabs, title bar
 * and bottom bar without holding view references. Work the presenter adds to the shared
 * CompositeSubscription is unsubscribed when the activity is destroyed.
 */
package com.velnolin.shoppingguide.page.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.detail.presenter.DetailPresenter;
import com.velnolin.shoppingguide.page.detail.presenter.GoodsDetailPresenter;

import rx.subscriptions.CompositeSubscription;

/**
 * Goods detail page, started by IntentDetailUtils with the IntentGoodsDetailBean extra "intentBean";
 * GoodsDetailPresenter loads and shows the goods.
 */
public class GoodsDetailNewActivity extends AppCompatActivity implements GoodsDetailView, View.OnClickListener {

    /**
     * This container is shared with the presenter through getCompositeSubscription. Because the
     * field is final, every subscription added ends up in the one container that onDestroy
     * unsubscribes.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private DetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_goods_detail_new);
        findViewById(R.id.relative_goods_detail_back).setOnClickListener(this);
        findViewById(R.id.relative_goods_detail_share).setOnClickListener(this);
        // The more button is reached through getMoreAnchor, the same view the presenter reads.
        // onClick recognises it by the relative_goods_detail_more id.
        getMoreAnchor().setOnClickListener(this);
        // The presenter is created only after the layout and click listeners exist, so every
        // getter can find its view when the presenter calls it.
        presenter = new GoodsDetailPresenter(this);
        presenter.setBaseData();
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id, and ids other than these three are ignored.
        int id = v.getId();
        if (id == R.id.relative_goods_detail_back) {
            finish();
        } else if (id == R.id.relative_goods_detail_share) {
            presenter.shareGoods();
        } else if (id == R.id.relative_goods_detail_more) {
            presenter.showMorePopup();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onPageStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onPageResume();
    }

    @Override
    protected void onPause() {
        // The presenter is told before super.onPause runs. This is the reverse of onStart and
        // onResume, where super runs first.
        presenter.onPagePause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops pending results from reaching the views of a
        // finishing activity. An RxJava CompositeSubscription also unsubscribes anything added
        // after this point straight away.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter reach the hosting activity through the view interface alone.
        return this;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return subscriptions;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Like the other getters, this runs findViewById on every call instead of caching. A
        // missing id returns null, and a view of the wrong type makes the cast throw
        // ClassCastException.
        return (RecyclerView) findViewById(R.id.recycler_goods_detail);
    }

    @Override
    public View getTitleBar() {
        return findViewById(R.id.linear_goods_detail_title_bar);
    }

    @Override
    public View getTitleBarContent() {
        return findViewById(R.id.linear_goods_detail_title_content);
    }

    @Override
    public View getTabAll() {
        return findViewById(R.id.linear_goods_detail_tab_all);
    }

    @Override
    public View getTabDetailPics() {
        return findViewById(R.id.linear_goods_detail_tab_pics);
    }

    @Override
    public View getTabRecommend() {
        return findViewById(R.id.linear_goods_detail_tab_recommend);
    }

    @Override
    public View getTabDivider() {
        return findViewById(R.id.v_goods_detail_tab_divider);
    }

    @Override
    public TextView getTabTextAll() {
        return (TextView) findViewById(R.id.tv_goods_detail_tab_all);
    }

    @Override
    public TextView getTabTextPics() {
        return (TextView) findViewById(R.id.tv_goods_detail_tab_pics);
    }

    @Override
    public TextView getTabTextRecommend() {
        return (TextView) findViewById(R.id.tv_goods_detail_tab_recommend);
    }

    @Override
    public View getTabIndicatorAll() {
        return findViewById(R.id.v_goods_detail_tab_all);
    }

    @Override
    public View getTabIndicatorPics() {
        return findViewById(R.id.v_goods_detail_tab_pics);
    }

    @Override
    public View getTabIndicatorRecommend() {
        return findViewById(R.id.v_goods_detail_tab_recommend);
    }

    @Override
    public ImageView getBackIcon() {
        return (ImageView) findViewById(R.id.img_goods_detail_back);
    }

    @Override
    public ImageView getShareIcon() {
        return (ImageView) findViewById(R.id.img_goods_detail_share);
    }

    @Override
    public ImageView getMoreIcon() {
        return (ImageView) findViewById(R.id.img_goods_detail_more);
    }

    @Override
    public View getBackIconBackground() {
        return findViewById(R.id.v_goods_detail_back_bac);
    }

    @Override
    public View getShareIconBackground() {
        return findViewById(R.id.v_goods_detail_share_bac);
    }

    @Override
    public View getMoreIconBackground() {
        return findViewById(R.id.v_goods_detail_more_bac);
    }

    @Override
    public View getMoreAnchor() {
        // This is the view whose listener is set in onCreate, and onClick tests its id to open the
        // more popup.
        return findViewById(R.id.relative_goods_detail_more);
    }

    @Override
    public View getBackToTopBtn() {
        return findViewById(R.id.linear_goods_detail_to_top);
    }

    @Override
    public View getBottomBar() {
        // The bottom bar holds the collect, buy and coupon views returned by the getters below;
        // each of them is looked up from the whole activity, not from this bar.
        return findViewById(R.id.linear_goods_detail_bottom_bar);
    }

    @Override
    public View getCollectLayout() {
        return findViewById(R.id.linear_goods_detail_collect);
    }

    @Override
    public ImageView getCollectIcon() {
        return (ImageView) findViewById(R.id.img_goods_detail_collect);
    }

    @Override
    public TextView getCollectText() {
        return (TextView) findViewById(R.id.tv_goods_detail_collect);
    }

    @Override
    public View getBuyBtn() {
        return findViewById(R.id.linear_goods_detail_buy);
    }

    @Override
    public View getNoCouponBuyBtn() {
        return findViewById(R.id.linear_goods_detail_no_coupon_buy);
    }

    @Override
    public TextView getNoCouponPriceText() {
        return (TextView) findViewById(R.id.tv_goods_detail_no_coupon_price);
    }

    @Override
    public View getCouponBuyBtn() {
        return findViewById(R.id.linear_goods_detail_coupon_buy);
    }

    @Override
    public TextView getCouponPriceText() {
        return (TextView) findViewById(R.id.tv_goods_detail_coupon_price);
    }

    @Override
    public TextView getCouponLabelText() {
        return (TextView) findViewById(R.id.tv_goods_detail_coupon_label);
    }

    @Override
    public View getPriceLayout() {
        return findViewById(R.id.linear_goods_detail_price_remind);
    }

    @Override
    public TextView getCountdownText() {
        return (TextView) findViewById(R.id.tv_goods_detail_countdown);
    }

    @Override
    public View getLoadingView() {
        return findViewById(R.id.linear_loading);
    }

    @Override
    public View getErrorView() {
        return findViewById(R.id.linear_net_error_reload);
    }

    @Override
    public View getRetryBtn() {
        return findViewById(R.id.btn_net_error_reload);
    }

    @Override
    public View getEmptyView() {
        // The loading, error and empty getters point at separate state views, and the presenter
        // chooses which of them to show.
        return findViewById(R.id.linear_goods_detail_empty);
    }
}
