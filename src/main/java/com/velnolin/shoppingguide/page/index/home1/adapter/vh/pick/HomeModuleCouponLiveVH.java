/*
 * Renders the home page's coupon-live module in a RecyclerView row: bindData parses the module's
 * JSON into MCouponLiveData and then sets up a coupon counter, a rotating feed of pick-up
 * reminders and a paged goods banner with up to four indicator dots. The counter starts from the
 * remind's base number and is advanced by a server schedule of (time, coupon count) entries;
 * requestCouponTimes loads that schedule, a Timer ticks every 7 s through the main-thread handler
 * into updateCouponTimes, which shows each increase with a fading badge and, when no increase is
 * due, fetches again. Retries are posted on the same handler after 12 s or 30 s, and window attach
 * and detach resume and stop this cycle.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.home1.bean.MGoodsData;
import com.velnolin.shoppingguide.page.index.home1.bean.ResponseGetCouponTimesNew;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.obj.MCouponLiveData;
import com.velnolin.shoppingguide.page.index.home1.util.CouponLiveUser;
import com.velnolin.shoppingguide.page.index.home1.util.LiveUserCache;
import com.velnolin.shoppingguide.page.index.home1.util.RandomPicker;
import com.velnolin.shoppingguide.page.index.home1.view.IndexHomeModuleCouponLiveGetView;
import com.velnolin.shoppingguide.util.TimeUtil;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each instance owns its timer, handler messages and request subscription; they follow the row's
 * window attachment rather than bindData, so a recycled holder stops polling as soon as its view
 * leaves the window.
 */
public final class HomeModuleCouponLiveVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Parsed module configuration read by every setup step; if reading pickData throws in bindData
     * before this is assigned, the previous bind's value is kept.
     */
    private MCouponLiveData couponLiveData;
    private Activity activity;
    private Context context;
    @Bind(R.id.linear_home_modules_coupon_live_base)
    LinearLayout linear_home_modules_coupon_live_base;
    @Bind(R.id.tv_super_coupon_title)
    TextView tv_super_coupon_title;
    @Bind(R.id.relative_super_coupon_times_add_base)
    RelativeLayout relative_super_coupon_times_add_base;
    @Bind(R.id.tv_super_coupon_get_times_add)
    TextView tv_super_coupon_get_times_add;
    @Bind(R.id.tv_super_coupon_get_times)
    TextView tv_super_coupon_get_times;
    @Bind(R.id.index_home_pick_modules_coupon_live_user_get)
    IndexHomeModuleCouponLiveGetView index_home_pick_modules_coupon_live_user_get;
    @Bind(R.id.index_home_pick_modules_coupon_live_goods_base)
    LinearLayout index_home_pick_modules_coupon_live_goods_base;
    @Bind(R.id.index_home_pick_modules_column_cabinet1_goods_banner)
    ConvenientBanner index_home_pick_modules_column_cabinet1_goods_banner;
    @Bind(R.id.index_home_pick_modules_coupon_live_indicator_base)
    LinearLayout index_home_pick_modules_coupon_live_indicator_base;
    @Bind(R.id.view_indicator1)
    View view_indicator1;
    @Bind(R.id.view_indicator2)
    View view_indicator2;
    @Bind(R.id.view_indicator3)
    View view_indicator3;
    @Bind(R.id.view_indicator4)
    View view_indicator4;
    private String moduleDataJson;
    private String moduleTitle;
    private HomePickData pickData;

    /**
     * Passed to the reminder view with each list it shows.
     */
    private int moduleIndex;
    //优惠券次数
    private long couponTimes = 0;
    //增加的次数
    private long addTimes = 0;

    /**
     * Server schedule of times with the coupon count due at each. Null makes updateCouponTimes
     * request it; an empty list means a fetch is pending or returned nothing. The reset and
     * request paths replace it with a fresh empty list.
     */
    private List<ResponseGetCouponTimesNew.DataBean.TotalSavingBean> couponTimesList = new ArrayList<>();

    /**
     * Non-null only while polling. It runs on its own thread, so its task only posts a message; it
     * is cancelled on detach, on each new request and before a new timer starts.
     */
    private Timer timer;
    /***
     * 优惠券提醒
     */
    private MCouponLiveData.CouponRemind couponRemind;
    private List<MCouponLiveData.CouponGetRemind> getRemindList;
    private List<MGoodsData> goodsList;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the holder and message 0 from the timer runs updateCouponTimes there. The delayed
     * retry runnables go through the same handler, which is why detach drops all its messages and
     * callbacks in one call.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                updateCouponTimes();
            }
        }
    };

    /**
     * Fade-in runs from transparent to opaque and fade-out down to 0.2 alpha, each over 800 ms.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;


    /**
     * Stops a second request from starting while one is in flight; cleared in the response and
     * error callbacks and when the module leaves the window, so a response-handling path that
     * never returns leaves it set.
     */
    private boolean requesting = false;
    /**
     * Kept so detach can unsubscribe, after which neither callback runs for a response that
     * arrives late.
     */
    private Subscription couponTimesRequest;

    /**
     * Copied from HomePickData on each bind; when it equals LOAD_TYPE_CACHE the reminder feed is
     * not started.
     */
    private int loadType = 0;

    /**
     * The application context is used for resource lookups; the activity itself is kept for
     * request bodies, the reminder view and opening goods details.
     */
    public HomeModuleCouponLiveVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        resetCouponTimes();
        // Polling, the pending request and its retries stop while the module is off the window
        // (recycled, or its page closed), and start again when it is back.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Resumes only for a row already bound with a coupon remind; since detach left the
                // schedule empty, this update hides the badge and fetches a new schedule.
                if (couponRemind != null) {
                    updateCouponTimes();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The timer is cancelled before the handler is cleared, so no new ticks are
                // scheduled after queued ones are removed; then the request is cancelled and the
                // flag cleared so the next attach can fetch.
                resetCouponTimes();
                handler.removeCallbacksAndMessages(null);
                if (couponTimesRequest != null) {
                    couponTimesRequest.unsubscribe();
                }
                requesting = false;
            }
        });
    }

    /**
     * 重置优惠券数量
     */
    private void resetCouponTimes() {
        // An empty list rather than null, so an update does not treat it as missing; a fetch still
        // follows, because an empty schedule gives no increase and showCouponTimesAdd then
        // requests.
        couponTimesList = new ArrayList<>();
        addTimes = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /***
     * 加载优惠券信息
     */
    private void initCouponRemind(){
        // A missing remind leaves the counter off entirely: no animations, no request, and attach
        // will not resume it.
        couponRemind = couponLiveData.getCouponRemind();
        if (couponRemind != null){
            initAnimations();
            // Seeds the counter only while it is 0; on a rebind the count already reached is kept
            // and no update starts from here, leaving that to the running cycle or the next
            // attach.
            if (couponTimes == 0) {
                couponTimes = couponRemind.getBaseCouponNum();
                tv_super_coupon_get_times.setText(PriceFormatter.format(couponTimes));
                updateCouponTimes();
            }
        }
    }
    /***
     * 轮询次数
     */
    private void startTimesPolling() {
        // Replaces any running timer; the task fires at once (delay 0) and then every 7000 ms, and
        // only posts message 0 because the views must be changed on the handler's thread.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 7000L);
    }
    /**
     * 初始化动画
     */
    private void initAnimations() {
        // Creates each animation only once; resetAnimations replaces both anyway before every
        // badge display.
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setDuration(800L);
        }
        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1.0f, 0.2f);
            fadeOutAnimation.setDuration(800L);
        }
    }
    /**
     * 重置动画
     */
    private void resetAnimations() {
        // New instances each run so the listeners below belong to this display: the fade-in is
        // attached to the badge, its end attaches the fade-out, and the fade-out's end finishes
        // the update, so the total changes only after both 800 ms phases.
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(800L);
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.2f);
        fadeOutAnimation.setDuration(800L);
        relative_super_coupon_times_add_base
                .setAnimation(fadeInAnimation);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                relative_super_coupon_times_add_base
                        .setAnimation(fadeOutAnimation);
            }
        });
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // couponTimes was already raised in showCouponTimesAdd, so the main number jumps
                // to the new total as the badge disappears.
                tv_super_coupon_get_times.setText(PriceFormatter.format(couponTimes));
                relative_super_coupon_times_add_base.setVisibility(View.GONE);
            }
        });
    }
    /**
     * 更新优惠券次数
     */
    private void updateCouponTimes() {
        LogUtil.debug("HomeModuleCouponLiveVH--setCouponTimesList--->");
        // Finds the increase due now: addTimes is reset, then the first entry in list order whose
        // time is later than now sets it to that entry's count minus the displayed count. Example:
        // couponTimes 1000 and entries (past, 1010), (future, 1025), (future, 1040) give 25, so
        // the badge shows +25 and the total becomes 1025; on the next tick, if the 1025 entry is
        // still ahead the difference is 0 and a new fetch follows, and once it has passed 1040
        // gives 15.
        long nowTime = TimeUtil.currentTime();
        addTimes = 0;
        if (couponTimesList == null) {
            requestCouponTimes();
            LogUtil.debug("HomeModuleCouponLiveVH--setCouponTimesList--->null");
        } else {
            // An empty list, or one with no future entry, leaves addTimes at 0, so
            // showCouponTimesAdd hides the badge and fetches again.
            if (couponTimesList.size() > 0) {
                for (int i = 0; i < couponTimesList.size(); i++) {
                    ResponseGetCouponTimesNew.DataBean.TotalSavingBean totalSaving = couponTimesList.get(i);
                    if (totalSaving.getTime() > nowTime) {
                        addTimes = totalSaving.getCoupon_num() - couponTimes;
                        LogUtil.debug("HomeModuleCouponLiveVH--setCouponTimesList--index-->" + i);
                        break;
                    }
                }
                LogUtil.debug("HomeModuleCouponLiveVH--setCouponTimesList--addTimes-->" + addTimes);
                showCouponTimesAdd();
            } else {
                LogUtil.debug("HomeModuleCouponLiveVH--setCouponTimesList--->size");
                showCouponTimesAdd();
            }
        }
    }

    /**
     * 加载新增优惠券次数
     */
    private void showCouponTimesAdd() {
        // A nonzero difference shows the badge and advances couponTimes at once, so the next tick
        // measures from the new total; a zero difference hides the badge and asks for a fresh
        // schedule, which also stops the timer.
        if (addTimes != 0) {
            LogUtil.debug("HomeModuleCouponLiveVH--setCouponTimesAddData--addTimes->" + addTimes);
            relative_super_coupon_times_add_base.setVisibility(View.VISIBLE);

            resetAnimations();

            tv_super_coupon_get_times_add.setText("+" + addTimes);
            couponTimes += addTimes;

        } else {
            LogUtil.debug("HomeModuleCouponLiveVH--setCouponTimesAddData--addTimes->" + addTimes);
            relative_super_coupon_times_add_base.setVisibility(android.view.View.GONE);
            requestCouponTimes();
        }
    }
    /**
     * 请求优惠券次数信息
     */
    private void requestCouponTimes() {
        // Stops polling and empties the schedule even when a request is already running, so
        // updates during a fetch see no entries; only the flag decides whether a new call is sent.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        couponTimesList = new ArrayList<>();
        if (!requesting) {
            requesting = true;
            Map<String, Object> map = new HashMap<>();
            // The only parameter is the URL-encoded route under key r; ParamAssemble builds the
            // request body from it together with the activity.
            map.put("r", ParamAssemble.urlEncode("modules/update-coupon-num"));
            // Network work runs on the io scheduler and both callbacks on the main thread, where
            // they may touch views and post to the handler.
            couponTimesRequest = ApiClient.create2("http://api.coupon.example/")
                    .getCouponTimes(ParamAssemble.createRequestBody(map, activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResponseGetCouponTimesNew>() {
                        @Override
                        public void call(ResponseGetCouponTimesNew responseUserCenter) {
                            if (responseUserCenter != null) {
                                requesting = false;
                                int statusCode = responseUserCenter.getStatus();
                                if (statusCode == 0) {
                                    // Status 0 replaces the schedule with the server list, whose
                                    // last entry is taken as the final total.
                                    couponTimesList = responseUserCenter.getData().getTotal_saving();
                                    LogUtil.debug("HomeModuleCouponLiveVH--getCouponTimesList-couponTimesList--->" + couponTimesList.size());
                                    if (couponTimesList != null && couponTimesList.size() > 0) {
                                        long totalSave = couponTimesList.get(couponTimesList.size() - 1).getCoupon_num();
                                        LogUtil.debug("HomeModuleCouponLiveVH--totalSave-->" + totalSave);

                                        // Polls only when the final total is above the displayed
                                        // count and its time is still ahead; e.g. displayed 1000
                                        // and a last entry of 1040 that is later than now start
                                        // polling, with the first tick right away. Otherwise a new
                                        // fetch follows in 30 s; an empty list schedules nothing,
                                        // and the cycle resumes on the next attach.
                                        if (totalSave > couponTimes && couponTimesList.get(couponTimesList.size() - 1).getTime() > TimeUtil.currentTime()) {
                                            startTimesPolling();
                                        } else {
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LogUtil.debug("HomeModuleCouponLiveVH--statusCode-->7000");
                                                    requestCouponTimes();
                                                }
                                            }, 30000L);
                                        }

                                    }
                                } else {
                                    // Any other status retries after 12 s; the posted runnable
                                    // runs on the main thread and is dropped on detach.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.debug("HomeModuleCouponLiveVH--statusCode-->7000");
                                            requestCouponTimes();
                                        }
                                    }, 12000L);
                                }
                            } else {
                                // A null response body is retried after 12 s like a failed status.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil.debug("HomeModuleCouponLiveVH--responseUserCenter-->7000");
                                        requestCouponTimes();
                                    }
                                }, 12000L);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // The flag is cleared before the 12 s retry is posted, so that retry
                            // passes the guard in requestCouponTimes.
                            requesting = false;
                            LogUtil.debug("HomeModuleCouponLiveVH--HTTP_ERROR-->异常");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.debug("HomeModuleCouponLiveVH--HTTP_ERROR-->7000");
                                    requestCouponTimes();
                                }
                            }, 12000L);
                            e.printStackTrace();
                        }
                    });
        }
    }


    /***
     * 加载优惠券用户列表
     */
    private void loadCouponUsers(){
        buildGetRemindList();
    }
    /***
     * 构建领取提醒的列表
     */
    private void buildGetRemindList(){
        // Pairs a random user with a random goods item for each reminder: count is the goods size
        // capped at 10, so 7 goods give 7 pairs and 25 give 10, and entry i of each pick forms
        // reminder i.
        LiveUserCache.loadLiveUsers();
        LogUtil.debug("HomeModuleCouponLiveVH---CouponLiveUser-- CouponLiveUtil.couponLiveUserList-->"+LiveUserCache.liveUsers.size());
        // With no goods nothing is built or shown, and the previous reminder list stays as it was.
        if (goodsList != null && goodsList.size() >0){
            int count = 10;
            int goodsSize = goodsList.size();
            count = Math.min(goodsSize,count);
            List<CouponLiveUser> couponLiveUsers = RandomPicker.pickRandomItems(LiveUserCache.liveUsers, count);
            List<MGoodsData> mGoodsDatas = RandomPicker.pickRandomItems(goodsList, count);
            getRemindList = new ArrayList<>();
            // Any exception ends the loop quietly, keeping the reminders built so far; a non-empty
            // partial list is still shown.
            try {
                for (int i = 0; i < mGoodsDatas.size(); i++) {
                    MCouponLiveData.CouponGetRemind couponGetRemind = new MCouponLiveData.CouponGetRemind();
                    couponGetRemind.setAvatarUrl(couponLiveUsers.get(i).getPicUrl());
                    couponGetRemind.setNickName(couponLiveUsers.get(i).getPhoneNo());
                    couponGetRemind.setNormGoods(mGoodsDatas.get(i));
                    getRemindList.add(couponGetRemind);
                }
            } catch (Exception e) {
            }
            showCouponUsers();
        }
    }

    /***
     * 展示领取提醒的列表
     */
    private void showCouponUsers(){
        // The interval is set for every non-empty list, but reminders are only shown for loads
        // other than the cache type.
        if (getRemindList != null && getRemindList.size() >0) {
            LogUtil.debug("HomeModuleCouponLiveVH-CouponLiveUser-setNewsFlashInfo-size->" + getRemindList.size());
            index_home_pick_modules_coupon_live_user_get.setActivityAndInterval(activity, 4000);
            if (loadType != HomePickData.LOAD_TYPE_CACHE) {
                index_home_pick_modules_coupon_live_user_get.showReminds(getRemindList, moduleIndex);
                // The listener is on the view's in-animation, so it runs after each switch; when
                // the child that just came in is the last one, e.g. index 9 of 10, flipping stops
                // and a new random list is built, which is shown again and gets this listener
                // anew.
                index_home_pick_modules_coupon_live_user_get.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        int currentPo = index_home_pick_modules_coupon_live_user_get.getDisplayedChild();
                        LogUtil.debug("HomeModuleCouponLiveVH-CouponLiveUser-setNewsFlashInfo-currentPo->" + currentPo);
                        if (currentPo + 1 == getRemindList.size()) {
                            index_home_pick_modules_coupon_live_user_get.stopFlipping();
                            buildGetRemindList();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }

    /**
     * 设置商品Banner高度
     */
    private void setBannerHeight(){
        // One third of the screen width after removing 10 dp, 10 dp and 15 dp on each side, plus
        // 0.5 and rounded, then 75 dp is added. If 10 dp is 30 px, 15 dp is 45 px and 75 dp is 225
        // px on a 1080 px screen: (1080 - 60 - 60 - 90) / 3 = 290, 290.5 rounds to 291, and the
        // height is 516 px.
        int bannerHeight = (int) Math.round((DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(15.0) * 2) / 3 + 0.5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = bannerHeight + DensityUtil.dp2px(75.0);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        index_home_pick_modules_column_cabinet1_goods_banner.setLayoutParams(layoutParams);
    }

    /**
     * 初始化优惠券商品Banner
     */
    private void initBanner() {
        // Turning and looping are stopped first so a rebind does not keep the old scrolling; with
        // no pages the banner stays stopped and the indicators keep their last state.
        index_home_pick_modules_column_cabinet1_goods_banner.setClickable(false);
        index_home_pick_modules_column_cabinet1_goods_banner.stopTurning();
        index_home_pick_modules_column_cabinet1_goods_banner.setCanLoop(false);
        // Each element is one banner page holding its own list of goods.
        bannerGoods = couponLiveData.getCouponLiveGoodsBannerList();
        if (bannerGoods != null && bannerGoods.size() > 0) {

            // Looping is allowed only with two or more pages.
            if (bannerGoods.size() > 1) {
                index_home_pick_modules_column_cabinet1_goods_banner.setCanLoop(true);
            } else {
                index_home_pick_modules_column_cabinet1_goods_banner.setCanLoop(false);
            }

            /***
             * 初始化指示点
             */
            initIndicators(Math.min(4,bannerGoods.size()));

            // The selected position is reduced modulo the page count before choosing a dot, e.g.
            // position 4 with 3 pages lights dot 1; with more than four pages, pages 4 and above
            // match no dot and all dots show the normal color.
            index_home_pick_modules_column_cabinet1_goods_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int position) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    int fixPosition = position % bannerGoods.size();

                    LogUtil.debug("HomeModuleCouponLiveVH--onPageSelected-position->" + position);
                    LogUtil.debug("HomeModuleCouponLiveVH--onPageSelected-fixPosition->" + fixPosition);

                    /***
                     * 更新指示点
                     */
                    updateIndicators(fixPosition);
                }
            });
            /***
             * 初始化Banner
             */
            index_home_pick_modules_column_cabinet1_goods_banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return createBanner();
                }
                // Each created holder opens the goods detail on click, copying id, image, title,
                // coupon value and sale count into the intent bean, numbers converted to strings.
                public CouponLiveBanner createBanner() {
                    CouponLiveBanner banner = new CouponLiveBanner();
                    banner.setOnItemClickListener(new CouponLiveBanner.OnGoodsClickListener() {
                        @Override
                        public void onItemClick(View view, MCouponLiveData.CouponLiveGoods goods) {
                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                            intentGoodsDetailBean.setId("" + goods.getGoodsId());
                            intentGoodsDetailBean.setImage(goods.getGoodsImgUrl());
                            intentGoodsDetailBean.setGoodsName(goods.getGoodsTitle());
                            intentGoodsDetailBean.setCoupon_value("" + goods.getCouponValue());
                            intentGoodsDetailBean.setSell_num("" + goods.getSaleNum());
                            IntentDetailUtils.openDetail(HomeModuleCouponLiveVH.this.activity, intentGoodsDetailBean);
                        }
                    });
                    return banner;
                }
            }, bannerGoods);
            // Pages turn every 5000 ms; with a single page looping stays off.
            index_home_pick_modules_column_cabinet1_goods_banner.startTurning(5000L);
        }
    }

    /**
     * Rebuilt by initIndicators on each banner setup with pages and read by updateIndicators on
     * page changes.
     */
    List<Indicator> indicators;

    /***
     * 初始化指示点
     */
    private void initIndicators(int size) {
        /***
         * 初始化指示点
         */
        indicators = new ArrayList<>();
        // Wraps the same four dot views in order; here selected means in use, not highlighted.
        // size must be at most 4, as the caller ensures, or get fails. Used dots are VISIBLE and
        // the rest INVISIBLE so they keep their space; e.g. 2 pages show dots 1 and 2.
        Indicator mIndicator1 = new Indicator();
        mIndicator1.setView(view_indicator1);
        mIndicator1.setVisible(true);
        mIndicator1.setSelected(false);
        indicators.add(mIndicator1);

        Indicator mIndicator2 = new Indicator();
        mIndicator2.setView(view_indicator2);
        mIndicator2.setSelected(false);
        indicators.add(mIndicator2);

        Indicator mIndicator3 = new Indicator();
        mIndicator3.setView(view_indicator3);
        mIndicator3.setSelected(false);
        indicators.add(mIndicator3);

        Indicator mIndicator4 = new Indicator();
        mIndicator4.setView(view_indicator4);
        mIndicator4.setSelected(false);
        indicators.add(mIndicator4);


        for (int i = 0; i < size; i++) {
            indicators.get(i).setSelected(true);
        }
        for (int i=0;i<indicators.size();i++){
            View view = indicators.get(i).getView();
            if (indicators.get(i).isSelected()){
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /***
     * 更新指示点
     */
    private void updateIndicators(int index) {
        // Gives only the dot at index the highlight color and every other dot, shown or not, the
        // divider color; an index of 4 or more highlights none.
        for (int i=0;i<indicators.size();i++){
            View view = indicators.get(i).getView();
            if (i == index){
                view.setBackgroundColor(this.context.getResources().getColor(R.color.color_setting_logout));
            }else{
                view.setBackgroundColor(this.context.getResources().getColor(R.color.color_norm_divider));
            }
        }
    }



    /***
     * 绑定数据
     */
    public void bindData(HomePickData data, int moduleIndex,List<MGoodsData> goodsList) {
        // Parse errors are swallowed: if Gson throws, couponLiveData is the fresh empty object
        // created just before and setup runs with empty data; a null JSON string makes Gson return
        // null, which skips setup.
        this.moduleIndex = moduleIndex;
        this.pickData = data;
        this.goodsList = goodsList;
        try {
            loadType = pickData.getLoadType();
            moduleTitle = pickData.getModuleTitle();
            moduleDataJson = pickData.getModuleDataJsonStr();

            Gson gson = new Gson();
            couponLiveData = new MCouponLiveData();
            couponLiveData = gson.fromJson(moduleDataJson, new TypeToken<MCouponLiveData>() {}.getType());
        } catch (Exception e) {
        }
        /****
         * 加载数据
         */
        if (couponLiveData != null){
            // The counter is set up first, then the reminders, then the banner height before its
            // pages are set.
            initCouponRemind();
            loadCouponUsers();
            setBannerHeight();
            initBanner();
        }
    }
    @Override
    public void onClick(View v) {
    }

    /**
     * Pairs a dot view with the flag initIndicators uses to decide whether that dot is shown.
     */
    private class Indicator{
        View view;
        boolean selected;
        boolean visible;

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isSelected() {
            return selected;
        }
    }
    /**
     * Pages from the last initBanner; the page-change listener reads its size for the modulo, so
     * it holds the current pages whenever a page is selected.
     */
    private List<List<MCouponLiveData.CouponLiveGoods>> bannerGoods;
}
