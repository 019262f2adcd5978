/*
 * Runs the launch screen. start() first fires independent background requests that cache the app
 * configuration, the home categories and the savings settings into preferences and local stores.
 * It also requests runtime permissions and reports device details once. It then compares the
 * running version name with the saved one. If they match, it fetches a splash ad and runs a
 * once-per-second countdown, using a Timer thread that posts to a main-thread Handler, until the
 * index page opens. If they differ, it shows the guide pager instead. Most requests register their
 * Subscription in the view's CompositeSubscription so they can be cancelled together.
 */
package com.velnolin.shoppingguide.page.launcher.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.adapter.PagerLauncherGuideAdapter;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.config.prefs.ClassifyPrefs;
import com.velnolin.shoppingguide.cache.prefs.PhoneInfoPrefs;
import com.velnolin.shoppingguide.dao.AppConfigDaoImpl;
import com.velnolin.shoppingguide.dao.LocalClassifyDao;
import com.velnolin.shoppingguide.dao.base.AppConfigDao;
import com.velnolin.shoppingguide.dao.base.ClassifyDao;
import com.velnolin.shoppingguide.model.CommonData;
import com.velnolin.shoppingguide.model.db.App_Config;
import com.velnolin.shoppingguide.model.db.Today_Classify;
import com.velnolin.shoppingguide.model.response.ResponseAppConfig;
import com.velnolin.shoppingguide.model.response.ResponseCommonData;
import com.velnolin.shoppingguide.model.response.ResponseLauncherGuide;
import com.velnolin.shoppingguide.model.response.ResponseMessage;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;
import com.velnolin.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.velnolin.shoppingguide.page.launcher.LauncherView;
import com.velnolin.shoppingguide.page.launcher.bean.LauncherAdBean;
import com.velnolin.shoppingguide.page.launcher.bean.ResponseLauncherAdPage;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;
import com.velnolin.shoppingguide.util.permission.PermissionUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.velnolin.shoppingguide.util.picload.glide.RoundedCornersTransformation;
import com.google.gson.Gson;
import com.tuilib.stat.util.RequestIdUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every network callback is delivered on the Android main thread through observeOn, so the
 * callbacks can touch views directly; the Timer task is the only code here that runs on another
 * thread.
 */
public class LauncherAdPresenter implements LauncherPresenter {

    /**
     * Supplies every widget, the hosting activity and the subscription container; all of them are
     * read through it at call time rather than cached, except the activity and the container.
     */
    private LauncherView view;
    private Activity activity;
    private Context appContext;
    private PagerLauncherGuideAdapter guideAdapter;
    /**
     * Created lazily by the first startCountdown call and cancelled by the handler, the skip
     * button and an ad click; it stays null until a countdown starts, which is why some callers
     * null-check it.
     */
    private Timer countdownTimer;
    /**
     * Written once by startCountdown and then post-decremented on the Timer thread each tick; the
     * value before the decrement is what the handler receives as msg.what.
     */
    private int countdownSeconds;
    /**
     * Seconds used whenever no ad is shown (bad response, empty list, null item, request error);
     * no skip button is offered in that case.
     */
    private final int defaultCountdown = 2;
    /**
     * Push payload read from the launching intent in start(); when it carries a URL, it is
     * forwarded to the index page.
     */
    private IntentDataBean pushDataBean = null;
    /**
     * Replaced wholesale by the list built in initHomeClassify, then written to the classify
     * store.
     */
    private List<Today_Classify> classifyList = new ArrayList<>();
    private App_Config appConfig;
    /**
     * Compared in start() to choose between the guide pager (they differ, including a never-saved
     * version) and the splash ad (they match).
     */
    private String currentVersion, savedVersion;
    private AppConfigDao configStore;
    private ClassifyDao classifyStore;
    /**
     * Comes from the view, so whatever the view does with this container also governs the requests
     * added to it here.
     */
    protected CompositeSubscription subscriptions;

    // Receives the remaining seconds of the countdown; opens the index page when it runs out
    private Handler handler = new Handler() {

        // Runs on the thread whose Looper the Handler was bound to when the presenter was
        // constructed, so Timer ticks reach the views on that thread instead of the Timer's own
        // thread.
        @Override
        public void handleMessage(Message msg) {
            // Checked first so that a tick arriving while the activity is already finishing cannot
            // start another IndexActivity; cancelling also stops any further ticks.
            if (activity.isFinishing()) {
                countdownTimer.cancel();
                return;
            }
            // Worked example: startCountdown(true, 4) sends 4, 3, 2, 1 at 0 s, 1 s, 2 s and 3 s;
            // on 1 the text shows "1" and the index opens, so the ad lasts about three seconds.
            // With the default 2, the messages are 2 then 1, and the index opens after about one
            // second.
            if (msg.what == 1) {
                view.getCountdownText().setText(msg.what + "");
                openIndexDirectly();
                countdownTimer.cancel();
            } else {
                if (msg.what >= 0) {
                    if (view.getCountdownText() != null) {
                        view.getCountdownText().setText(msg.what + "");
                    }
                } else {
                    openIndexDirectly();
                    countdownTimer.cancel();
                }
            }
        }
    };

    /**
     * Reads the activity, its application context and the subscription container from the view
     * once, so view.getActivity() must already be non-null when the presenter is built.
     */
    public LauncherAdPresenter(LauncherView view) {
        configStore = new AppConfigDaoImpl();
        classifyStore = new LocalClassifyDao();
        this.view = view;
        activity = view.getActivity();
        appContext = activity.getApplicationContext();
        subscriptions = view.getSubscriptions();
    }

    /**
     * Puts the payload under the same key that start() reads it from, then finishes the launcher
     * so pressing back from the index does not return to the splash screen.
     */
    private void openIndexWithPush(IntentDataBean intentDataBean) {
        Intent intent = new Intent(activity, IndexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("launcher_push_intent_data_bean", intentDataBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The show flag is always overwritten, but the jump value and title are written only when a
     * saving jump is present; otherwise the previously saved values are left as they were.
     */
    private void saveSavingInfo(CommonData commonData) {
        AppPrefs.saveShowSavingMoney(commonData.getShow_saving_money());
        JumpBean savingJumpBean = commonData.getSaving_jump();
        if (savingJumpBean != null) {
            AppPrefs.saveSavingJumpValue(savingJumpBean.getJump_value());
            AppPrefs.saveSavingJumpTitle(savingJumpBean.getJump_title());
        }
    }

    /**
     * Cancels the timer and finishes the launcher before anything else, so a pending tick cannot
     * also open the index. The ad's JumpBean is then passed under the same extra key used for push
     * payloads, with from_type 1 marking the ad route. An ad without a jump falls back to the
     * plain index route (from_type 0).
     */
    private void openAdJump(final LauncherAdBean launcherAdBean) {
        cancelCountdownAndFinish();
        JumpBean jumpBean = launcherAdBean.getJump();
        if (jumpBean != null) {
            Intent intent = new Intent(activity, IndexActivity.class);
            intent.putExtra("from_type", 1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("launcher_push_intent_data_bean", jumpBean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            openIndexDirectly();
        }
    }

    /**
     * Uses an initial delay of 0 and a 1000 ms period, so the first number appears at once and
     * each later one a second apart. The skip button appears only when hasSkip is true, that is,
     * only for a real ad.
     */
    private void startCountdown(boolean hasSkip, final int maxSeconds) {
        countdownSeconds = maxSeconds;
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        countdownTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Post-decrement sends the current value and then lowers the field, so the handler
                // sees maxSeconds, maxSeconds-1 and so on down.
                handler.sendEmptyMessage(countdownSeconds--);
            }
        }, 0, 1000);
        if (hasSkip) {
            showSkipButton();
        }
    }

    /**
     * from_type 0 tells the index page that it was opened without an ad jump, unlike the 1 set in
     * openAdJump.
     */
    private void openIndexDirectly() {
        Intent intent = new Intent(activity, IndexActivity.class);
        intent.putExtra("from_type", 0);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The permission list depends on the SDK level; see getPermissions.
     */
    private void requestPermissions() {
        PermissionUtil.requestPermissions(activity, getPermissions());
    }

    /**
     * Prepares the splash chrome before any request answers: logo, app name, and a skip button
     * hidden until an ad countdown calls showSkipButton.
     */
    private void initAd() {
        LauncherAdBean launcherAdBean = null;
        LogUtil.d("LauncherAdAcPresenter---initAd--->" + launcherAdBean);
        // The 4 dp radius is converted to pixels, so the corner rounding looks the same size on
        // every screen density.
        ImageLoader.loadRounded(appContext, R.mipmap.icon, 0, DensityUtil.dpToPx(4.0), RoundedCornersTransformation.CornerType.ALL, view.getLogoView());
        String appName = AccountUtils.getAppName();
        view.getAppNameText().setText(appName);
        // INVISIBLE rather than GONE keeps the button's space in the layout, so nothing shifts
        // when it later becomes visible.
        view.getSkipButton().setVisibility(View.INVISIBLE);
    }

    /**
     * A click cancels the timer before navigating, so no later tick can open the index a second
     * time.
     */
    private void showSkipButton() {
        view.getSkipButton().setVisibility(View.VISIBLE);
        view.getSkipButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                openIndexDirectly();
            }
        });
    }

    /**
     * Asks for the splash ad and picks the first entry. Every branch that finds no usable ad (null
     * response, non-zero status, empty list, null first item, request error) starts the default
     * two-second countdown without a skip button, so the launcher still moves on.
     */
    private void loadLauncherAd() {
        Map<String, Object> params = new HashMap<>();
        // The server route is chosen by the "r" parameter, URL-encoded the same way as in every
        // other request here.
        params.put("r", ParamAssemble.urlEncode("home/flash-screen"));

        Subscription subscription = ApiClient.create2("http://mapi.shopguide.example/")
                .getLauncherAdPage(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseLauncherAdPage>() {

                    @Override
                    public void onCompleted() {
                        LogUtil.d("LauncherAdAcPresenter--setLauncherAdData--onCompleted-->完成");
                    }

                    @Override
                    public void onNext(ResponseLauncherAdPage launcherAdPage) {
                        if (launcherAdPage != null) {
                            // Status 0 is treated as success, the same convention used by the
                            // other response handlers in this presenter.
                            if (launcherAdPage.getStatus() == 0) {
                                List<LauncherAdBean> launcherAdList = launcherAdPage.getData();
                                LogUtil.d("LauncherAdAcPresenter--setLauncherAdData--launcherAdList-->" + launcherAdList.size());
                                if (launcherAdList.size() > 0) {
                                    // Only the first ad is shown; any further entries are ignored.
                                    final LauncherAdBean launcherAdBean = launcherAdPage.getData().get(0);
                                    if (launcherAdBean != null) {
                                        int displaySecond = launcherAdBean.getShow_time();
                                        LogUtil.d("LauncherAdAcPresenter--setLauncherAdData--splashDisplaySecond-->" + displaySecond);
                                        // Sets a floor of four seconds. For example, a show_time
                                        // of 3 becomes 4, while 6 stays 6.
                                        displaySecond = Math.max(displaySecond, 4);
                                        // The countdown starts before the image is requested, so a
                                        // slow or failed image load never holds the user on the
                                        // splash screen.
                                        startCountdown(true, displaySecond);
                                        String advertUrl = launcherAdBean.getImg_url();
                                        ImageView adImage = new WeakReference<>(view.getAdImage()).get();
                                        ImageLoader.load(appContext, advertUrl, adImage, new ImageLoader.ImageLoadCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // The click handler is attached only after the image
                                                // has loaded, so tapping an empty placeholder does
                                                // nothing. If the load fails, the countdown still
                                                // runs to the index.
                                                if (view.getAdImage() != null) {
                                                    view.getAdImage().setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            openAdJump(launcherAdBean);
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onFailure() {

                                            }
                                        });
                                    } else {
                                        LogUtil.d("LauncherAdAcPresenter--setLauncherAdData--launcherAdBean-->" + launcherAdBean);
                                        startCountdown(false, defaultCountdown);
                                    }
                                } else {
                                    startCountdown(false, defaultCountdown);
                                }
                            } else {
                                startCountdown(false, defaultCountdown);
                            }
                        } else {
                            startCountdown(false, defaultCountdown);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        startCountdown(false, defaultCountdown);
                        LogUtil.d("LauncherAdAcPresenter" + "--setLauncherAdData--onError-->" + Log.getStackTraceString(e));
                    }
                });
        // Adding the subscription to the composite means that unsubscribing the composite also
        // cancels this request.
        subscriptions.add(subscription);
    }

    /**
     * Runs only while the stored feedback status is 0. The status becomes 1 only when the server
     * answers with status 0 and at least one message. Every other outcome leaves or writes 0, so
     * the report is retried on the next launch.
     */
    private void feedbackPhoneInfo() {
        int postInfoBackStatus = PhoneInfoPrefs.getFeedbackStatus();
        LogUtil.d("LauncherAcAdPresenter-feedbackPhoneInfo--postInfoBackStatus-->" + postInfoBackStatus);
        if (postInfoBackStatus == 0) {
            final String phoneImei = RequestIdUtil.getImei(appContext);
            LogUtil.d("LauncherAcAdPresenter-feedbackPhoneInfo--phoneImei-->" + phoneImei);
            final String phoneModel = RequestIdUtil.getPhoneModel();
            LogUtil.d("LauncherAcAdPresenter-feedbackPhoneInfo--phoneModel-->" + phoneModel);
            final String phoneOs = RequestIdUtil.getOsVersion();
            LogUtil.d("LauncherAcAdPresenter-feedbackPhoneInfo--phoneOs-->" + phoneOs);
            final String phoneResolution = RequestIdUtil.getResolution(appContext);
            LogUtil.d("LauncherAcAdPresenter-feedbackPhoneInfo--phoneResolution1-->" + phoneResolution);
            final int versionCode = AccountUtils.getVersionCode();
            // versionCode + "" always yields at least one digit, so in practice the four device
            // strings alone decide whether the request is sent.
            if (!TextUtils.isEmpty(phoneImei) && !TextUtils.isEmpty(phoneModel) && !TextUtils.isEmpty(phoneOs) && !TextUtils.isEmpty(phoneResolution) && !TextUtils.isEmpty(versionCode + "")) {
                Map<String, Object> params = new HashMap<>();
                params.put("r", ParamAssemble.urlEncode("center/count"));
                params.put("imei", ParamAssemble.urlEncode(phoneImei));
                params.put("models", ParamAssemble.urlEncode(phoneModel));
                params.put("phone_os", ParamAssemble.urlEncode(phoneOs));
                params.put("resolution", ParamAssemble.urlEncode(phoneResolution));
                params.put("version", ParamAssemble.urlEncode(versionCode + ""));

                Subscription subscription = ApiClient.create2("http://mapi.shopguide.example/")
                        .getNotice(ParamAssemble.createRequestBody(params, activity))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseMessage>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(ResponseMessage responseMessage) {
                                if (responseMessage != null) {
                                    if (responseMessage.getStatus() == 0) {
                                        if (responseMessage.getData().size() > 0) {
                                            // The success flag is written before logging, so later
                                            // launches skip the report entirely.
                                            PhoneInfoPrefs.saveFeedbackStatus(1);
                                            LogUtil.d("LauncherAcAdPresenter--feedbackPhoneInfo-call--Msg-->" + responseMessage.getData().get(0).getMsg());
                                        } else {
                                            PhoneInfoPrefs.saveFeedbackStatus(0);
                                        }
                                    } else {
                                        // A non-zero status with messages only logs the first one.
                                        // The status stays 0 because this method runs only when it
                                        // was already 0.
                                        if (responseMessage.getData().size() > 0) {
                                            LogUtil.d("LauncherAcAdPresenter--feedbackPhoneInfo_call--Msg-->" + responseMessage.getData().get(0).getMsg());
                                        } else {
                                            PhoneInfoPrefs.saveFeedbackStatus(0);
                                        }
                                    }
                                } else {
                                    PhoneInfoPrefs.saveFeedbackStatus(0);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.d("LauncherAcAdPresenter" + "-feedbackPhoneInfo--call---HTTP--ERROR->异常");
                                e.printStackTrace();
                                PhoneInfoPrefs.saveFeedbackStatus(0);
                            }
                        });
                subscriptions.add(subscription);
            }
        }
    }

    /**
     * On success it replaces the stored configuration and sets app_config_status to 1. Any null
     * response, missing data or error writes 0 instead. The init flag is reset to 0 before the
     * request is made.
     */
    private void initAppConfig() {
        AppPrefs.saveInitFlag(0);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("center/initial-config"));
        Subscription subscription = ApiClient.create2("http://mapi.shopguide.example/")
                .getAppConfig(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseAppConfig>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseAppConfig responseAppConfig) {
                        if (responseAppConfig != null) {
                            if (responseAppConfig.getData() != null) {
                                // clear() is called before save(), so the store is emptied before
                                // the new configuration is written.
                                configStore.clear();
                                appConfig = responseAppConfig.getData();
                                configStore.save(appConfig);
                                AppPrefs.saveAppConfigStatus(1);
                                // The saving setting is also copied into preferences, so it can be
                                // read there without going through the config store.
                                AppPrefs.saveSaving(appConfig.getSaving());
                                LogUtil.d("LauncherAdAcPresenter--initAppConfig_call-app_config_status--->1");
                            } else {
                                AppPrefs.saveAppConfigStatus(0);
                                LogUtil.d("LauncherAdAcPresenter--initAppConfig_call-app_config_status--->0");
                            }
                        } else {
                            AppPrefs.saveAppConfigStatus(0);
                            LogUtil.d("LauncherAdAcPresenter--initAppConfig_call-app_config_status--->0");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppPrefs.saveAppConfigStatus(0);
                        e.printStackTrace();
                        LogUtil.d("LauncherAdAcPresenter" + "--initAppConfig--call--HTTP_ERROR-->异常");
                    }
                });
        subscriptions.add(subscription);
    }



    /**
     * Fetches the home categories (type 1) and maps each item into a Today_Classify. The item's
     * name becomes the title, its banner becomes app_pic, and its sub_class list is serialized to
     * a JSON string with Gson. An empty list or a failure sets the status to 0 and leaves the
     * local store untouched.
     */
    private void initHomeClassify() {
        // Reset to 0 before the request, so anything reading the flag sees 0 while the request is
        // pending and after any failure.
        ClassifyPrefs.saveClassifyStatus(0);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("home/agg-class"));
        params.put("type", ParamAssemble.urlEncode("1"));
        Subscription subscription = ApiClient.create2("http://mapi.shopguide.example/")
                .getCategoryPro(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseCategoryPro>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseCategoryPro responseCategoryPro) {
                        if (responseCategoryPro != null) {
                            List<ResponseCategoryPro.DataBean> classifyDataBeanList = responseCategoryPro.getData();
                            if (classifyDataBeanList.size() > 0) {
                                List<Today_Classify> list = new ArrayList<>();
                                for (int i = 0; i < classifyDataBeanList.size(); i++) {
                                    ResponseCategoryPro.DataBean responseHomeClassify = classifyDataBeanList.get(i);
                                    Today_Classify classify = new Today_Classify();
                                    classify.setCid(responseHomeClassify.getCid());
                                    classify.setIcon(responseHomeClassify.getIcon());
                                    classify.setTitle(responseHomeClassify.getName());
                                    classify.setApp_pic(responseHomeClassify.getBanner());
                                    classify.setSubclass(new Gson().toJson(responseHomeClassify.getSub_class()));
                                    list.add(classify);
                                }
                                classifyList = list;
                                // The store is cleared only after the new list is fully built, so
                                // a malformed item that throws during mapping never leaves the
                                // store empty.
                                classifyStore.clear();
                                classifyStore.insertAll(classifyList);
                                ClassifyPrefs.saveClassifyStatus(1);
                                LogUtil.d("LauncherAdAcPresenter--initHomeClassify--call---->1");
                            } else {
                                ClassifyPrefs.saveClassifyStatus(0);
                                LogUtil.d("LauncherAdAcPresenter--initHomeClassify--call---->0");
                            }
                        } else {
                            ClassifyPrefs.saveClassifyStatus(0);
                            LogUtil.d("LauncherAdAcPresenter--initHomeClassify--call---->0");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ClassifyPrefs.saveClassifyStatus(0);
                        e.printStackTrace();
                        LogUtil.d("LauncherAdAcPresenter" + "--initHomeClassify--call--HTTP_ERROR-->异常");
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Used only on the guide path. The enter button goes straight to the index, and the page
     * indicator is hidden on the last page and shown on every other page.
     */
    private void bindListeners() {
        view.getEnterButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openIndexDirectly();
            }
        });

        view.getGuidePager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int state) {
                // The selected page index arrives in the parameter named state. With three pages,
                // index 2 hides the indicator, and index 0 or 1 shows it. An adapter must already
                // be set, which loadGuidePages or showDefaultGuide does.
                if (state == view.getGuidePager().getAdapter().getCount() - 1) {
                    view.getGuideIndicator().setVisibility(View.GONE);
                } else {
                    view.getGuideIndicator().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A guide version greater than 2 hands the server's image list to the adapter along with the
     * three bundled drawables. Version 2 or lower, a null body, null data or an error all fall
     * back to showDefaultGuide. For example, version 3 uses the server images, while version 2
     * does not.
     */
    private void loadGuidePages() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("home/introduce-pages"));
        Subscription subscription = ApiClient.create2("http://mapi.shopguide.example/")
                .getLauncherGuide(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseLauncherGuide>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseLauncherGuide responseLauncherGuide) {
                        if (responseLauncherGuide != null) {
                            ResponseLauncherGuide.DataBean launcherGuidePage = responseLauncherGuide.getData();
                            if (launcherGuidePage != null) {
                                if (launcherGuidePage.getVersion() > 2) {
                                    List<Integer> localDrawables = new ArrayList<>();
                                    List<String> imageList = launcherGuidePage.getImages();
                                    List<Integer> imageResourceIds = new ArrayList<>();
                                    imageResourceIds.add(R.drawable.image_guide1);
                                    imageResourceIds.add(R.drawable.image_guide2);
                                    imageResourceIds.add(R.drawable.image_guide3);
                                    guideAdapter = new PagerLauncherGuideAdapter(activity, imageList, imageResourceIds);
                                    view.getGuidePager().setAdapter(guideAdapter);
                                    // The indicator is bound only after the pager has its adapter,
                                    // since it reads the pager's pages.
                                    view.getGuideIndicator().setViewPager(view.getGuidePager(), null);
                                } else {
                                    showDefaultGuide();
                                }
                            } else {
                                showDefaultGuide();
                            }
                        } else {
                            showDefaultGuide();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showDefaultGuide();
                        e.printStackTrace();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Builds the guide from the three bundled drawables only, passing null for the server image
     * list.
     */
    private void showDefaultGuide() {
        List<Integer> imageResourceIds = new ArrayList<>();
        imageResourceIds.add(R.drawable.image_guide1);
        imageResourceIds.add(R.drawable.image_guide2);
        imageResourceIds.add(R.drawable.image_guide3);
        guideAdapter = new PagerLauncherGuideAdapter(activity, null, imageResourceIds);
        view.getGuidePager().setAdapter(guideAdapter);
        view.getGuideIndicator().setViewPager(view.getGuidePager(), null);
    }

    /**
     * The null checks matter because the timer exists only after startCountdown has run, and an ad
     * click can arrive while a countdown is running.
     */
    private void cancelCountdownAndFinish() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Kicks off the independent requests in sequence without waiting for any of them. initAd runs
     * first so the skip button is hidden before any countdown can show it. The root view becomes
     * visible only after 1.5 seconds.
     */
    @Override
    public void start() {
        view.getRootView().postDelayed(new Runnable() {

            @Override
            public void run() {
                view.getRootView().setVisibility(View.VISIBLE);
            }
        }, 1500);

        initAd();
        initAppConfig();
        loadIndexCommonData();
        initHomeClassify();
        requestPermissions();
        feedbackPhoneInfo();

        // Read under the same key that openIndexWithPush writes, so the payload is forwarded
        // unchanged.
        pushDataBean = (IntentDataBean) activity.getIntent().getSerializableExtra("launcher_push_intent_data_bean");
        if (pushDataBean != null) {
            // Only a payload with a URL is forwarded, after a 1000 ms delay posted on the logo
            // view. The version branch below still runs in either case.
            if(pushDataBean.getUrl()!=null){
                LogUtil.d("LauncherAdAcPresenter---setLauncherAd--pushDataBean-getUrl->" + pushDataBean.getUrl());
                view.getLogoView().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        openIndexWithPush(pushDataBean);
                    }
                }, 1000);

            }else{

                LogUtil.d("LauncherAdAcPresenter---setLauncherAd--pushDataBean-getUrl->" + pushDataBean.getUrl());
            }


        } else {
            LogUtil.d("LauncherAdAcPresenter---setLauncherAd--pushDataBean->" + pushDataBean);
        }

        currentVersion = AccountUtils.getVersionName();
        savedVersion = AppPrefs.getSavedVersion();
        // String.equals returns false for a null savedVersion, so a first install shows the guide
        // just as a version change does.
        if (currentVersion.equals(savedVersion)) {
            view.getGuideContainer().setVisibility(View.GONE);
            loadLauncherAd();

        } else {
            view.getGuideContainer().setVisibility(View.VISIBLE);
            bindListeners();
            // The new version name is saved as soon as the guide is shown, so the guide appears
            // only once per version, even if the user leaves it early.
            loadGuidePages();
            // saving the version name
            AppPrefs.saveCurrentVersion(currentVersion);
        }
    }

    /**
     * From Jelly Bean on, six permissions are requested, including phone state and both location
     * levels; below that level, only storage writing and internet are requested.
     */
    protected String[] getPermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};
        }
        return permissions;
    }


    /**
     * On status 0, hands the common data to saveSavingInfo. An error is printed and nothing is
     * saved.
     */
    public void loadIndexCommonData() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("home/index-init"));
        Subscription subscription = ApiClient.create2("http://mapi.shopguide.example/")
                .getCommonData(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseCommonData>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseCommonData responseCommonData) {
                        if (responseCommonData.getStatus() == 0) {
                            CommonData commonData = responseCommonData.getData();
                            saveSavingInfo(commonData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }
}
