/*
 * Builds and drives the home pick screen. It fetches the ordered list of home modules, requests
 * each module's detail, turns every response into a HomePickData holding a JSON string, and
 * collects them in homeModuleMap keyed by module id. The Handler counts pending and finished
 * modules in picLoadMap; once none is pending it rebuilds the list in server order, moves the news
 * flash module, caches it and hands it to RecHomePickAdapter. A separate paged goods feed fills
 * the list below the modules, and its first page is mirrored into a local table so the next start
 * can show cached content at once. It also checks for app updates, and its RecyclerView scroll
 * listener drives load-more, the pull-to-refresh switch, title alpha and the floating button.
 */
package com.velnolin.shoppingguide.page.index.home1.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.data.TodayGoodsDaoImpl;
import com.velnolin.shoppingguide.data.dao.TodayGoodsDao;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.db.UpdateInfoDaoImpl;
import com.velnolin.shoppingguide.db.dao.UpdateInfoDao;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.db.Today_Goods_News;
import com.velnolin.shoppingguide.model.db.Update_Info_Bean;
import com.velnolin.shoppingguide.model.response.ResponseAppUpdate;
import com.velnolin.shoppingguide.model.response.ResponseCommonData;
import com.velnolin.shoppingguide.model.response.ResponseTodayTotalUpdateData;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.category.util.StringUtils;
import com.velnolin.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.velnolin.shoppingguide.page.index.home1.PickView;
import com.velnolin.shoppingguide.page.index.home1.adapter.RecHomePickAdapter;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleBannerFixVH;
import com.velnolin.shoppingguide.page.index.home1.bean.MGoodsData;
import com.velnolin.shoppingguide.page.index.home1.bean.ModuleActPoster;
import com.velnolin.shoppingguide.page.index.home1.bean.ModuleBanner;
import com.velnolin.shoppingguide.page.index.home1.bean.ModuleBrandSale;
import com.velnolin.shoppingguide.page.index.home1.bean.ModuleCabinetAct;
import com.velnolin.shoppingguide.page.index.home1.bean.ModuleCabinetColumn;
import com.velnolin.shoppingguide.page.index.home1.bean.ModuleCouponLive;
import com.velnolin.shoppingguide.page.index.home1.bean.ModuleGuidance;
import com.velnolin.shoppingguide.page.index.home1.bean.ModuleNewFlash;
import com.velnolin.shoppingguide.page.index.home1.bean.ModuleWeb;
import com.velnolin.shoppingguide.page.index.home1.bean.ResponseHomeModuleList;
import com.velnolin.shoppingguide.page.index.home1.bean.ResponseHomeModuleListDetail;
import com.velnolin.shoppingguide.page.index.home1.bean.ResponseHomePickGoodsList;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.obj.MBrandSaleData;
import com.velnolin.shoppingguide.page.index.home1.obj.MCabinetActBean;
import com.velnolin.shoppingguide.page.index.home1.obj.MCabinetColumnData;
import com.velnolin.shoppingguide.page.index.home1.obj.MCouponLiveData;
import com.velnolin.shoppingguide.page.index.home1.obj.MFindGoodsTitle;
import com.velnolin.shoppingguide.page.index.home1.obj.MGuidanceData;
import com.velnolin.shoppingguide.page.index.home1.obj.MNewsFlashData;
import com.velnolin.shoppingguide.page.index.home1.obj.MPosterActBean;
import com.velnolin.shoppingguide.page.index.home1.obj.MTopBannerData;
import com.velnolin.shoppingguide.page.index.home1.obj.MWebData;
import com.velnolin.shoppingguide.ui.widget.dialog.AlertDialogWidget;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;
import com.velnolin.shoppingguide.util.ScrollBarUtil;
import com.velnolin.shoppingguide.util.TimeUtil;
import com.velnolin.shoppingguide.util.collection.list.ListPartitioner;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.common.CacheUtils;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.date.DateParser;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.intent.global.GlobalJumpHelper;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;
import com.velnolin.shoppingguide.util.network.NetworkUtil;
import com.velnolin.shoppingguide.util.format.DateUtil;
import com.velnolin.shoppingguide.util.update.ApkDownloadRequest;
import com.velnolin.shoppingguide.util.update.ApkPathUtil;
import com.velnolin.shoppingguide.util.update.AppUpdater;
import com.velnolin.shoppingguide.util.update.DownloadApkService;
import com.velnolin.shoppingguide.util.update.UpdateNetworkUtil;
import com.velnolin.shoppingguide.util.update.UpdateState;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Network callbacks observe on the main thread, and the no-argument Handler binds to the looper of
 * the thread that builds the presenter. Create it on the main thread so picLoadMap, homeModuleMap
 * and the lists are only touched from one thread.
 */
public class HomePickFgNewPresenter {
    /**
     * 顶部活动背景色
     */
    public static String topBgColor;
    /**
     * 底部背景色
     */
    public static String bottomBgColor;
    /**
     * 需要滚动到的模块类型
     */
    public static String scrollTag = "";
    /**
     * 滑动Alpha
     */
    public static float titleAlpha = 0;
    /**
     * 模块加载哈希表，判断是否加载完成的Map
     */
    private HashMap<String, Integer> picLoadMap = new HashMap<>();
    /**
     * Message codes for the handler. MSG_PENDING records a module id with value 1, MSG_PIC_DONE
     * overwrites it with 0, and MSG_ALL_LOADED triggers the list rebuild once the sum of all
     * values reaches 0.
     */
    private final int MSG_PIC_DONE = 0;
    private final int MSG_PENDING = 1;
    private final int MSG_ALL_LOADED = 200;
    /**
     * Public flag set to true when the module list or a module detail request starts. This class
     * only ever sets it to true.
     */
    public boolean loading = false;
    /**
     * 待滚动Flag
     */
    private boolean scrollPending = false;
    /**
     * 是否首次加载
     */
    private boolean firstLoad = true;
    /**
     * 活动上下文
     */
    private Activity activity;
    /**
     * Application context, used only for resource colour lookups in the colour helpers.
     */
    private Context appContext;
    /**
     * 页面对象
     */
    private PickView fragment;
    /**
     * Adapter对象
     */
    private RecHomePickAdapter adapter;
    /**
     * 底部加载计算参数
     */
    private int pageNo = 1;
    /**
     * Paging token returned with each goods page and echoed back in the next load-more request; it
     * stays empty until the first page arrives.
     */
    private String pageId = "";
    /**
     * Text of the latest today-total count, shown in a toast when it arrives.
     */
    private String todayTotalStr;
    /**
     * Server total of feed goods, kept as a string; loadMoreGoodsList parses it with
     * Integer.parseInt and ScrollBarUtil receives it as is.
     */
    private String totalNumStr;
    /**
     * Rows mirrored from the first goods page into todayGoodsDao; restoreCachedModules reads them
     * back to rebuild MGoodsData on the next start.
     */
    private List<Today_Goods_News> goodsNewsList = new ArrayList<>();
    /**
     * 模块缓存Key
     */
    private String cacheKey = "";
    /**
     * 版本升级
     */
    private int currentVersionCode;
    /**
     * Version name passed to the update check together with currentVersionCode; both are read
     * fresh on each check.
     */
    private String currentVersionName;
    /**
     * Callback kept as a field for AppUpdater.checkUpdate; it routes the server reply to
     * handleUpdateInfo or marks the check as skipped.
     */
    private AppUpdater.UpdateCallback updateCallback;
    /**
     * 数据库Dao
     */
    private UpdateInfoDao updateInfoDao;
    /**
     * Table that stores the first page of feed goods, cleared and refilled on each successful
     * first-page load.
     */
    private TodayGoodsDao todayGoodsDao;
    /**
     * Largest of the two span positions from findLastVisibleItemPositions; the size-2 arrays
     * assume a two-span staggered layout.
     */
    private int lastVisiblePosition;
    /**
     * Height of adapter item 0, captured while it is the first visible item and reused as the
     * estimated height of every item above the viewport once it scrolls away.
     */
    private int itemHeight = 0;
    /**
     * Kept so addScrollListener can remove the previous listener before adding a new one, which
     * keeps a single listener on the list.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Tracks module completion through messages rather than direct calls. For module ids 11, 12
     * and 13 the map goes to {11:1, 12:1, 13:1}; after 11 and 12 finish the sum is 1, and after 13
     * it is 0, so MSG_ALL_LOADED is queued. All pending messages are queued in one loop before any
     * request can answer on the main thread, so the sum cannot reach 0 early.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String picName = "";
            switch (msg.what) {
                case MSG_PIC_DONE:
                    // 写入已加载Hash表
                    picName = (String) msg.obj;
                    // Overwriting with 0 rather than removing keeps ids from earlier loads in the
                    // map; they add 0 to the sum and do not block completion.
                    picLoadMap.put(picName, 0);
                    // 检查是否全加载完
                    int endCode = 0;
                    Iterator<Map.Entry<String, Integer>> iter = picLoadMap
                            .entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        endCode += (int) entry.getValue();
                        LogUtil.info("HomePickFgNewPresenter---loadSharePic---loadHash-->Key: "
                                + entry.getKey() + " Value: " + entry.getValue());
                    }
                    LogUtil.info("HomePickFgNewPresenter---endCode---loadHash-->"
                            + endCode);
                    // Zero means no module is still marked 1. The rebuild is queued as a message,
                    // so it runs after any messages already waiting.
                    if (endCode == 0) {
                        // 全部加载完成
                        handler.sendEmptyMessage(MSG_ALL_LOADED);
                    }
                    break;

                case MSG_PENDING:
                    picName = (String) msg.obj;
                    // 写入加载中Hash表
                    picLoadMap.put(picName, 1);
                    break;

                case MSG_ALL_LOADED:
                    updateHomePickAdapter();
                    break;

                default:
                    break;
            }
        }

    };
    /**
     * Current ordered module list shown by the adapter; the goods click handlers use its size to
     * turn an adapter position into a feed rank.
     */
    private List<HomePickData> homePickList = new ArrayList<>();
    /**
     * Module entries in server order, excluding type 5; updateHomePickAdapter walks this list to
     * put homeModuleMap entries back in order.
     */
    private List<ResponseHomeModuleList.DataBean.ModelIdsBean> moduleIdList = new ArrayList<>();
    /**
     * Module entries keyed by module id, filled by the assemble methods in whatever order the
     * detail requests finish; a repeated id replaces the earlier entry.
     */
    private Map<Integer, HomePickData> homeModuleMap = new HashMap<>();
    /**
     * Goods shown in the feed below the modules; replaced by the first page, by each load-more
     * page, and by rows restored from the local table.
     */
    private List<MGoodsData> goodsList = new ArrayList<>();

    /**
     * Both getCurrentActivity calls must return a non-null activity. The cache key is per user, so
     * user id "42" reads and writes "42_home_modules_config".
     */
    public HomePickFgNewPresenter(PickView pickView) {
        updateInfoDao = new UpdateInfoDaoImpl();
        todayGoodsDao = new TodayGoodsDaoImpl();
        fragment = pickView;
        this.activity = pickView.getCurrentActivity();
        appContext = pickView.getCurrentActivity().getApplicationContext();
        cacheKey = AccountUtils.getUserId() + "_home_modules_config";
    }

    /**
     * 添加'发现好货'标题
     */
    private List<HomePickData> addFindGoodsTitle(List<HomePickData> list) {
        // Appends a synthetic entry of type 9999999 whose JSON carries the bottom colour current
        // at call time; the same list object is changed and returned.
        HomePickData findTitleData = new HomePickData();
        findTitleData.setModuleType(9999999);
        findTitleData.setModuleTitle("");
        MFindGoodsTitle findGoodsTitle = new MFindGoodsTitle();
        findGoodsTitle.setBottomColor(bottomBgColor);
        findGoodsTitle.setTitle("发现好货");
        findTitleData.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        String findGoodsTitleJsonStr = new Gson().toJson(findGoodsTitle);
        findTitleData.setModuleDataJsonStr(findGoodsTitleJsonStr);
        list.add(findTitleData);
        return list;
    }

    /**
     * 显示升级对话框
     */
    private void showUpdateDialog(final Update_Info_Bean updateInfo) {
        // 清除数据库
        updateInfoDao.clear();
        // 向数据库插入数据
        updateInfoDao.insert(updateInfo);
        // 记录提示时间
        int in = updateInfo.getTime();
        AppPrefs.setUpdateDialogTime(Long.valueOf(in));
        AlertDialogWidget.AlertDialogBuilder builder = new AlertDialogWidget.AlertDialogBuilder(
                activity);
        builder.setCancelable(false);
        // 更新内容
        String content = "最新版本：" + updateInfo.getLatest_version_name() + "\n"
                + updateInfo.getUpdate_description();
        builder.setMessage(new SpannableString(content));
        // 开始更新
        final String notUpdate;
        // The button label and the click action use the same isWifiAvailable test on updateInfo,
        // so the label matches what the click does; the test runs again when the button is
        // clicked.
        if (UpdateNetworkUtil.isWifiAvailable(updateInfo)) {
            notUpdate = "无需流量，立即更新";
        } else {
            notUpdate = "下载更新";
        }
        builder.setPositiveButton(new SpannableString(notUpdate),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 安装/下载对应apk
                        if (UpdateNetworkUtil.isWifiAvailable(updateInfo)) {
                            String apkFileName = ApkPathUtil.getApkPath();
                            AppUpdater.installApk(activity,
                                    apkFileName);
                        } else {
                            // A visible download request built from the update info, with the file
                            // name taken as the apk name plus ".apk"; downloadApk starts it only
                            // when a network is available.
                            ApkDownloadRequest request = new ApkDownloadRequest();
                            request.setFileName(updateInfo.getApk_name()
                                    + ".apk");
                            request.setDownloadUrl(updateInfo
                                    .getApk_download());
                            request.setMd5(updateInfo.getMd5_file());
                            request.setVersionCode(updateInfo
                                    .getLatest_version_code());
                            request.setSilent(false);
                            downloadApk(request);
                        }
                    }
                });
        // 强制更新时不显示取消按钮
        if (updateInfo.getIs_force().intValue() == 1) {
            builder.setNegativeButton(false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.setNegativeButton(true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        final AlertDialogWidget alertDialog = builder.create();
        // 设置只能更新状态
        if (updateInfo.getIs_force().intValue() == 1) {
            //点击外部不能消失
            alertDialog.setCanceledOnTouchOutside(false);
            //点击返回键不能退出
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes back-key events with a repeat count of 0, so back
                    // does not cancel a forced dialog; repeated events return false.
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            });
        } else {
            //点击外部消失
            alertDialog.setCanceledOnTouchOutside(true);
        }
        alertDialog.show();
    }

    /**
     * 升级信息处理
     */
    private void handleUpdateInfo(final Update_Info_Bean updateInfoCache, final Update_Info_Bean updateInfo) {
        LogUtil.info("HomePickFgNewPresenter--onGetSuccessPro-getUpdateDialogTime--->" + AppPrefs.getUpdateDialogTime());
        // 如果服务器返回版本号大于当前版本号
        if (updateInfo.getLatest_version_code() > currentVersionCode) {
            if (UpdateNetworkUtil.isWifiAvailable(updateInfo)) {
                if (updateInfo.getIs_force().intValue() == 1) {
                    // 强制更新，执行更新对话框
                    showUpdateDialog(updateInfo);
                } else {
                    // 非强制更新
                    if (updateInfoCache != null) {
                        // A different stored version means the user has not been prompted for this
                        // version yet.
                        if (updateInfoCache.getLatest_version_code() != updateInfo.getLatest_version_code()) {
                            // 版本号不同，弹出更新
                            showUpdateDialog(updateInfo);
                        } else {
                            // 版本号相同，且未选择“不再提示”，再判断时间
                            if (updateInfoCache.getIs_remember() == 0) {
                                // 判断时间
                                if (DateUtil.isDue(AppPrefs.getUpdateDialogTime(), updateInfo.getTime(), updateInfo.getCycle())) {
                                    // 弹出升级提示对话框
                                    showUpdateDialog(updateInfo);
                                }
                            }
                        }
                    } else {
                        // 缓存为空，初次升级操作
                        showUpdateDialog(updateInfo);
                    }
                }
            } else {
                // Without a true isWifiAvailable result a non-forced update is only downloaded in
                // the background; no dialog appears.
                if (updateInfo.getIs_force().intValue() == 1) {
                    // 强制更新
                    showUpdateDialog(updateInfo);
                } else {
                    // 非强制更新，静默下载
                    ApkDownloadRequest request = new ApkDownloadRequest();
                    request.setFileName(updateInfo.getApk_name() + ".apk");
                    request.setDownloadUrl(updateInfo.getApk_download());
                    request.setMd5(updateInfo.getMd5_file());
                    request.setVersionCode(updateInfo.getLatest_version_code());
                    request.setSilent(true);
                    downloadApk(request);
                }
            }
        }
    }

    /**
     * 获取模块具体数据
     */
    private void loadModuleDetail(final ResponseHomeModuleList.DataBean.ModelIdsBean bean) {
        //开始加载，正在加载
        loading = true;
        int moduleId = bean.getId();
        final String moduleIdStr = "" + moduleId;
        Message messagePending = new Message();
        messagePending.what = MSG_PENDING;
        messagePending.obj = moduleIdStr;
        handler.sendMessage(messagePending);

        Map<String, Object> params = new HashMap<String, Object>();
        // Request parameters are URL-encoded one by one: the route name and the module id as a
        // string.
        params.put("r", ParamAssemble.urlEncode("product/model-detail-by-model-id-new"));
        params.put("modelId", ParamAssemble.urlEncode(moduleIdStr));

        ApiClient.create2("http://mapi.guide.example/")
                .getHomeModuleDetail(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseHomeModuleListDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseHomeModuleListDetail responseModuleDetail) {
                        // A status of 0 passes the data element on; any other status stores an
                        // empty placeholder for this module id.
                        if (responseModuleDetail.getStatus() == 0) {
                            JsonElement moduleJsonArray = responseModuleDetail.getData();
                            assembleModule(bean, moduleJsonArray);
                        } else {
                            assembleModule(bean, null);
                        }
                        //加载完成
                        Message messageSuccess_ = new Message();
                        messageSuccess_.what = MSG_PIC_DONE;
                        messageSuccess_.obj = moduleIdStr;
                        handler.sendMessage(messageSuccess_);
                    }

                    @Override
                    public void onError(Throwable e) {
                        assembleModule(bean, null);
                        //加载完成
                        Message messageSuccess_ = new Message();
                        messageSuccess_.what = MSG_PIC_DONE;
                        messageSuccess_.obj = moduleIdStr;
                        handler.sendMessage(messageSuccess_);
                    }
                });
    }

    /**
     * Reads the single config of a poster module into one ActPoster. A null module or a null
     * config still stores an entry with an empty bean, so the module keeps its slot in the list.
     */
    private void assemblePosterModule(ResponseHomeModuleList.DataBean.ModelIdsBean bean, ModuleActPoster moduleActPoster) {
        int modelId = bean.getId();
        int modelType = bean.getProModelId();

        MPosterActBean posterAct = new MPosterActBean();

        if(moduleActPoster!=null){

            ModuleActPoster.ConfigBean configBean = moduleActPoster.getConfig();

            if(configBean!=null){
                MPosterActBean.ActPoster actPoster = new MPosterActBean.ActPoster();
                String pic = configBean.getAddress();
                actPoster.setCabImgUrl(pic);
                actPoster.setCabTitle("");
                JumpBean jump = configBean.getJump();
                actPoster.setJumpBean(jump);
                posterAct.setActPoster(actPoster);
            }

        }

        HomePickData homePickData = new HomePickData();
        homePickData.setModuleTitle("");
        homePickData.setModuleId("" + modelId);
        homePickData.setModuleType(modelType);
        homePickData.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        String cabinetJsonStr = new Gson().toJson(posterAct);
        homePickData.setModuleDataJsonStr(cabinetJsonStr);
        homeModuleMap.put(modelId, homePickData);
        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleActCabinetModules--moduleId-->" + modelId);
    }

    /**
     * The width and height of the first config size the whole banner. Colours are collected in the
     * same order as the items, so colour index i belongs to banner i. haveAct and getActColor read
     * topBgColor, which the module list callback sets before any detail request starts.
     */
    private void assembleBannerModule(ResponseHomeModuleList.DataBean.ModelIdsBean bean, ModuleBanner moduleBanner) {
        int modelId = bean.getId();
        int modelType = bean.getProModelId();

        MTopBannerData mTopBannerData = new MTopBannerData();
        if (moduleBanner != null) {
            List<ModuleBanner.ConfigBean> configList = moduleBanner.getConfig();

            if (configList != null && configList.size() > 0) {
                ModuleBanner.ConfigBean configBeanIv = configList.get(0);
                if (configBeanIv != null) {
                    mTopBannerData.setWidth(configBeanIv.getWidth());
                    mTopBannerData.setHeight(configBeanIv.getHeight());
                }
                List<MTopBannerData.BannerItem> configListNew = new ArrayList<>();

                List<String> bannerColorsList = new ArrayList<>();

                for (ModuleBanner.ConfigBean configBean : configList) {
                    MTopBannerData.BannerItem item = new MTopBannerData.BannerItem();
                    String bannerImgUrl = configBean.getPic();
                    item.setBannerImgUrl(bannerImgUrl);
                    String bannerColor = configBean.getBannerColor();
                    item.setBannerColor(bannerColor);
                    bannerColorsList.add(bannerColor);
                    JumpBean jumpBean = configBean.getJump();
                    item.setJumpBean(jumpBean);
                    configListNew.add(item);
                }

                mTopBannerData.setBannerItemList(configListNew);
                mTopBannerData.setBannerColorList(bannerColorsList);

                mTopBannerData.setHaveAct(haveAct());
                mTopBannerData.setActColor(getActColor());
            }
        }

        HomePickData homePickData = new HomePickData();
        homePickData.setModuleTitle("");
        homePickData.setModuleId("" + modelId);
        homePickData.setModuleType(modelType);
        homePickData.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        String cabinetJsonStr = new Gson().toJson(mTopBannerData);
        homePickData.setModuleDataJsonStr(cabinetJsonStr);
        homeModuleMap.put(modelId, homePickData);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleBannerModules--moduleId-->" + modelId);

    }

    /**
     * Each config becomes one brand item with an icon URL, an empty title and its jump data; a
     * missing or empty config list leaves the brand list unset.
     */
    private void assembleBrandSaleModule(ResponseHomeModuleList.DataBean.ModelIdsBean bean, ModuleBrandSale moduleBrandSale) {
        int modelId = bean.getId();
        int modelType = bean.getProModelId();

        MBrandSaleData mBrandSaleData = new MBrandSaleData();
        if (moduleBrandSale != null) {
            List<ModuleBrandSale.ConfigBean> configList = moduleBrandSale.getConfig();

            if (configList != null && configList.size() > 0) {
                List<MBrandSaleData.BrandItem> configListNew = new ArrayList<>();

                for (int i = 0; i < configList.size(); i++) {
                    ModuleBrandSale.ConfigBean configBean = configList.get(i);
                    MBrandSaleData.BrandItem item = new MBrandSaleData.BrandItem();
                    String itemIcon = configBean.getAddress();
                    item.setItemIconUrl(itemIcon);
                    item.setItemTitle("");
                    JumpBean jumpBean = configBean.getJump();
                    item.setJumpBean(jumpBean);
                    configListNew.add(item);
                }
                mBrandSaleData.setBrandList(configListNew);
            }
        }

        HomePickData homePickData = new HomePickData();
        homePickData.setModuleTitle("");
        homePickData.setModuleId("" + modelId);
        homePickData.setModuleType(modelType);
        homePickData.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        String cabinetJsonStr = new Gson().toJson(mBrandSaleData);
        homePickData.setModuleDataJsonStr(cabinetJsonStr);
        homeModuleMap.put(modelId, homePickData);
        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleBrandSaleModules--moduleId-->" + modelId);
    }

    /**
     * The first config becomes the large top item and the rest become the small list. With three
     * configs, config 0 is the top item and configs 1 and 2 form the list; with one config the
     * list is empty.
     */
    private void assembleCabinetActModule(ResponseHomeModuleList.DataBean.ModelIdsBean bean, ModuleCabinetAct moduleCabinetAct) {
        int modelId = bean.getId();
        int modelType = bean.getProModelId();

        MCabinetActBean actCabinet = new MCabinetActBean();

        if (moduleCabinetAct != null) {
            List<ModuleCabinetAct.ConfigBean> configList = moduleCabinetAct.getConfig();
            if (configList != null && configList.size() > 0) {
                // 获取第一项，展示在大bannerview
                ModuleCabinetAct.ConfigBean configBean0 = configList.get(0);
                if (configBean0 != null) {
                    MCabinetActBean.CabinetAct cabinetAct = new MCabinetActBean.CabinetAct();
                    String actPic = configBean0.getAddress();
                    cabinetAct.setCabImgUrl(actPic);
                    cabinetAct.setCabTitle("");
                    JumpBean jumpBean = configBean0.getJump();
                    cabinetAct.setJumpBean(jumpBean);
                    actCabinet.setCabinetActTop(cabinetAct);
                }
                // 获取其他项，展示在小bannerview
                List<MCabinetActBean.CabinetAct> actList = new ArrayList<>();
                for (int i = 0; i < configList.size(); i++) {
                    if (i != 0) {
                        ModuleCabinetAct.ConfigBean configBean = configList.get(i);
                        MCabinetActBean.CabinetAct cabinetAct = new MCabinetActBean.CabinetAct();
                        String actPic = configBean.getAddress();
                        cabinetAct.setCabImgUrl(actPic);
                        cabinetAct.setCabTitle("");
                        JumpBean jumpBean = configBean.getJump();
                        cabinetAct.setJumpBean(jumpBean);
                        actList.add(cabinetAct);
                    }
                }
                actCabinet.setCabinetActList(actList);
            }
        }

        HomePickData homePickData = new HomePickData();
        homePickData.setModuleTitle("");
        homePickData.setModuleId("" + modelId);
        homePickData.setModuleType(modelType);
        homePickData.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        String cabinetJsonStr = new Gson().toJson(actCabinet);
        homePickData.setModuleDataJsonStr(cabinetJsonStr);
        homeModuleMap.put(modelId, homePickData);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleActCabinetModules--moduleId-->" + modelId);
    }

    /**
     * Builds a timed-goods block plus up to two right-hand tiles from config entries 0 and 1;
     * further configs are ignored. The jump target is fixed to type 4 with value "DdqList". Unlike
     * most assemble methods, no load type is set, so the entry keeps the HomePickData default.
     */
    private void assembleCabinetColumnModule(ResponseHomeModuleList.DataBean.ModelIdsBean bean, ModuleCabinetColumn moduleCabinetColumn) {
        int modelId = bean.getId();
        int modelType = bean.getProModelId();

        MCabinetColumnData cabinetColumn = new MCabinetColumnData();
        if (moduleCabinetColumn != null) {
            MCabinetColumnData.CabinetDdq cabinetDdq = new MCabinetColumnData.CabinetDdq();

            ModuleCabinetColumn.CountTimeBean countTimeBean = moduleCabinetColumn.getCountTime();
            if (countTimeBean != null) {
                String remind = countTimeBean.getField();
                cabinetDdq.setCountRemind(remind);
                cabinetDdq.setCountEndTime(countTimeBean.getTime());
            }

            // 跳转到DdqList
            JumpBean jumpBean = new JumpBean();
            jumpBean.setJump_type(4);
            jumpBean.setJump_value("DdqList");
            cabinetDdq.setJumpBean(jumpBean);

            // Local list that shadows the goodsList field; it only feeds the banner groups of this
            // module.
            List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods> goodsList = new ArrayList<>();
            List<List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods>> goodsListBanner = new ArrayList<>();

            List<ModuleCabinetColumn.DdqGoodsListBean> goodsListServer = moduleCabinetColumn.getDdqGoodsList();
            if (goodsListServer != null && goodsListServer.size() > 0) {

                for (ModuleCabinetColumn.DdqGoodsListBean goodsBean : goodsListServer) {
                    MCabinetColumnData.CabinetDdq.CabinetDdqGoods goods = new MCabinetColumnData.CabinetDdq.CabinetDdqGoods();
                    goods.setGoodsImgUrl(goodsBean.getPic());
                    goods.setPrice("" + goodsBean.getPrice());
                    goods.setTop(goodsBean.getTop());
                    goods.setOriginalPrice("" + goodsBean.getOrginPrice());
                    goodsList.add(goods);
                }

                if (goodsList != null && goodsList.size() > 0) {
                    // ListPartitioner.partition with size 4 groups the goods for the banner; the
                    // groups are set only when at least one goods item exists.
                    goodsListBanner = ListPartitioner.partition(goodsList, 4);
                    cabinetDdq.setDdqGoodsBanner(goodsListBanner);
                }
            }
            cabinetColumn.setCabinetDdq(cabinetDdq);

            List<ModuleCabinetColumn.ConfigBean> configList = moduleCabinetColumn.getConfig();
            if (configList != null && configList.size() > 0) {
                ModuleCabinetColumn.ConfigBean configBean0 = configList.get(0);
                if (configBean0 != null) {
                    MCabinetColumnData.CabinetRight1 cabinetRight1 = new MCabinetColumnData.CabinetRight1();
                    String cabImg = configBean0.getAddress();
                    cabinetRight1.setCabImage(cabImg);
                    cabinetRight1.setCabTitle("");
                    JumpBean jump = configBean0.getJump();
                    cabinetRight1.setJumpBean(jump);
                    cabinetColumn.setCabinetRight1(cabinetRight1);
                }
                if (configList.size() > 1) {
                    ModuleCabinetColumn.ConfigBean configBean1 = configList.get(1);
                    if (configBean1 != null) {
                        MCabinetColumnData.CabinetRight2 cabinetRight2 = new MCabinetColumnData.CabinetRight2();
                        String cabImg = configBean1.getAddress();
                        cabinetRight2.setCabImage(cabImg);
                        cabinetRight2.setCabTitle("");
                        JumpBean jump = configBean1.getJump();
                        cabinetRight2.setJumpBean(jump);
                        cabinetColumn.setCabinetRight2(cabinetRight2);
                    }
                }
            }
        }

        HomePickData homePickData = new HomePickData();
        homePickData.setModuleTitle("");
        homePickData.setModuleId("" + modelId);
        homePickData.setModuleType(modelType);
        String cabinetJsonStr = new Gson().toJson(cabinetColumn);
        homePickData.setModuleDataJsonStr(cabinetJsonStr);
        homeModuleMap.put(modelId, homePickData);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleColumnCabinetModules--moduleId-->" + modelId);
    }

    /**
     * Builds the coupon-live block. The top-level time is parsed inside a try and falls back to 0,
     * but each item's coupon time is parsed without one, so a bad item time throws into
     * assembleModule's catch and the whole module becomes a placeholder. Items are grouped with
     * ListPartitioner.partition using size 3. couponGetRemind is stored as an empty bean.
     */
    private void assembleCouponLiveModule(ResponseHomeModuleList.DataBean.ModelIdsBean bean, ModuleCouponLive moduleCouponLive) {
        int modelId = bean.getId();
        int modelType = bean.getProModelId();

        MCouponLiveData couponLive = new MCouponLiveData();
        if (moduleCouponLive != null) {

            MCouponLiveData.CouponRemind couponRemind = new MCouponLiveData.CouponRemind();

            MCouponLiveData.CouponGetRemind couponGetRemind = new MCouponLiveData.CouponGetRemind();

            List<MCouponLiveData.CouponLiveGoods> couponLiveGoodsList = new ArrayList<>();

            List<List<MCouponLiveData.CouponLiveGoods>> couponLiveGoodsBannerList = new ArrayList<>();

            ModuleCouponLive.ConfigBean configBean = moduleCouponLive.getConfig();
            if (configBean != null) {

                ModuleCouponLive.ConfigBean.TotalQuanOverBean totalQuanOverBean = configBean.getTotal_quan_over();
                if (totalQuanOverBean != null) {
                    couponRemind.setBaseCouponNum(totalQuanOverBean.getNow_num());
                    String timeStr = totalQuanOverBean.getNow_time();
                    long timeLong = 0;
                    try {
                        timeLong = DateParser.parseTime(timeStr);
                    } catch (Exception e) {
                    }
                    couponRemind.setBaseTime(timeLong);
                }

                List<ModuleCouponLive.ConfigBean.ListBean> listBeanServer = configBean.getList();
                if (listBeanServer != null && listBeanServer.size() > 0) {

                    for (ModuleCouponLive.ConfigBean.ListBean listBean : listBeanServer) {
                        MCouponLiveData.CouponLiveGoods couponLiveGoods = new MCouponLiveData.CouponLiveGoods();

                        couponLiveGoods.setGoodsId("" + listBean.getId());
                        couponLiveGoods.setGoodsImgUrl(listBean.getPic());
                        couponLiveGoods.setGoodsTitle(listBean.getDtitle());
                        couponLiveGoods.setPrice("" + listBean.getPrice());
                        couponLiveGoods.setCouponValue("" + listBean.getCouponPrice());
                        couponLiveGoods.setSaleNum("" + listBean.getSalesNum());

                        int now_num = listBean.getCouponNum();
                        int over_num = listBean.getCouponOver();
                        // Share of coupons still left: with 20 left and 80 taken, 20 / 100 = 0.2,
                        // which is at or below 0.3, so the item is flagged. When both counts are 0
                        // the result is NaN, the comparison is false and the time test decides.
                        float fLeft = now_num * 1.0f / ((now_num + over_num) * 1.0f);
                        long now_ = TimeUtil.getCurrentTime();
                        String end_time_str = listBean.getCouponTime();
                        long end_ = DateParser.parseTime(end_time_str);
                        boolean isBeOver = true;
                        // Difference between the parsed end time and TimeUtil.getCurrentTime; a
                        // value at or below 43200 also flags the item, and only items that pass
                        // both tests get 0.
                        long theTime = end_ - now_;
                        if (fLeft <= 0.3) {
                            isBeOver = true;
                        } else if (theTime <= 43200) {
                            isBeOver = true;
                        } else {
                            isBeOver = false;
                        }

                        couponLiveGoods.setIsBeOver(isBeOver ? 1 : 0);

                        // The taken count is what the item shows as coupons claimed.
                        couponLiveGoods.setCouponGet(over_num);

                        couponLiveGoodsList.add(couponLiveGoods);
                    }

                    if (couponLiveGoodsList != null && couponLiveGoodsList.size() > 0) {
                        couponLiveGoodsBannerList = ListPartitioner.partition(couponLiveGoodsList, 3);
                    }
                }
            }

            couponLive.setCouponRemind(couponRemind);
            couponLive.setCouponGetRemind(couponGetRemind);
            couponLive.setCouponLiveGoodsBannerList(couponLiveGoodsBannerList);

        }

        HomePickData homePickData = new HomePickData();
        homePickData.setModuleTitle("");
        homePickData.setModuleId("" + modelId);
        homePickData.setModuleType(modelType);
        homePickData.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        String cabinetJsonStr = new Gson().toJson(couponLive);
        homePickData.setModuleDataJsonStr(cabinetJsonStr);
        homeModuleMap.put(modelId, homePickData);
        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleCouponLiveModules--moduleId-->" + modelId);
    }

    /**
     * The config's num sets how many items form a row, and each data entry becomes an icon, a
     * title and a jump.
     */
    private void assembleGuidanceModule(ResponseHomeModuleList.DataBean.ModelIdsBean bean, ModuleGuidance moduleGuidance) {
        int modelId = bean.getId();
        int modelType = bean.getProModelId();

        MGuidanceData mGuidanceData = new MGuidanceData();
        if (moduleGuidance != null) {
            ModuleGuidance.ConfigBean configBean = moduleGuidance.getConfig();

            if (configBean != null) {
                int rowQ = configBean.getNum();
                mGuidanceData.setRowQuantity(rowQ);

                List<ModuleGuidance.ConfigBean.DataBean> dataList = configBean.getData();

                if (dataList != null && dataList.size() > 0) {

                    List<MGuidanceData.GuidanceItem> guidanceItemList = new ArrayList<>();

                    for (int i = 0; i < dataList.size(); i++) {
                        ModuleGuidance.ConfigBean.DataBean dataBean = dataList.get(i);
                        MGuidanceData.GuidanceItem item = new MGuidanceData.GuidanceItem();

                        String itemIconUrl = dataBean.getAddress();
                        String itemTitle = dataBean.getName();

                        item.setItemIconUrl(itemIconUrl);
                        item.setItemTitle(itemTitle);

                        JumpBean jumpBean = dataBean.getJump();
                        item.setJumpBean(jumpBean);
                        guidanceItemList.add(item);
                    }

                    mGuidanceData.setGuidanceItemList(guidanceItemList);
                }
            }
        }

        HomePickData homePickData = new HomePickData();
        homePickData.setModuleTitle("");
        homePickData.setModuleId("" + modelId);
        homePickData.setModuleType(modelType);
        homePickData.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        String cabinetJsonStr = new Gson().toJson(mGuidanceData);
        homePickData.setModuleDataJsonStr(cabinetJsonStr);
        homeModuleMap.put(modelId, homePickData);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleGuidanceModules--moduleId-->" + modelId);
    }

    /**
     * When a config exists, the flip interval is fixed at 4 and each list entry becomes a tag, a
     * title and a jump.
     */
    private void assembleNewFlashModule(ResponseHomeModuleList.DataBean.ModelIdsBean bean, ModuleNewFlash moduleNewFlash) {
        int modelId = bean.getId();
        int modelType = bean.getProModelId();

        MNewsFlashData newsFlashData = new MNewsFlashData();

        if (moduleNewFlash!=null){
            ModuleNewFlash.ConfigBean configBean = moduleNewFlash.getConfig();

            if(configBean!=null){
                newsFlashData.setFlipperTime(4);

                List<ModuleNewFlash.ConfigBean.ListBean>  newsFlashListServer = configBean.getList();

                if(newsFlashListServer!=null && newsFlashListServer.size()>0){
                    List<MNewsFlashData.NewsFlashItem> newsFlashItemList  = new ArrayList<>();

                    for (int i =0; i<newsFlashListServer.size();i++){
                        ModuleNewFlash.ConfigBean.ListBean listBean = newsFlashListServer.get(i);

                        MNewsFlashData.NewsFlashItem item = new MNewsFlashData.NewsFlashItem();

                        String tag = listBean.getTag();
                        item.setItemTitleTag(tag);

                        String title = listBean.getName();
                        item.setItemTitle(title);

                        JumpBean jumpBean = listBean.getJump();

                        item.setJumpBean(jumpBean);

                        newsFlashItemList.add(item);
                    }

                    newsFlashData.setNewsFlashItemList(newsFlashItemList);
                }

            }
        }

        HomePickData homePickData = new HomePickData();
        homePickData.setModuleTitle("");
        homePickData.setModuleId("" + modelId);
        homePickData.setModuleType(modelType);
        homePickData.setLoadType(HomePickData.LOAD_TYPE_SERVER);
        String cabinetJsonStr = new Gson().toJson(newsFlashData);
        homePickData.setModuleDataJsonStr(cabinetJsonStr);
        homeModuleMap.put(modelId, homePickData);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleNewsFlashModules--moduleId-->" + modelId);

    }

    /**
     * Only a non-empty HTML string is stored. Like the cabinet column module, no load type is set
     * on the entry.
     */
    private void assembleWebModule(ResponseHomeModuleList.DataBean.ModelIdsBean bean, ModuleWeb moduleWeb) {

        int modelId = bean.getId();
        int modelType = bean.getProModelId();

        MWebData webData = new MWebData();

        if(moduleWeb!=null){
            String html = moduleWeb.getConfig();
            if (!TextUtils.isEmpty(html)) {
                webData.setWebHtml(html);
            }
        }

        HomePickData homePickData = new HomePickData();
        homePickData.setModuleTitle("");
        homePickData.setModuleId("" + modelId);
        homePickData.setModuleType(modelType);
        String cabinetJsonStr = new Gson().toJson(webData);
        homePickData.setModuleDataJsonStr(cabinetJsonStr);
        homeModuleMap.put(modelId, homePickData);

        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule-assembleWebModules--moduleId-->" + modelId);
    }

    /**
     * Dispatches on getProModelId. Any parse or assembly exception calls this method again with
     * null, which stores a placeholder carrying only id, type and load type. A type not listed in
     * the switch stores nothing, so the rebuild finds no entry for that id and skips it. The
     * element must be a JSON object, because getAsJsonObject is called before the switch and
     * outside every try.
     */
    private void assembleModule(ResponseHomeModuleList.DataBean.ModelIdsBean bean, JsonElement moduleJsonArray) {

        int modelId = bean.getId();
        LogUtil.info("HomePickFgNewPresenter--assembleHomeModule---moduleId->" + modelId);
        int modelType = bean.getProModelId();

        JsonObject jsonArray = null;

        if (moduleJsonArray != null) {
            jsonArray = moduleJsonArray.getAsJsonObject();
            switch (modelType) {

                case 1:
                    // 轮播图Banner模块
                    ModuleBanner moduleBanner;
                    try {
                        moduleBanner = new Gson().fromJson(jsonArray,ModuleBanner.class);
                        assembleBannerModule(bean, moduleBanner);
                    } catch (Exception e) {
                        assembleModule(bean, null);
                    }
                    break;

                case 2:
                    // 新手引导
                    ModuleGuidance moduleGuidance;
                    try {
                        moduleGuidance = new Gson().fromJson(jsonArray,ModuleGuidance.class);
                        assembleGuidanceModule(bean, moduleGuidance);
                    } catch (Exception e) {
                        e.printStackTrace();
                        assembleModule(bean, null);
                    }
                    break;

                case -5:
                    // 海报
                    ModuleActPoster moduleActPoster;
                    try {
                        moduleActPoster = new Gson().fromJson(jsonArray,ModuleActPoster.class);
                        assemblePosterModule(bean, moduleActPoster);
                    } catch (Exception e) {
                        assembleModule(bean, null);
                    }
                    break;

                case 13:
                    // 新闻滚动头条模块
                    ModuleNewFlash newsFlashData_;
                    try {
                        newsFlashData_ = new Gson().fromJson(jsonArray,ModuleNewFlash.class);
                        assembleNewFlashModule(bean, newsFlashData_);
                    } catch (Exception e) {
                        assembleModule(bean, null);
                    }
                    break;

                case 16:
                    // 优惠券直播模块
                    ModuleCouponLive moduleCouponLive;
                    try {
                        moduleCouponLive = new Gson().fromJson(jsonArray,ModuleCouponLive.class);
                        assembleCouponLiveModule(bean, moduleCouponLive);
                    } catch (Exception e) {
                        assembleModule(bean, null);
                    }
                    break;

                case 18:
                    // 网页模块
                    ModuleWeb moduleWeb_;
                    try {
                        moduleWeb_ = new Gson().fromJson(jsonArray,ModuleWeb.class);
                        assembleWebModule(bean, moduleWeb_);
                    } catch (Exception e) {
                        assembleModule(bean, null);
                    }
                    break;

                case 19:
                    // 活动橱窗模块 MCabinetActBean
                    ModuleCabinetAct moduleCabinetAct;
                    try {
                        moduleCabinetAct = new Gson().fromJson(jsonArray,ModuleCabinetAct.class);
                        assembleCabinetActModule(bean, moduleCabinetAct);
                    } catch (Exception e) {
                        assembleModule(bean, null);
                    }
                    break;

                case 20:
                    // 橱窗拼图模块 MCabinetColumnData
                    ModuleCabinetColumn moduleCabinetColumn;
                    try {
                        moduleCabinetColumn = new Gson().fromJson(jsonArray,ModuleCabinetColumn.class);
                        assembleCabinetColumnModule(bean, moduleCabinetColumn);
                    } catch (Exception e) {
                        assembleModule(bean, null);
                    }
                    break;

                case 21:
                    // 品牌特卖 MBrandSaleData
                    ModuleBrandSale moduleBrandSale;
                    try {
                        moduleBrandSale = new Gson().fromJson(jsonArray,ModuleBrandSale.class);
                        assembleBrandSaleModule(bean, moduleBrandSale);
                    } catch (Exception e) {
                        assembleModule(bean, null);
                    }
                    break;

                default:
                    break;
            }
        } else {
            LogUtil.info("HomePickFgNewPresenter--assembleHomeModule---moduleId---null>" + modelId);
            HomePickData homePickModule = new HomePickData();
            homePickModule.setModuleTitle("");
            homePickModule.setModuleId("" + modelId);
            homePickModule.setModuleType(modelType);
            homePickModule.setLoadType(HomePickData.LOAD_TYPE_SERVER);
            homeModuleMap.put(modelId, homePickModule);
        }
    }

    /**
     * 应用升级下载
     */
    private void downloadApk(ApkDownloadRequest bean) {
        LogUtil.info("HomePickFgNewPresenter--downloadApk--getFileUrl-->"
                + bean.getDownloadUrl());
        if (NetworkUtil.isNetworkAvailable()) {
            Intent intent = new Intent(activity, DownloadApkService.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("download_task_bean", bean);
            intent.putExtras(bundle);
            activity.startService(intent);

        }
    }

    /**
     * SwipRefresh刷新设置刷新状态
     */
    private void setRefreshing2(boolean refreshing) {
        if (fragment.getSwipeToLoadLayout() != null)
            fragment.getSwipeToLoadLayout().setRefreshing(refreshing);
    }

    /**
     * SwipRefresh刷新设置可刷新状态
     */
    private void setRefreshEnabled2(boolean refreshEnabled) {
        if (fragment.getSwipeToLoadLayout() != null)
            fragment.getSwipeToLoadLayout().setRefreshEnabled(refreshEnabled);
    }

    /**
     * 保存全网搜索开关
     */
    private void saveWholeNetSearch(int wholeNetSearch) {
        AppPrefs.setWholeNetSearch(wholeNetSearch);
    }

    /**
     * 保存开启底层数据自动更新
     */
    private void saveOpenAncientUpdate(int openAncientUpdate) {
        AppPrefs.setOpenAncientUpdate(openAncientUpdate);
    }

    /**
     * 设置标题透明度
     */
    private void updateTitleAlpha(int dy) {
        float h = DensityUtil.dpToPx(40);
        float deltaY = Math.max(getScrollYDistance(), 0);
        float alphaTitle = Math.min(deltaY, h) / h;
        LogUtil.info("HomePickFgNewPresenter--alphaTitle->" + alphaTitle);
        setTitleAlpha(alphaTitle);
        if (alphaTitle < 0.05) {
            setTitleAlpha(0.0f);
        }
        if (alphaTitle > 1f) {
            setTitleAlpha(1.0f);
        }
    }

    /**
     * 更新首页精选列表
     */
    private void updateHomePickAdapter() {

        setRefreshing2(false);

        List<HomePickData> homePickListServer_ = new ArrayList<>();

        LogUtil.info("HomePickFgNewPresenter---moduleIdListServer--size->" + moduleIdList.size());
        LogUtil.info("HomePickFgNewPresenter---homeModuleMap--size->" + homeModuleMap.size());

        for (int i = 0; i < moduleIdList.size(); i++) {
            ResponseHomeModuleList.DataBean.ModelIdsBean bean = moduleIdList.get(i);

            String moduleId = "" + bean.getId();
            LogUtil.info("HomePickFgNewPresenter---homePickData--moduleId->" + moduleId);
            try {
                // An id with no stored entry returns null, and getModuleId then throws; the catch
                // logs it and the module is left out of the list.
                HomePickData homePickData = homeModuleMap.get(bean.getId());
                LogUtil.info("HomePickFgNewPresenter---homePickData--getModuleId->" + homePickData.getModuleId());
                homePickListServer_.add(homePickData);
            } catch (Exception e) {
                LogUtil.info("HomePickFgNewPresenter---homePickData--Exception->" + e.toString());
            }
        }

        homePickList = homePickListServer_;

        // 添加'发现好货标题'
        homePickList = addFindGoodsTitle(homePickList);

        // Moves type 13 next to type 2. The insert index is taken from the list before the
        // removal, and the list must contain a type 2 and a type 13 or it is kept as it is. With
        // types [1, 2, 19, 13, 9999999], guidePosition is 1; the filtered list is [1, 2, 19,
        // 9999999] and inserting at 2 gives [1, 2, 13, 19, 9999999]. When several entries share a
        // type, the last one sets the position and only the last type 13 entry is re-added.
        HomePickData guidanceData = new HomePickData();
        HomePickData newsData = new HomePickData();
        int newsPosition = -2;
        int guidePosition = -1;
        for (int k = 0; k < homePickList.size(); k++) {
            HomePickData data = homePickList.get(k);
            int moduleType = data.getModuleType();
            if (moduleType == 2) {
                guidePosition = k;
            }
            if (moduleType == 13) {
                newsData = data;
                newsPosition = k;
            }
        }
        List<HomePickData> homePickListServer__ = new ArrayList<>();
        if (guidePosition == -1) {
            homePickListServer__ = homePickList;
        } else {
            if (newsPosition == -2) {
                homePickListServer__ = homePickList;
            } else {
                for (int k = 0; k < homePickList.size(); k++) {
                    HomePickData data = homePickList.get(k);
                    if (data.getModuleType() == 13) {
                    } else {
                        homePickListServer__.add(data);
                    }
                }
                homePickListServer__.add(guidePosition + 1, newsData);
            }
        }
        homePickList = homePickListServer__;

        LogUtil.info("HomePickFgNewPresenter---updateHomePickAdapter--size->" + homePickList.size());
        // The cache holds copies marked LOAD_TYPE_CACHE, so the live list keeps LOAD_TYPE_SERVER;
        // restoreCachedModules reads this string back under the same key.
        List<HomePickData> homePickList_ = cacheList(homePickList);
        String cacheStr = new Gson().toJson(homePickList_);
        CacheUtils.save(cacheStr, cacheKey, false);

        // Screen and header backgrounds follow topBgColor, or the fallback resource colour when it
        // is empty or does not parse.
        setBackgroundColors(getActColor());

        if (adapter != null) {
            LogUtil.info("HomePickFgNewPresenter---updateHomePickAdapter--size->" + homePickList.size());
            adapter.setModuleListener(new RecHomePickAdapter.OnModuleListener() {
            });
            // The positions passed here are the ones found before the reorder, or -1 and -2 when
            // the guidance or news module is absent.
            adapter.setModules(homePickList, guidePosition, newsPosition);// 模块顺序
            // Only the first rebuild after construction stops the list and jumps to the top; later
            // rebuilds keep the user's scroll position.
            if (firstLoad && fragment.getRecyclerNewsArrival() != null) {
                fragment.getRecyclerNewsArrival().stopScroll();
                fragment.getRecyclerNewsArrival().scrollToPosition(0);
                firstLoad = false;
            }
        }
    }

    /**
     * 缓存List转换
     */
    private List<HomePickData> cacheList(List<HomePickData> homePickList) {
        List<HomePickData> homePickList_ = new ArrayList<>();
        for (HomePickData data : homePickList) {
            HomePickData dataNew = new HomePickData();
            dataNew.setModuleId(data.getModuleId());
            dataNew.setModuleType(data.getModuleType());
            dataNew.setLoadType(HomePickData.LOAD_TYPE_CACHE);
            dataNew.setModuleTitle(data.getModuleTitle());
            dataNew.setModuleDataJsonStr(data.getModuleDataJsonStr());
            homePickList_.add(dataNew);
        }
        return homePickList_;
    }

    /**
     * 检查版本更新
     */
    private void checkAppUpdate() {
        // initData calls this only when UpdateState.state is 60004. A skipped check sets it back
        // to 60004 and a reply sets 60005, so after a reply later initData calls do not check
        // again while the state stays 60005.
        currentVersionCode = AccountUtils.getVersionCode();
        currentVersionName = AccountUtils.getVersionName();
        updateCallback = new AppUpdater.UpdateCallback() {

            @Override
            public void onUpdateSkipped() {
                markUpdateSkipped();
            }

            @Override
            public void onUpdateResponse(ResponseAppUpdate response) {
                AppPrefs.setPickStatus(1);
                UpdateState.state = 60005;
                Update_Info_Bean updateInfo = response.getData();
                // 获取数据库升级信息
                List<Update_Info_Bean> updateInfoList = updateInfoDao.query("id=id", "id");
                Update_Info_Bean updateInfoCache = null;
                if (updateInfoList.size() > 0) {
                    updateInfoCache = updateInfoList.get(0);
                }
                handleUpdateInfo(updateInfoCache, updateInfo);
            }
        };
        AppUpdater.checkUpdate(activity, currentVersionCode, currentVersionName, updateCallback, 60002);
    }

    /**
     * 标记更新状态
     */
    private void markUpdateSkipped() {
        UpdateState.state = 60004;
    }

    /**
     * 获取服务器数据
     */
    private void getAppConfigData() {
        // 系统初始化，其中包含自动更新开关设置、全网搜索开关设置等信息
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("home/index-init"));

        ApiClient.create2("http://mapi.guide.example/")
                .getCommonData(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCommonData>() {
                    @Override
                    public void call(ResponseCommonData responseCommonData) {
                        if (responseCommonData != null) {
                            if (responseCommonData.getStatus() == 0) {
                                saveWholeNetSearch(responseCommonData.getData().getWhole_net_search());
                                saveOpenAncientUpdate(responseCommonData.getData().getOpen_ancient_update());
                            } else {
                                stopRefresh();
                            }
                        } else {
                            stopRefresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.info("HomePickFgNewPresenter--getAppConfigData--call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                        stopRefresh();
                    }
                });
    }

    /**
     * 刷新页面
     */
    private void refreshHomePick() {
        if (adapter == null) {
            restoreCachedModules();
            loadAllData();
        } else {
            fragment.getRecyclerNewsArrival().scrollToPosition(0);
            loadAllData();
        }
    }

    /**
     * 设置RecycleAdapter
     */
    private void setupRecyclerAdapter() {
        homePickList = new ArrayList<>();
        goodsList = new ArrayList<>();

        adapter = new RecHomePickAdapter(fragment.getCurrentActivity(), this, homePickList, -1, -2, goodsList);

        addScrollListener();

        adapter.setModuleListener(new RecHomePickAdapter.OnModuleListener() {
        });
        adapter.setGoodsClickListener(new RecHomePickAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(View v, int position) {
                MGoodsData data = adapter.getGoods(position);
                long id = data.getId();
                // An id of -100 marks an entry that only carries a jump bean and opens through the
                // global dispatcher instead of a goods detail page.
                if (id == -100) {
                    JumpBean bean = data.getJump();
                    GlobalIntentDispatcher.jumpFromBean(bean, "", activity);
                } else {
                    IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
                    detailBean.setId("" + id);
                    detailBean.setImage(data.getPic());
                    detailBean.setFromType(20011);
                    detailBean.setGoodsName(data.getTitle());
                    detailBean.setCoupon_value("" + data.getQuanJine());
                    detailBean.setSell_num("" + data.getXiaoliang());
                    // Feed rank sent with the detail page, computed as position minus module count
                    // plus 1; with 5 module entries, position 7 gives 3. The module count is read
                    // when the click happens.
                    int positionTemp2 = position - homePickList.size() + 1;
                    List<String> fromList_ = new ArrayList<>();
                    fromList_.add("home_goods_list");
                    fromList_.add("" + positionTemp2);
                    String fromStr = GlobalJumpHelper.encodeFromList(fromList_);
                    detailBean.setIntentFromStr(fromStr);
                    IntentDetailUtils.openDetail(activity, detailBean);
                }
            }
        });
        fragment.getRecyclerNewsArrival().setAdapter(adapter);
    }


    /**
     * 获取首页模块列表
     */
    private void getHomeModulesFromServer() {

        loading = true;
        homeModuleMap = new HashMap<>();
        moduleIdList = new ArrayList<>();

        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("product/list-model-new"));

        ApiClient.create2("http://mapi.guide.example/")
                .getHomeModuleList(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseHomeModuleList>() {
                       @Override
                       public void onCompleted() {
                       }

                       @Override
                       public void onNext(ResponseHomeModuleList responseHomeModuleList) {
                           if (responseHomeModuleList.getStatus() == 0) {
                               ResponseHomeModuleList.DataBean data = responseHomeModuleList.getData();
                               if (data != null) {
                                   topBgColor = data.getTopBgColor();

                                   bottomBgColor = data.getBottomBgColor();

                                   haveAct();
                                   setTopBackgroundColor();

                                   List<ResponseHomeModuleList.DataBean.ModelIdsBean> moduleIdListServer = data.getModelIds();
                                   for (ResponseHomeModuleList.DataBean.ModelIdsBean bean : moduleIdListServer) {
                                       // 单品模块不在此处理
                                       if (bean.getProModelId() != 5) {
                                           // 保存模块ID，请求模块详情接口
                                           moduleIdList.add(bean);
                                           // 加载模块详情
                                           loadModuleDetail(bean);
                                       }

                                   }
                               }
                           }
                       }

                       @Override
                       public void onError(Throwable e) {
                           LogUtil.info("HomePickNewFragment--getHomeModulesListFromServer--HTTP_ERROR-->异常");
                           e.printStackTrace();
                       }
                   }
                );
    }

    /**
     * 商品列表分页获取数据
     */
    private void getGoodsListFromServer() {

        Map<String, Object> params = new HashMap<>();
        params.put("r",
                ParamAssemble.urlEncode("product/lingquan-live"));
        params.put("pageNo",
                ParamAssemble.urlEncode("1"));
        params.put("pageSize",
                ParamAssemble.urlEncode("20"));
        ApiClient.create2("http://mapi.guide.example/")
                .getHomePickGoodsList(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseHomePickGoodsList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(final ResponseHomePickGoodsList responseHomePickGoodsList1) {
                        if (responseHomePickGoodsList1.getStatus() == 0) {
                            setRefreshing2(false);
                            goodsList = responseHomePickGoodsList1.getData().getList();
                            totalNumStr = "" + responseHomePickGoodsList1.getData().getTotalNum();
                            pageNo = 2;
                            pageId = responseHomePickGoodsList1.getData().getPageId();
                            adapter.setGoods(goodsList);
                            adapter.setFooterState(3);

                            // Re-adding the listener replaces the previous one, so a reload does
                            // not stack duplicate listeners.
                            addScrollListener();

                            // The today-total request runs only when DateUtil.isDue accepts the
                            // stored last pick time, the current time and a cycle of 1.
                            if (DateUtil.isDue(AppPrefs.getLastPickTime(), TimeUtil.getCurrentTime(), 1)) {
                                getTodayTotalUpdateData();
                            }

                            // The table is cleared before the insert so it holds only this page.
                            // Numbers are written as strings, which restoreCachedModules parses
                            // back with Double.valueOf, Long.parseLong and Integer.parseInt.
                            todayGoodsDao.clear();
                            goodsNewsList = new ArrayList<>();
                            for (MGoodsData goodsBean : goodsList) {
                                Today_Goods_News news = new Today_Goods_News();
                                news.setImage(goodsBean.getPic());
                                news.setCoupon_value("" + goodsBean.getQuanJine());
                                news.setGoods_id(goodsBean.getGoodsId());
                                news.setG_id("" + goodsBean.getId());
                                news.setOriginal_price("" + goodsBean.getYuanjia());
                                news.setSell_num("" + goodsBean.getXiaoliang());
                                news.setTitle(goodsBean.getDtitle());
                                goodsNewsList.add(news);
                            }
                            todayGoodsDao.insertAll(goodsNewsList);
                        } else {
                            stopRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable exception) {
                        stopRefresh();
                        LogUtil.info("HomePickFgNewPresenter---getGoodsListDataFromServer--HTTP_ERROR-->异常");
                        exception.printStackTrace();
                        setRefreshing2(false);
                    }
                });
    }

    /**
     * 加载更多商品
     */
    private void loadMoreGoodsList() {
        Map<String, Object> params = new HashMap<>();
        params.put("r",
                ParamAssemble.urlEncode("product/lingquan-live"));
        params.put("pageNo",
                ParamAssemble.urlEncode("" + pageNo));
        params.put("pageSize",
                ParamAssemble.urlEncode("20"));
        params.put("pageId",
                ParamAssemble.urlEncode(pageId));
        ApiClient.create2("http://mapi.guide.example/")
                .getHomePickGoodsList(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseHomePickGoodsList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(final ResponseHomePickGoodsList responseHomePickGoodsList) {
                        if (responseHomePickGoodsList.getStatus() == 0) {
                            setRefreshing2(false);
                            totalNumStr = "" + responseHomePickGoodsList.getData().getTotalNum();
                            goodsList = responseHomePickGoodsList.getData().getList();
                            if (goodsList.size() > 0) {
                                adapter.appendGoods(goodsList);
                                pageNo++;
                                pageId = responseHomePickGoodsList.getData().getPageId();
                                adapter.setFooterState(3);
                            } else {
                                int[] positionArray2 = new int[2];
                                int[] a2 = fragment.getStaggeredLayoutManager().findLastVisibleItemPositions(positionArray2);
                                lastVisiblePosition = Math.max(a2[0], a2[1]);
                                // With a total of 60 and a last visible position of 45 the footer
                                // goes to 11; at 60 or more it goes to 2.
                                if (lastVisiblePosition < Integer.parseInt(totalNumStr)) {
                                    adapter.setFooterState(11);
                                } else {
                                    adapter.setFooterState(2);
                                }
                            }
                        } else {
                            stopRefresh();
                            adapter.setFooterState(4);
                        }
                    }

                    @Override
                    public void onError(Throwable exception) {
                        LogUtil.info("HomePickFgNewPresenter--loadMoreGoodsListData--HTTP_ERROR-->异常");
                        exception.printStackTrace();
                        stopRefresh();
                        adapter.setFooterState(4);
                    }
                });
    }

    /**
     * 获取滚动距离Y
     */
    private int getScrollYDistance() {
        int[] positionArray1 = new int[2];
        int[] a1 = fragment.getStaggeredLayoutManager().findFirstVisibleItemPositions(positionArray1);
        int firstVisibleItemPosition = Math.min(a1[0], a1[1]);

        View firstVisibleItem = fragment.getStaggeredLayoutManager().findViewByPosition(firstVisibleItemPosition);
        int itemT = 0;

        if (firstVisibleItemPosition == 0) {
            itemT = firstVisibleItem.getHeight();
            itemHeight = itemT;
        } else {
            itemT = itemHeight;
        }
        LogUtil.info("GoodsDetailNewAcPresenter--getScrollYDistance--itemHeight->" + itemHeight);
        int top = firstVisibleItem.getTop();

        return firstVisibleItemPosition * itemT - top;
    }

    /**
     * 获取今日更新总数
     */
    private void getTodayTotalUpdateData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("r",
                ParamAssemble.urlEncode("home/today-new"));
        ApiClient.create2("http://mapi.guide.example/")
                .getTodayTotalUpdate(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayTotalUpdateData>() {
                    @Override
                    public void call(ResponseTodayTotalUpdateData responseTodayTotal) {
                        if (responseTodayTotal != null) {
                            if (responseTodayTotal.getData() != null) {
                                todayTotalStr = "" + responseTodayTotal.getData().getTotal();
                                ToastUtil.makeText(activity.getApplicationContext(), todayTotalStr, 3000).show();
                                AppPrefs.setServerTime(responseTodayTotal.getServer_time());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.info("HomePickFgNewPresenter--getTotalUpdateData_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * 设置模块背景色
     */
    private void setTopBackgroundColor() {
        int color1 = appContext.getResources().getColor(R.color.color_norm_bac);
        if (!StringUtils.isEmpty(bottomBgColor)) {
            try {
                color1 = Color.parseColor(bottomBgColor);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        fragment.getRecyclerView().setBackgroundColor(color1);
    }


    /**
     * 判断有无活动颜色
     */
    private boolean haveAct() {
        boolean haveActBg = false;

        int res1 = appContext.getResources().getColor(R.color.color_setting_logout);

        if (!StringUtils.isEmpty(topBgColor)) {
            try {
                res1 = Color.parseColor(topBgColor);
                haveActBg = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        LogUtil.info("HomePickFgNewPresenter--haveAct->" + haveActBg);

        return haveActBg;
    }

    /**
     * 获取配色
     */
    private int getActColor() {
        int actColor = appContext.getResources().getColor(R.color.color_setting_logout);
        if (!StringUtils.isEmpty(topBgColor)) {
            try {
                actColor = Color.parseColor(topBgColor);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return actColor;
    }


    // 停止刷新
    public void stopRefresh() {
        setRefreshing2(false);
    }

    /**
     * 设置标题Alpha
     */
    public void setTitleAlpha(float alpha) {
        titleAlpha = alpha;
        if (alpha > 0.6) {
            titleAlpha = 1.0f;
        }
        if (alpha < 0.35) {
            titleAlpha = 0f;
        }
        try {
            fragment.getTabView().setAlpha(titleAlpha);
            fragment.getBannerView().setAlpha(titleAlpha);
        } catch (Exception e) {
        }
        try {
            HomeModuleBannerFixVH.norBannerView.setAlpha(titleAlpha);
        } catch (Exception e) {
        }
    }

    /**
     * Passes the scroll state from the listener straight to the scroll bar helper.
     */
    public void updateScrollBar(int parsePosition) {
        ScrollBarUtil.updateBar(parsePosition, fragment.getNetErrorLayout(), fragment.getBottomLayout());
    }

    /**
     * Searches the module list for the last entry whose type, as a string, equals the tag. With
     * tag "19" and types [1, 2, 19], it scrolls to index 2 with a 0 offset. A match at index 0 and
     * no match look the same, so neither scrolls. When no layout manager exists, the tag and the
     * pending flag are kept.
     */
    public void pushScrollTag(String scrollTagStr) {
        LogUtil.info("HomePickNewFragment--setHomePickScroll-push-scrollTag-->" + scrollTagStr);
        //设置是否滚动为true
        scrollPending = true;
        scrollTag = scrollTagStr;

        if (scrollPending) {
            if (fragment.getStaggeredLayoutManager() != null) {
                LogUtil.info("HomePickNewFragment--setHomePickScroll-push-scrollToPosition-->5");
                if (homePickList != null && homePickList.size() > 0) {
                    int currentPosition = 0;
                    for (int i = 0; i < homePickList.size(); i++) {
                        String name = homePickList.get(i).getModuleTitle();
                        String name1 = "" + homePickList.get(i).getModuleType();
                        LogUtil.info("HomePickNewFragment--setHomePickScroll-push-name-->" + name);
                        LogUtil.info("HomePickNewFragment--setHomePickScroll-push-name1-->" + name1);
                        if (scrollTagStr.equals(name1)) {
                            currentPosition = i;
                        }
                    }
                    LogUtil.info("HomePickNewFragment--setHomePickScroll-push-currentPosition-->" + currentPosition);
                    if (currentPosition != 0) {
                        fragment.getStaggeredLayoutManager().scrollToPositionWithOffset(currentPosition, DensityUtil.dpToPx(0));
                        scrollTag = "";
                        scrollPending = false;
                    }
                }
                scrollPending = false;
            } else {
				LogUtil.info("HomePickNewFragment--setHomePickScroll-push-havePush-->"+scrollPending);
                scrollPending = true;
                scrollTag = scrollTagStr;
				LogUtil.info("HomePickNewFragment--setHomePickScroll-push-havePush-->"+scrollPending);
            }
        }
    }


    /**
     * 初始化数据
     */
    public void initData() {

        setTitleAlpha(0.0f);

        // 检查app更新
        if (UpdateState.state == 60004) {
            checkAppUpdate();
        }

        // 获取自动更新开关设置和全网搜索设置接口等
        getAppConfigData();

        // 设置RecycleAdapter
        if (adapter == null) {
            restoreCachedModules();
            loadAllData();
        } else {
            loadAllData();
        }
    }

    /**
     * 更新悬浮按钮
     */
    public void updateFloatButton(int lastVisiblePosition11) {
        try {
            if (!fragment.isIndexTopShown()) {
                fragment.getTopLayout().setVisibility(View.VISIBLE);
                int showItem = lastVisiblePosition11 - homePickList.size();
                LogUtil.info("HomePickFgNewPresenter--showItem->" + showItem);
                LogUtil.info("HomePickFgNewPresenter--total->"+totalNumStr);
                ScrollBarUtil.updateBar(showItem,totalNumStr, 6, fragment.getTipLayout(), fragment.getTitleText(), fragment.getSubtitleText(),fragment.getBottomLayout(), fragment.getRecyclerNewsArrival());
                if(showItem>6) {
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fragment.getTopLayout().getLayoutParams();
                    layoutParams.setMargins(0, 0, DensityUtil.dpToPx(10), DensityUtil.dpToPx(85));
                    fragment.getTopLayout().setLayoutParams(layoutParams);
                }else{
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fragment.getTopLayout().getLayoutParams();
                    layoutParams.setMargins(0, 0, DensityUtil.dpToPx(10), DensityUtil.dpToPx(25));
                    fragment.getTopLayout().setLayoutParams(layoutParams);
                }
            } else {
                fragment.getTopLayout().setVisibility(View.GONE);
                fragment.getTipLayout().setVisibility(View.GONE);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 设置首页精选缓存数据
     */
    public void restoreCachedModules() {
        List<String> homeModulesStrList = CacheUtils.load(cacheKey);
        LogUtil.debug("HomePickFgNewPresenter--setCacheHomeModulesData--homeModulesStr-->" + homeModulesStrList.size());
        if (homeModulesStrList != null && homeModulesStrList.size() > 0) {
            String homeModulesStr = homeModulesStrList.get(0);
            if (!TextUtils.isEmpty(homeModulesStr)) {
                LogUtil.debug("HomePickFgNewPresenter--setCacheHomeModulesData--homeModulesStr-->" + homeModulesStr);
                try {
                    List<HomePickData> homePickRecommendList = new ArrayList<>();
                    Gson gson = new Gson();
                    java.lang.reflect.Type type2 = new TypeToken<List<HomePickData>>() {
                    }.getType();
                    homePickRecommendList = (List<HomePickData>) gson.fromJson(homeModulesStr, type2);
                    homePickList = new ArrayList<>();
                    goodsList = new ArrayList<>();
                    homePickList = homePickRecommendList;

                    // Stored rows hold numbers as strings, so each field is parsed back to its
                    // numeric type here.
                    goodsNewsList = todayGoodsDao.query("id= id", "id");
                    for (Today_Goods_News goods : goodsNewsList) {
                        MGoodsData goodsBean = new MGoodsData();
                        goodsBean.setPic(goods.getImage());
                        goodsBean.setQuanJine(Double.valueOf(goods.getCoupon_value()));
                        goodsBean.setGoodsId(goods.getGoods_id());
                        goodsBean.setId(Long.parseLong(goods.getG_id()));
                        goodsBean.setYuanjia(Double.valueOf(goods.getOriginal_price()));
                        goodsBean.setXiaoliang(Integer.parseInt(goods.getSell_num()));
                        goodsBean.setDtitle(goods.getTitle());
                        goodsList.add(goodsBean);
                    }

                    HomePickData guidanceData = new HomePickData();
                    HomePickData newsData = new HomePickData();
                    int newsPosition = -2;
                    int guidePosition = -1;
                    for (int k = 0; k < homePickList.size(); k++) {
                        HomePickData data = homePickList.get(k);
                        int moduleType = data.getModuleType();
                        if (moduleType == 2) {
                            guidePosition = k;
                        }
                        if (moduleType == 13) {
                            newsData = data;
                            newsPosition = k;
                        }
                    }
                    List<HomePickData> homePickListServer__ = new ArrayList<>();
                    if (guidePosition == -1) {
                        homePickListServer__ = homePickList;
                    } else {
                        if (newsPosition == -2) {
                            homePickListServer__ = homePickList;
                        } else {
                            for (int k = 0; k < homePickList.size(); k++) {
                                HomePickData data = homePickList.get(k);
                                if (data.getModuleType() == 13) {
                                } else {
                                    homePickListServer__.add(data);
                                }
                            }
                            homePickListServer__.add(guidePosition + 1, newsData);
                        }
                    }

                    // 设置RecyclerView数据
                    adapter = new RecHomePickAdapter(fragment.getCurrentActivity(), this, homePickListServer__, guidePosition, newsPosition, goodsList);
                    addScrollListener();

                    adapter.setModuleListener(new RecHomePickAdapter.OnModuleListener() {
                    });

                    // 商品点击分别处理
                    adapter.setGoodsClickListener(new RecHomePickAdapter.OnGoodsClickListener() {
                        @Override
                        public void onGoodsClick(View v, int position) {
                            MGoodsData data = adapter.getGoods(position);
                            long id = data.getId();
                            if (id == -100) {
                                JumpBean bean = data.getJump();
                                GlobalIntentDispatcher.jumpFromBean(bean, "", activity);
                            } else {
                                IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
                                detailBean.setId("" + id);
                                detailBean.setImage(data.getPic());
                                detailBean.setFromType(20011);
                                detailBean.setGoodsName(data.getTitle());
                                detailBean.setCoupon_value("" + data.getQuanJine());
                                detailBean.setSell_num("" + data.getXiaoliang());
                                int positionTemp2 = position - homePickList.size() + 1;
                                List<String> fromList = new ArrayList<>();
                                fromList.add("home_goods_list");
                                fromList.add("" + positionTemp2);
                                String fromStr = GlobalJumpHelper.encodeFromList(fromList);
                                detailBean.setIntentFromStr(fromStr);
                                IntentDetailUtils.openDetail(activity, detailBean);
                            }
                        }
                    });

                    // 点击后刷新页面
                    adapter.setItemClickListener(new RecHomePickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            refreshHomePick();
                        }
                    });
                    fragment.getRecyclerNewsArrival().setAdapter(adapter);
                } catch (Throwable e) {
                    setupRecyclerAdapter();
                    LogUtil.info("HomePickFgNewPresenter-setHomeModulesData--throwable-->" + e.toString());
                }

            } else {
                LogUtil.info("HomePickFgNewPresenter-setHomeModulesData---->is_empty");
                setupRecyclerAdapter();
            }
        } else {
            // 缓存为空的情况
            setupRecyclerAdapter();
            LogUtil.info("HomePickFgNewPresenter-setHomeModulesData---->size<0");
        }
    }

    /**
     * Each view is set in its own try, so a missing view does not stop the others; the title view
     * is coloured in two places.
     */
    public void setBackgroundColors(int bgColor) {

        try {
            fragment.getHomePickBackground().setBackgroundColor(bgColor);
        } catch (Exception e) {
        }

        try {
            fragment.getHeaderImage().setBackgroundColor(bgColor);
            fragment.getTitleView().setBackgroundColor(bgColor);
        } catch (Exception e) {
        }

        try {
            fragment.getTitleView().setBackgroundColor(bgColor);
        } catch (Exception e) {
        }
    }

    /**
     * 加载全部数据
     */
    public void loadAllData() {
        // 获取首页模块列表
        getHomeModulesFromServer();
        // 获取商品列表分页第一页数据
        getGoodsListFromServer();
    }

    /**
     * 重新获取首页模块
     */
    public void reloadModules() {
        // 获取首页模块列表
        getHomeModulesFromServer();
    }

    /**
     * 滚动监听：加载更多及下拉刷新开关
     */
    public void addScrollListener() {

        if (scrollListener != null) {
            fragment.getRecyclerNewsArrival().removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateScrollBar(newState);
                // 滑动静止时判断是否到了最后一条，再根据底部状态判断是否加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] positionArray2 = new int[2];
                    int[] a2 = fragment.getStaggeredLayoutManager().findLastVisibleItemPositions(positionArray2);
                    lastVisiblePosition = Math.max(a2[0], a2[1]);
                    // With only one item, the footer is set to 2 and the method returns, skipping
                    // the refresh switch below.
                    if (fragment.getStaggeredLayoutManager().getItemCount() == 1) {
                        adapter.setFooterState(2);
                        return;
                    }
                    LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--itemCount-->" + fragment.getStaggeredLayoutManager().getItemCount());
                    LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--lastVisibleItem-->" + lastVisiblePosition);
                    // 判断是否滚动到底部
                    if (lastVisiblePosition + 1 == fragment.getStaggeredLayoutManager().getItemCount()) {
                        // 加载更多功能的代码
                        if (adapter.getFooterState() != 0
                                && adapter.getFooterState() != 2) {
                            // State 0 is one of the two states that block this branch, so setting
                            // it before the request stops repeated idle events from starting a
                            // second load until the response sets a new state.
                            adapter.setFooterState(1);
                            adapter.setFooterState(0);
                            loadMoreGoodsList();
                        }
                    }
                }
                View placeholderView = fragment.getPlaceholderView();
                View strategyBase = IndexHomeNewFragment.getStrategyBase();
                int offSet = 0;

                if (strategyBase.getVisibility() == View.VISIBLE) {
                    // When the strategy bar is visible, refresh is re-enabled only once the status
                    // view sits 30dp below the placeholder.
                    offSet = 50 - 20;
                }

                int a = -100;
                int c = -100;
                if (placeholderView != null) {
                    int[] location = new int[2];
                    placeholderView.getLocationOnScreen(location);
                    a = location[0];
                    c = location[1];
                    c = DensityUtil.pxToDp(c);
                }
                int b = -100;
                int d = -100;
                View statusView = fragment.getStatusView();
                if (statusView != null) {
                    int[] location = new int[2];
                    statusView.getLocationOnScreen(location);
                    b = location[0];
                    d = location[1];
                    d = DensityUtil.pxToDp(d);
                }

                // Both y values are in dp, and each defaults to -100 when its view is missing.
                // With offset 0 and d equal to c, both tests pass and refresh ends enabled. With
                // offset 30, c at 100 and d at 110, neither test passes and the state is left as
                // it was.
                if (d <= c) {
                    setRefreshEnabled2(false);
                    setRefreshing2(false);
                }
                if (d >= (c + offSet)) {
                    setRefreshEnabled2(true);
                    setRefreshing2(false);
                }
                LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--visible-->"
                        + strategyBase.getVisibility());
                LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--top-->" + c);
                LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--onScrollStateChanged--bottom-->" + d);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] positionArray4 = new int[2];
                int[] a4 = fragment.getStaggeredLayoutManager().findLastVisibleItemPositions(positionArray4);
                // The last visible position is recomputed on every scroll event, so the floating
                // button and the empty-page footer test use the latest value.
                lastVisiblePosition = Math.max(a4[0], a4[1]);
                LogUtil.info("HomePickFgNewPresenter--scrollRecycleView--dy--dy-->" + dy);
                updateTitleAlpha(dy);
                // 浮动按钮
                updateFloatButton(lastVisiblePosition);
            }
        };
        fragment.getRecyclerNewsArrival().addOnScrollListener(scrollListener);
    }
}
