/*
 * Drives a goods detail screen by loading the goods over the network and feeding the results into
 * a RecyclerView adapter and the surrounding title bar, tabs and bottom bar. setBaseData starts
 * everything: initData reads the intent bean and builds the adapter with empty modules, then the
 * details request fills the price area, the title modules, the share bean and the local cache. It
 * then chains three more requests for points, detail pictures and recommendations. Scrolling the
 * list drives title-bar fading, tab highlighting and the back-to-top button. All of this relies on
 * the shared goodsId, origin and detailPics fields set along the way.
 */
package com.velnolin.shoppingguide.page.detail.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.dao.AppConfigDaoImpl;
import com.velnolin.shoppingguide.dao.base.AppConfigDao;
import com.velnolin.shoppingguide.dao.GoodsDbHelper;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.db.App_Config;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.detail.GoodsDetailView;
import com.velnolin.shoppingguide.page.detail.GoodsShareActivity;
import com.velnolin.shoppingguide.page.detail.event.HotSaleEvent;
import com.velnolin.shoppingguide.page.detail.module.LabelModule;
import com.velnolin.shoppingguide.page.detail.module.PicListModule;
import com.velnolin.shoppingguide.page.detail.module.PicModule;
import com.velnolin.shoppingguide.page.detail.module.PriceInfo;
import com.velnolin.shoppingguide.page.detail.event.RecommendEvent;
import com.velnolin.shoppingguide.page.detail.module.StoreModule;
import com.velnolin.shoppingguide.page.detail.module.TitleModule;
import com.velnolin.shoppingguide.page.detail.adapter.RecGoodDetailNewAdapter;
import com.velnolin.shoppingguide.page.detail.bean.DetailPicBean;
import com.velnolin.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.velnolin.shoppingguide.page.detail.bean.GoodsShareBean;
import com.velnolin.shoppingguide.page.detail.bean.RecommendHotBean;
import com.velnolin.shoppingguide.page.detail.bean.ResponseGoodsDetailNew;
import com.velnolin.shoppingguide.page.detail.bean.ResponseGoodsDetailPic;
import com.velnolin.shoppingguide.page.detail.bean.ResponseGoodsPointNo;
import com.velnolin.shoppingguide.page.detail.bean.ResponseGoodsRecommendHot;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;
import com.velnolin.shoppingguide.util.TimeUtil;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.intent.IntentFlagUtils;
import com.velnolin.shoppingguide.util.intent.TaobaoOpener;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;
import com.velnolin.shoppingguide.util.statistics.event.CouponStatistics;
import com.velnolin.shoppingguide.util.format.DateUtil;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.google.gson.JsonParseException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the goods detail view; every UI change goes through getters on the GoodsDetailView
 * passed to the constructor, and all network callbacks are observed on the Android main thread so
 * they can touch views directly.
 */
public class GoodsDetailPresenter implements DetailPresenter {
    /**
     * Static, so it is shared by every presenter instance; onPageResume sets it to true and
     * onPagePause sets it to false, and only when the adapter has been built.
     */
    public static boolean isPageVisible = false;
    private GoodsDetailView view;
    private GoodsDbHelper goodsDb;
    private AppConfigDao configDb;
    private String intentFromStr;
    private Context context;
    private Activity activity;
    protected CompositeSubscription subscriptions;
    private IntentGoodsDetailBean intentBean;
    private RecGoodDetailNewAdapter recAdapter;
    /**
     * Height of item 0, cached by computeScrollY the last time item 0 was visible, and used as the
     * assumed height of every earlier item when estimating the scroll offset.
     */
    int itemHeight = 0;
    private LinearLayoutManager layoutManager;
    /**
     * Starts as the intent's id (initData), then loadGoodsPoints replaces it with the server's id
     * or goods_id depending on origin; later requests and the collect and buy actions use
     * whichever value is current.
     */
    private String goodsId = "";
    /**
     * Empty origin marks goods that may be cached and collected; see cacheGoods and the bottom-bar
     * branch in setBaseData.
     */
    private String origin = "";
    private App_Config appConfig = new App_Config();
    private GoodsDetailNewBean goodsDetail = new GoodsDetailNewBean();
    private GoodsShareBean goodsShare = new GoodsShareBean();
    private PicModule picModule;
    private LabelModule labelModule;
    private TitleModule titleModule;
    private StoreModule storeModule;
    private RecommendEvent recommendModule;
    private PicListModule picListModule;
    private HotSaleEvent salesModule;
    private PriceInfo priceInfo = new PriceInfo();
    /**
     * 0 means not collected and 1 means collected; updateCollectIcon and onCollectClick only act
     * on these two values.
     */
    private int collectState = 0;
    /**
     * The size of this list sets where the recommendation section starts in the list, so it must
     * be replaced before the tab positions are recomputed.
     */
    private List<DetailPicBean> detailPics;
    private RecommendHotBean recommendHot = new RecommendHotBean();
    private String empty = "";

    /**
     * Requires the view to return a non-null activity, because its application context is taken at
     * once. The intent bean may be missing; initData then skips all setup.
     */
    public GoodsDetailPresenter(GoodsDetailView view) {
        this.view = view;
        activity = this.view.getActivity();
        context = activity.getApplicationContext();
        intentBean = (IntentGoodsDetailBean) this.view.getIntent().getSerializableExtra("intentBean");
        subscriptions = this.view.getCompositeSubscription();
        goodsDb = new GoodsDbHelper();
        configDb = new AppConfigDaoImpl();
    }

    /**
     * Guards against a missing title bar, because this is also called from network callbacks that
     * can arrive after the layout changed.
     */
    private void setTitleAlpha(float alpha) {
        if (view.getTitleBar() != null) {
            view.getTitleBar().setAlpha(alpha);
        }
    }

    /**
     * Called on every onScrolled event. It turns the estimated scroll offset into title-bar
     * opacity, tab clickability, icon styling and back-to-top visibility, and highlights the tab
     * for the first visible item.
     */
    private void updateTitleByScroll(int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getRecyclerView().getLayoutManager();
        int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        LogUtil.d("GoodsDetailNewAcPresenter--findFirstVisibleItemPosition->" + findFirstVisibleItemPosition);
        LogUtil.d("GoodsDetailNewAcPresenter--findFirstCompletelyVisibleItemPosition->" + findFirstCompletelyVisibleItemPosition);

        updateTabColors(findFirstVisibleItemPosition);

        // The offset is an estimate (see computeScrollY), so every threshold below is in estimated
        // pixels.
        int scroll = computeScrollY();
        int h = 600;
        // Clamps the offset into 0..600 and scales it to 0..1; for example, scroll 300 gives alpha
        // 0.5, and any negative offset gives 0.
        float alpha = Math.min(Math.max(scroll, 0), h) / (float) h;
        LogUtil.d("GoodsDetailNewAcPresenter--alphaTitle->" + alpha);

        // The tabs only take clicks once the title bar is more than 30% opaque (an offset above
        // 180), which keeps taps from landing on a nearly invisible bar; initData starts them
        // unclickable for the same reason.
        if (alpha > 0.3) {
            view.getTitleBar().setClickable(true);
            view.getTabAll().setClickable(true);
            view.getTabDetailPics().setClickable(true);
            view.getTabRecommend().setClickable(true);
            view.getTitleBar().setEnabled(true);
        } else {
            view.getTitleBar().setEnabled(false);
            view.getTabAll().setClickable(false);
            view.getTabDetailPics().setClickable(false);
            view.getTabRecommend().setClickable(false);
            view.getTitleBar().setClickable(false);
        }

        setTitleAlpha(alpha);

        int j = 350;

        // The icon backgrounds fade opposite to the title bar, capped at 0.3: at scroll 0 the
        // value is min(1.0, 0.3) = 0.3, and it stays 0.3 until about 245. At scroll 280 it is 1 -
        // 280/350 = 0.2, and from 350 onward it is 0.
        float alphaIcon = Math.min(1.0f - Math.min(Math.max(scroll, 0), j) / (float) j, 0.300f);

        view.getBackIconBackground().setAlpha(alphaIcon);
        view.getMoreIconBackground().setAlpha(alphaIcon);
        view.getShareIconBackground().setAlpha(alphaIcon);

        if (alpha >= 0.4 && alpha <= 0.6) {
            if (dy > 0) {
                view.getBackIcon().setImageResource(R.drawable.icon_norm_back_black);
                view.getShareIcon().setImageResource(R.drawable.icon_norm_share_black);
                view.getMoreIcon().setImageResource(R.drawable.icon_norm_more_black);
            } else {
                view.getBackIcon().setImageResource(R.drawable.icon_norm_back_white);
                view.getShareIcon().setImageResource(R.drawable.icon_norm_share_white);
                view.getMoreIcon().setImageResource(R.drawable.icon_norm_more_white);
            }
        }

        // Picks the icon set by opacity: black icons from alpha 0.55 (scroll 330) upward against
        // the opaque bar, white ones below it against the picture.
        if (alpha >= 0.55) {
            view.getBackIcon().setImageResource(R.drawable.icon_norm_back_black);
            view.getShareIcon().setImageResource(R.drawable.icon_norm_share_black);
            view.getMoreIcon().setImageResource(R.drawable.icon_norm_more_black);
        } else {
            view.getBackIcon().setImageResource(R.drawable.icon_norm_back_white);
            view.getMoreIcon().setImageResource(R.drawable.icon_norm_more_white);
            view.getShareIcon().setImageResource(R.drawable.icon_norm_share_white);
        }

        // The title content appears only when the bar is fully opaque, which means an estimated
        // offset of at least 600.
        if (alpha >= 1.0f) {
            view.getTitleBarContent().setVisibility(View.VISIBLE);
        } else {
            view.getTitleBarContent().setVisibility(View.GONE);
        }

        // The back-to-top button appears after an estimated 5000 pixels of scrolling. Its listener
        // is set again on each scroll event past that point and jumps straight to item 0 with no
        // animation.
        int distance = 5000;
        if (scroll > distance) {
            view.getBackToTopBtn().setVisibility(View.VISIBLE);
            view.getBackToTopBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stopping a fling first keeps the ongoing scroll from overriding the jump.
                    view.getRecyclerView().stopScroll();
                    GoodsDetailPresenter.this.layoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        } else {
            view.getBackToTopBtn().setVisibility(View.GONE);
        }
    }

    /**
     * Static and not added to the subscriptions, so the request outlives the screen; on status 0
     * it stores the "saving" string from the response in AppPrefs. Any error is only logged, so
     * the buy flow never waits on this call or fails because of it.
     */
    public static void setSaveMoney(final Activity activity, final String goodsId, final String origin, final String couponId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("r", ParamAssemble.urlEncode("center/saving-money"));
        params.put("id", ParamAssemble.urlEncode(goodsId));
        params.put("origin", ParamAssemble.urlEncode(origin));
        params.put("coupon_value", ParamAssemble.urlEncode(couponId));

        ApiClient.create2("http://mapi.guide.example/")
                .getUserCenter(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseUserCenter>() {
                    @Override
                    public void call(ResponseUserCenter resp) {
                        if (null != resp) {
                            if (resp.getStatus() == 0) {
                                // This chain assumes data is a JSON object holding a "saving"
                                // entry; if that entry is missing, a NullPointerException is
                                // thrown inside the success action.
                                String saving = resp.getData().getAsJsonObject().get("saving").getAsString();
                                AppPrefs.saveSaving(saving);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.d("GoodsDetailAcPresenter---setSaveMoney-throwable--->" + "HTTP_ERROR-异常");
                        LogUtil.d("GoodsDetailNewAcPresenter--setSaveMoney-throwable->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Scales the view from 80% back to full size around its centre over 200 ms, giving visual
     * feedback when the collect state changes.
     */
    private void playClickAnimation(View v) {
        float scale = 0.800f;
        ScaleAnimation translateAnimation = new ScaleAnimation(scale, 1.0f, scale, 1.0f, Animation.RELATIVE_TO_SELF, 0.500f, Animation.RELATIVE_TO_SELF, 0.500f);
        long time = 200;
        translateAnimation.setDuration(time);
        v.setAnimation(translateAnimation);
    }

    /**
     * Only goods with an empty origin are written to the local goods database.
     */
    private void cacheGoods(GoodsDetailNewBean goods) {
        if (origin.equals("")) {
            goodsDb.save(goods);
        }
    }

    /**
     * Does nothing when the price info has no coupon link. Otherwise it first reports the saving
     * and records coupon statistics, then opens the link. The open happens either right away, when
     * TaobaoOpener reports it is ready, or later from the confirm callback. Both paths make the
     * same two calls in the same order.
     */
    private void onBuyClick(final String sta) {
        String couponLink = priceInfo.getCouponLink();
        if (couponLink != null) {
            final String couponId = priceInfo.getCouponId();
            setSaveMoney(activity, goodsId, origin, couponId);
            CouponStatistics.recordCouponBuy(context, goodsId, couponId);
            boolean isTaobaoReady = TaobaoOpener.ensureTaobaoReady(activity, new TaobaoOpener.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    TaobaoOpener.requestCouponLink(IntentFlagUtils.flagOf(origin), goodsId, activity);
                    TaobaoOpener.openByUrl(activity, couponLink, 30000);
                }
            });
            if (isTaobaoReady) {
                TaobaoOpener.requestCouponLink(IntentFlagUtils.flagOf(origin),
                        goodsId, activity);
                TaobaoOpener.openByUrl(activity, couponLink, 30000);
            }
        }
    }

    /**
     * With pictures, every tab is shown. Without them, the picture tab, its divider, text and
     * indicator are hidden, while the "all" and recommendation tabs stay visible.
     */
    private void showDetailPics(List<DetailPicBean> detailPics) {
        if (detailPics.size() > 0) {
            view.getTabDetailPics().setVisibility(View.VISIBLE);
            view.getTabDivider().setVisibility(View.VISIBLE);
            view.getTabTextPics().setVisibility(View.VISIBLE);
            view.getTabRecommend().setVisibility(View.VISIBLE);
            view.getTabAll().setVisibility(View.VISIBLE);
        } else {
            view.getTabDetailPics().setVisibility(View.GONE);
            view.getTabDivider().setVisibility(View.GONE);
            view.getTabIndicatorPics().setVisibility(View.INVISIBLE);
            view.getTabTextPics().setVisibility(View.INVISIBLE);

            view.getTabRecommend().setVisibility(View.VISIBLE);
            view.getTabAll().setVisibility(View.VISIBLE);
        }
    }

    // Item positions: the first 5 are the goods header, then the detail pictures, then the recommendations.
    private void updateTabColors(int position) {
        // Created lazily because a scroll event can arrive before initData or the picture request
        // has set the list.
        if (null == detailPics) {
            detailPics = new ArrayList<>();
        }

        // The picture tab's visibility is reapplied on each call, so it follows the current list
        // size even after loadDetailPics replaces it.
        if (detailPics.size() > 0) {
            view.getTabDetailPics().setVisibility(View.VISIBLE);
            view.getTabDivider().setVisibility(View.VISIBLE);
        } else {
            view.getTabDetailPics().setVisibility(View.GONE);
            view.getTabDivider().setVisibility(View.GONE);
        }

        // The selected tab gets the big-title colour and 15sp text and the other two get 14sp;
        // only the matching indicator is visible. A position of -1, reported when no item is
        // visible, matches no branch and leaves the tabs unchanged.
        if (position >= 0 && position < 5) {

            view.getTabTextAll().setTextColor(context.getResources().getColor(R.color.color_big_title));
            view.getTabTextPics().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getTabTextRecommend().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getTabTextAll().setTextSize(15.0f);
            view.getTabTextPics().setTextSize(14.0f);
            view.getTabTextRecommend().setTextSize(14.0f);
            view.getTabTextAll().setVisibility(View.VISIBLE);
            view.getTabTextRecommend().setVisibility(View.VISIBLE);

            view.getTabIndicatorAll().setVisibility(View.VISIBLE);
            view.getTabIndicatorPics().setVisibility(View.INVISIBLE);
            view.getTabIndicatorRecommend().setVisibility(View.INVISIBLE);
        } else if (position >= 5 && position < detailPics.size() + 6) {

            view.getTabTextAll().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getTabTextPics().setTextColor(context.getResources().getColor(R.color.color_big_title));
            view.getTabTextRecommend().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getTabTextAll().setTextSize(14.0f);
            view.getTabTextPics().setTextSize(15.0f);
            view.getTabTextRecommend().setTextSize(14.0f);

            view.getTabIndicatorAll().setVisibility(View.INVISIBLE);
            view.getTabIndicatorPics().setVisibility(View.VISIBLE);
            view.getTabIndicatorRecommend().setVisibility(View.INVISIBLE);


        } else if (position >= (detailPics.size() + 6)) {

            view.getTabTextAll().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getTabTextPics().setTextColor(context.getResources().getColor(R.color.color_goods_name));
            view.getTabTextRecommend().setTextColor(context.getResources().getColor(R.color.color_big_title));
            view.getTabTextAll().setTextSize(14.0f);
            view.getTabTextPics().setTextSize(14.0f);
            view.getTabTextRecommend().setTextSize(15.0f);

            view.getTabIndicatorAll().setVisibility(View.INVISIBLE);
            view.getTabIndicatorPics().setVisibility(View.INVISIBLE);
            view.getTabIndicatorRecommend().setVisibility(View.VISIBLE);

        }
    }

    /**
     * Rebuilds the picture, label, title and store modules from the details response and hands
     * each one to the adapter as it is built. The title module takes goodsId before
     * loadGoodsPoints replaces that field, so it keeps the intent's id.
     */
    private void bindGoodsData(GoodsDetailNewBean goodsBase) {
        int is_tmall = goodsBase.getIs_tmall();
        String local_text = goodsBase.getGoods_price_type();
        String tmallText = is_tmall == 1 ? "" : "";
        String priceTypeText = TextUtils.isEmpty(tmallText) ?
                is_tmall == 1 ? "" : ""
                : local_text;

        picModule = new PicModule();
        picModule.setPicList(goodsBase.getPic_list());
        recAdapter.setPicModule(picModule);

        labelModule = new LabelModule();
        labelModule.setLabels(goodsBase.getLabel());
        recAdapter.setLabelModule(labelModule);

        titleModule = new TitleModule();
        titleModule.setGoodsId(goodsId);
        titleModule.setOrigin(origin);
        titleModule.setIsTmall(is_tmall);
        titleModule.setTmallText(tmallText);
        titleModule.setTitle(goodsBase.getTitle());
        titleModule.setGoodsPriceText(goodsBase.getGoods_price_text());
        titleModule.setPrice(goodsBase.getPrice());
        titleModule.setSellNum(goodsBase.getSell_num());
        titleModule.setPriceType(priceTypeText);
        titleModule.setOriginalPrice(goodsBase.getOriginal_price());

        List<String> goodsTags = goodsBase.getGoods_tag();
        titleModule.setGoodsTags(goodsTags);

        titleModule.setQuanPrice(goodsBase.getQuan_price());
        // The coupon time shown is the start and end values joined by a dash, passed as-is with no
        // date formatting.
        String quanTime = goodsBase.getQuan_start_time() + "-" + goodsBase.getQuan_time();
        titleModule.setQuanTime(quanTime);
        titleModule.setUrl(goodsBase.getUrl());
        titleModule.setStartTime(goodsBase.getStart_time());
        titleModule.setGoodsEndTime(goodsBase.getGoods_end_time());
        titleModule.setGoodsQuanText(goodsBase.getGoods_quan_text());
        titleModule.setDetails(goodsBase.getDetails());

        recAdapter.setTitleModule(titleModule);

        // Called here, so that goodsId is reset and the points request is started before the store
        // module is set and before setBaseData starts loadRecommend, which reads the new goodsId.
        loadGoodsPoints(goodsBase);

        storeModule = new StoreModule();
        storeModule.setStore(goodsBase.getStore());
        recAdapter.setStoreModule(storeModule);
    }

    /**
     * Sets goodsId from the response (id when the origin flag is 0, goods_id otherwise) and asks
     * the server for the points value. On success it stores the points on the existing title
     * module and gives that module to the adapter again so the change is drawn.
     */
    private void loadGoodsPoints(GoodsDetailNewBean base) {
        String idS = base.getId();
        String goodsS = base.getGoods_id();
        int flag = IntentFlagUtils.flagOf(origin);
        if (flag == 0) {
            goodsId = idS;
        } else {
            goodsId = goodsS;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("r", ParamAssemble.urlEncode("goods/get-pre-integral"));
        params.put("type", ParamAssemble.urlEncode(flag + ""));
        // The request always sends the response's id together with the flag as type, whichever
        // value goodsId ended up with.
        params.put("id", ParamAssemble.urlEncode(idS + ""));
        Subscription s = ApiClient.create2("http://mapi.guide.example/")
                .getGoodsPointNo(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsPointNo>() {
                    @Override
                    public void call(ResponseGoodsPointNo resp) {
                        if (resp.getCode() == 0) {
                            double points = resp.getData();
                            titleModule.setPoints(points);
                            recAdapter.setTitleModule(titleModule);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.d("GoodsDetailAcPresenter---updateGoodsPoint-throwable--->" + "HTTP_ERROR-异常");
                        LogUtil.d("GoodsDetailAcPresenter---updateGoodsPoint-throwable--->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
        // Added to the view's CompositeSubscription, so clearing that composite cancels the
        // request and its callbacks; the same holds for the picture, recommendation and details
        // requests.
        subscriptions.add(s);
    }

    /**
     * Fetches the detail pictures by goods_id. On status 0 it replaces detailPics, which moves the
     * tab boundaries, puts the list into the existing picture module, updates tab visibility and
     * refreshes the adapter. Errors are only logged and leave the empty picture section in place.
     */
    private void loadDetailPics(GoodsDetailNewBean base) {
        String goodsS = base.getGoods_id();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("r", ParamAssemble.urlEncode("details/detail-img"));
        params.put("goodsid", ParamAssemble.urlEncode(goodsS + ""));
        Subscription s = ApiClient.create2("http://mapi.guide.example/")
                .getGoodsDetailPic(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsDetailPic>() {
                    @Override
                    public void call(ResponseGoodsDetailPic resp) {
                        if (resp.getStatus() == 0) {
                            detailPics = resp.getData();
                            picListModule.setData(detailPics);
                            showDetailPics(detailPics);
                            recAdapter.setPicListModule(picListModule);

                            // Resets the title bar to transparent after the list content changes
                            // under it; the next scroll event sets the real value again.
                            setTitleAlpha(0.0f);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.d("GoodsDetailAcPresenter---updateModule5-throwable--->" + "HTTP_ERROR-异常");
                        LogUtil.d("GoodsDetailAcPresenter---updateModule5-throwable--->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
        subscriptions.add(s);
    }

    /**
     * Fetches recommendations and hot sales using the current goodsId and the goods_id. This
     * request decides when the loading view goes away: hideLoading runs on success, on a non-zero
     * status and on error.
     */
    private void loadRecommend(GoodsDetailNewBean base) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("r", ParamAssemble.urlEncode("details/recommend-list"));
        params.put("id", ParamAssemble.urlEncode(goodsId));
        params.put("goodsid", ParamAssemble.urlEncode(base.getGoods_id()));
        Subscription s = ApiClient.create2("http://mapi.guide.example/")
                .getGoodsRecommendHot(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsRecommendHot>() {
                    @Override
                    public void call(ResponseGoodsRecommendHot resp) {
                        if (resp.getStatus() == 0) {
                            recommendHot = resp.getData();
                            recommendModule = new RecommendEvent();
                            recommendModule.setRecommend(recommendHot.getRecommend());
                            salesModule = new HotSaleEvent();
                            salesModule.setSales(recommendHot.getSales());
                            recAdapter.setRecommendModules(recommendModule, salesModule);
                            hideLoading();
                            setTitleAlpha(0.0f);
                        } else {
                            hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        LogUtil.d("GoodsDetailAcPresenter---updateModule46-throwable--->" + "HTTP_ERROR-异常");
                        LogUtil.d("GoodsDetailAcPresenter---updateModule5-throwable--->" + throwable.toString());
                        throwable.printStackTrace();
                        // A parse failure shows the empty view, while any other error shows the
                        // retry view, whose button runs the whole setBaseData load again.
                        if (throwable instanceof JsonParseException) {
                            showEmptyView();
                        } else {
                            showRetry();
                        }
                    }
                });
        subscriptions.add(s);
    }

    /**
     * Entry point for loading the screen; the retry button also calls it. It shows the loading
     * view, hides the error view, and loads the first stored app config if there is one. It then
     * runs initData and requests the goods details.
     */
    @Override
    public void setBaseData() {
        showLoading();
        view.getErrorView().setVisibility(View.GONE);
        if (configDb.query("", "").size() > 0) {
            appConfig = configDb.query("", "").get(0);
        }
        // Must come before the request parameters are built, because it sets goodsId and origin
        // from the intent; without an intent bean both stay empty strings.
        initData();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("r", ParamAssemble.urlEncode("details/details"));
        params.put("id", ParamAssemble.urlEncode(goodsId));
        params.put("origin", ParamAssemble.urlEncode(origin));
        // The details request asks to leave out recommendations, which are loaded on their own by
        // loadRecommend.
        params.put("remove_recommend", ParamAssemble.urlEncode("1"));
        Subscription s = ApiClient.create2("http://mapi.guide.example/")
                .getGoodsDetail(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsDetailNew>() {
                    @Override
                    public void call(ResponseGoodsDetailNew resp) {
                        if (resp.getStatus() == 0) {
                            TaobaoOpener.openTaobaoMain(activity);
                            // Only goods with an empty origin show the collect button. In both
                            // cases the bottom bar appears and the plain buy button stays hidden.
                            if (origin.equals("")) {
                                view.getCollectLayout().setVisibility(View.VISIBLE);
                                view.getBuyBtn().setVisibility(View.GONE);
                                view.getBottomBar().setVisibility(View.VISIBLE);
                            } else {
                                view.getCollectLayout().setVisibility(View.GONE);
                                view.getBuyBtn().setVisibility(View.GONE);
                                view.getBottomBar().setVisibility(View.VISIBLE);
                            }
                            // The order matters: the price info is bound before the modules, and
                            // bindGoodsData resets goodsId before loadRecommend reads it.
                            // fillShareBean copies the same response for the share screen.
                            goodsDetail = resp.getData();
                            cacheGoods(goodsDetail);
                            bindPriceInfo(goodsDetail);
                            bindGoodsData(goodsDetail);
                            loadDetailPics(goodsDetail);
                            loadRecommend(goodsDetail);
                            fillShareBean(goodsDetail);
                            // The server time is stored after bindPriceInfo has already run, so
                            // the countdown in this pass is computed with whatever TimeUtil.now()
                            // returned before the update.
                            TimeUtil.setServerTime(resp.getServer_time());
                        } else {
                            // A non-zero status ends loading and offers retry right away; no
                            // follow-up requests are started.
                            hideLoading();
                            showRetry();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        LogUtil.d("GoodsDetailAcPresenter---setBaseData-throwable--->" + "HTTP_ERROR-异常");
                        LogUtil.d("GoodsDetailAcPresenter---setBaseData-throwable--->" + throwable.getMessage());
                        throwable.printStackTrace();
                        if (throwable instanceof JsonParseException) {
                            showEmptyView();
                        } else {
                            showRetry();
                        }
                    }
                });
        subscriptions.add(s);
    }

    /**
     * Takes a fresh copy of the fields the share screen needs, including the presenter's origin,
     * so shareGoods always sends the latest loaded goods.
     */
    private void fillShareBean(GoodsDetailNewBean base) {
        goodsShare = new GoodsShareBean();
        goodsShare.setId(base.getId());
        goodsShare.setGoods_id(base.getGoods_id());
        goodsShare.setPic_list(base.getPic_list());
        goodsShare.setTitle(base.getTitle());
        goodsShare.setGoods_price_text(base.getGoods_price_text());
        goodsShare.setPrice(base.getPrice());
        goodsShare.setIs_tmall(base.getIs_tmall());
        goodsShare.setGoods_price_type(base.getGoods_price_type());
        goodsShare.setOriginal_price(base.getOriginal_price());
        goodsShare.setUrl(base.getUrl());
        goodsShare.setCode_url(base.getCode_url());
        goodsShare.setQuan_price(base.getQuan_price());
        goodsShare.setQuan_time(base.getQuan_time());
        goodsShare.setGoods_end_time(base.getGoods_end_time());
        goodsShare.setOrigin(origin);
    }

    /**
     * Does nothing without an intent bean; every later view call that uses the adapter or layout
     * manager depends on this having run. It converts id and origin to strings, hides the bottom
     * bar until details arrive and records a view statistic. It builds the adapter with empty
     * modules so the list can render before any response.
     */
    private void initData() {
        if (intentBean != null) {
            intentFromStr = intentBean.getIntentFromStr();
            goodsId = intentBean.getId() + "";
            origin = intentBean.getOrigin() + "";
            LogUtil.d("GoodsDetailAcPresenter---initData-goodsChannel--->" + origin);

            view.getCollectLayout().setVisibility(View.GONE);
            view.getBuyBtn().setVisibility(View.GONE);
            view.getBottomBar().setVisibility(View.GONE);
            StatisticsUtil.recordGoodsView(context, intentFromStr, goodsId);

            picModule = new PicModule();
            labelModule = new LabelModule();
            titleModule = new TitleModule();
            storeModule = new StoreModule();
            recommendModule = new RecommendEvent();
            picListModule = new PicListModule();
            // An empty list keeps the tab range arithmetic and the picture module valid before
            // loadDetailPics replaces it.
            detailPics = new ArrayList<>();
            picListModule.setData(detailPics);
            salesModule = new HotSaleEvent();

            recAdapter = new RecGoodDetailNewAdapter(activity, picModule, labelModule, titleModule,
                    storeModule, recommendModule, picListModule, salesModule);

            view.getRecyclerView().setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            view.getRecyclerView().setLayoutManager(layoutManager);
            view.getRecyclerView().setAdapter(recAdapter);
            // Every scroll step goes to updateTitleByScroll with its vertical delta; the sign of
            // dy tells down from up.
            view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    updateTitleByScroll(dy);
                }
            });

            view.getTabAll().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "all" tab highlights itself before scrolling, while the other two scroll
                    // first; either way the tab ends up highlighted, and the next scroll event
                    // highlights it again from the real first visible position.
                    updateTabColors(0);
                    view.getRecyclerView().stopScroll();
                    layoutManager.scrollToPositionWithOffset(0, DensityUtil.dp2px(0.0));
                }
            });
            view.getTabDetailPics().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.getRecyclerView().stopScroll();
                    layoutManager.scrollToPositionWithOffset(5, DensityUtil.dp2px(0.0));
                    updateTabColors(5);
                }
            });
            view.getTabRecommend().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.getRecyclerView().stopScroll();
                    // The recommendations begin right after the pictures; for example, with 4
                    // detail pictures this scrolls to item 10.
                    int pos = detailPics.size() + 6;
                    layoutManager.scrollToPositionWithOffset(pos, DensityUtil.dp2px(0.0));
                    updateTabColors(pos);
                }
            });
            // Tabs start unclickable because the title bar starts transparent; updateTitleByScroll
            // enables them once alpha passes 0.3.
            view.getTabAll().setClickable(false);
            view.getTabDetailPics().setClickable(false);
            view.getTabRecommend().setClickable(false);
        }
    }

    // Estimates the scroll offset from the height of the first item.
    private int computeScrollY() {
        // The offset is first-visible-position times the cached height of item 0, minus the first
        // child's top. For example, with position 2, item height 400 and top -50, it returns 2 *
        // 400 + 50 = 850. The result is exact only when the earlier items are as tall as item 0.
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getRecyclerView().getLayoutManager();
        int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View child = layoutManager.findViewByPosition(findFirstVisibleItemPosition);

        // The height is only refreshed while item 0 is on screen, so itemHeight stays at 0 until
        // that happens.
        if (findFirstVisibleItemPosition == 0) {
            itemHeight = child.getHeight();
        }
        LogUtil.d("GoodsDetailNewAcPresenter--getScrollYDistance--itemHeight->" + itemHeight);
        int distance = findFirstVisibleItemPosition * itemHeight - child.getTop();
        return distance;
    }

    /**
     * Fills the shared price info, syncs the collect icon with the server's collected flag, and
     * sets up the bottom area according to the countdown state DateUtil derives from start, now
     * and end. It ends by wiring the collect button, whatever the state.
     */
    private void bindPriceInfo(GoodsDetailNewBean goodsBase) {

        priceInfo.setCollected(goodsBase.getCollected());
        priceInfo.setOriginalPrice(goodsBase.getOriginal_price());
        priceInfo.setPrice(goodsBase.getPrice());
        priceInfo.setButtonText(goodsBase.getGoods_button_text());
        priceInfo.setUrl(goodsBase.getUrl());
        priceInfo.setQuanPrice(goodsBase.getQuan_price());
        priceInfo.setReady(true);

        collectState = priceInfo.getCollected();
        updateCollectIcon();

        long startTime = goodsBase.getStart_time();
        long serverTime = TimeUtil.now();
        long endTime = goodsBase.getGoods_end_time();
        // Time left until the start, in the units that start_time and TimeUtil.now() share.
        long distance = startTime - serverTime;

        switch (DateUtil.getCountdownState(startTime, serverTime, endTime)) {
            case 0:
                view.getPriceLayout().setVisibility(View.VISIBLE);
                // A countdown is only shown when at least 60 units remain; for example, a start of
                // 1000 and a now of 880 give 120 and show formatted text, while a distance of 30
                // leaves the text blank.
                if (distance >= 60) {
                    String format = DateUtil.formatCountdown(distance);
                    view.getCountdownText().setText(format + "");
                } else {
                    view.getCountdownText().setText("");
                }
                break;
            case 1:
                // In this state the price layout is hidden and the buy buttons are wired. Both
                // buttons lead to onBuyClick, which opens the coupon link held in the price info.
                view.getPriceLayout().setVisibility(View.GONE);
                if (priceInfo.hasCoupon()) {
                    view.getNoCouponBuyBtn().setVisibility(View.GONE);
                    String noCouponPrice = PriceFormatter.formatPrice(priceInfo.getCouponValue());
                    view.getNoCouponPriceText().setText(noCouponPrice);
                    view.getNoCouponBuyBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBuyClick("btn_click_not_coupon_buy");
                        }
                    });
                }
                String price = PriceFormatter.formatPrice(priceInfo.getPrice());
                view.getCouponPriceText().setText(price);
                view.getCouponLabelText().setText(priceInfo.getButtonText());
                view.getCouponBuyBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBuyClick("btn_click_coupon_buy");
                    }
                });
                break;
            case 2:
                // In this state the price layout shows without a countdown and the whole bottom
                // bar, including collect and buy, is hidden.
                view.getPriceLayout().setVisibility(View.VISIBLE);
                view.getCountdownText().setText("");
                view.getCollectLayout().setVisibility(View.GONE);
                view.getBuyBtn().setVisibility(View.GONE);
                view.getBottomBar().setVisibility(View.GONE);
                break;
            default:
                break;
        }

        view.getCollectLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onCollectClick();
            }
        });
    }

    /**
     * Shows the default or selected icon for collect states 0 and 1 and plays the scale feedback;
     * any other value changes nothing.
     */
    private void updateCollectIcon() {
        if (collectState == 0) {
            view.getCollectIcon().setBackgroundResource(R.drawable.detail_tab_like_default);
            view.getCollectText().setText("");
            playClickAnimation(view.getCollectLayout());
        } else if (collectState == 1) {
            view.getCollectIcon().setBackgroundResource(R.drawable.detail_tab_like_selected);
            view.getCollectText().setText("");
            playClickAnimation(view.getCollectLayout());
        }
    }

    /**
     * Sends users who are not logged in to the login screen. For logged-in users it adds or
     * removes the goods from the collection according to collectState. The collect button is
     * disabled until the request finishes, so repeated taps cannot send overlapping requests.
     * These requests are not added to the subscriptions.
     */
    private void onCollectClick() {
        boolean isLogin = AccountUtils.isLogin(context);
        if (isLogin) {
            view.getCollectLayout().setEnabled(false);
            if (collectState == 0) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("r", ParamAssemble.urlEncode("center/add-collection"));
                params.put("id", ParamAssemble.urlEncode(goodsId));
                ApiClient.create2("http://mapi.guide.example/")
                        .getUserCenter(ParamAssemble.createRequestBody(params, activity))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ResponseUserCenter>() {
                            @Override
                            public void call(ResponseUserCenter resp) {
                                // Re-enabled first, so the button works again whatever the
                                // response holds.
                                view.getCollectLayout().setEnabled(true);
                                if (null != resp) {
                                    int respState = resp.getStatus();
                                    if (respState == 0) {
                                        ToastUtil.show("");
                                        collectState = 1;
                                        updateCollectIcon();
                                    } else if (respState == 1272) {

                                        ToastUtil.show("");
                                        collectState = 1;
                                        updateCollectIcon();
                                    } else {
                                        // For any other status, the message shown is the "msg" of
                                        // the first element of the data array, so data must be a
                                        // non-empty JSON array here.
                                        String tip = resp.getData().getAsJsonArray().get(0).getAsJsonObject().get("msg").getAsString() + "";
                                        ToastUtil.show(tip);
                                    }
                                } else {
                                    ToastUtil.show("");
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtil.d("GoodsDetailAcPresenter---setCollectClick--do--throwable--->" + "HTTP_ERROR-异常");
                                LogUtil.d("GoodsDetailAcPresenter---setCollectClick--do--throwable--->" + throwable.toString());
                                throwable.printStackTrace();
                                view.getCollectLayout().setEnabled(true);
                                ToastUtil.show("");
                            }
                        });
            } else if (collectState == 1) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("r", ParamAssemble.urlEncode("center/del-collection"));
                params.put("id", ParamAssemble.urlEncode(goodsId));
                ApiClient.create2("http://mapi.guide.example/")
                        .getUserCenter(ParamAssemble.createRequestBody(params, activity))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ResponseUserCenter>() {
                            @Override
                            public void call(ResponseUserCenter resp) {
                                // Unlike the add path, a null response here shows no toast and
                                // leaves the state unchanged.
                                view.getCollectLayout().setEnabled(true);
                                if (null != resp) {
                                    int respState = resp.getStatus();
                                    if (respState == 0) {
                                        // Only status 0 clears the collected state; any other
                                        // status keeps it and shows the server's message.
                                        collectState = 0;
                                        updateCollectIcon();
                                    } else {
                                        String tip = resp.getData().getAsJsonArray().get(0).getAsJsonObject().get("msg").getAsString() + "";
                                        ToastUtil.show(tip);
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtil.d("GoodsDetailAcPresenter---setCollectClick--cancel--throwable--->" + "HTTP_ERROR-异常");
                                LogUtil.d("GoodsDetailAcPresenter---setCollectClick--cancel--throwable--->" + throwable.toString());
                                throwable.printStackTrace();
                                view.getCollectLayout().setEnabled(true);
                                ToastUtil.show("");
                            }
                        });
            }
        } else {
            Intent intent = new Intent(activity, UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void shareGoods() {
        if (goodsShare != null) {
            Intent intent = new Intent(activity, GoodsShareActivity.class);
            intent.putExtra("intent_title", "");
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentGoodsShareBean", goodsShare);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            ToastUtil.show("");
        }
    }

    private void showLoading() {
        view.getLoadingView().setVisibility(View.VISIBLE);
    }

    /**
     * Scrolls back to the top before hiding the loading view, so the page is revealed at its
     * start.
     */
    private void hideLoading() {
        if (view.getRecyclerView() != null) {
            view.getRecyclerView().scrollToPosition(0);
        }
        view.getLoadingView().setVisibility(View.GONE);
    }

    /**
     * The retry button reruns setBaseData, which hides this error view again and reloads from the
     * start.
     */
    public void showRetry() {
        view.getErrorView().setVisibility(View.VISIBLE);

        view.getRetryBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBaseData();
            }
        });
    }

    /**
     * Used for parse failures; unlike showRetry, it wires no action, so the screen stays empty.
     */
    private void showEmptyView() {
        view.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void showMorePopup() {
        // Gives the popup the original intent bean rather than the loaded details.
        com.velnolin.shoppingguide.ui.widget.popmore.MorePopup.show(activity, intentBean, view.getMoreAnchor());
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void onPageResume() {
        // The label module is given to the adapter again on each resume; both this and the
        // visibility flag depend on initData having built the adapter.
        if (recAdapter != null) {
            recAdapter.setLabelModule(labelModule);
            GoodsDetailPresenter.isPageVisible = true;
        }
    }

    @Override
    public void onPagePause() {
        if (recAdapter != null) {
            GoodsDetailPresenter.isPageVisible = false;
        }
    }
}
