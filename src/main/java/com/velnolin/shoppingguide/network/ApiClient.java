/*
 * Builds Retrofit-backed clients for the shopping-guide server and exposes one method per
 * endpoint, each returning an RxJava 1 Observable from the generated ApiService. Each ApiClient
 * made through create2 gets its own Retrofit and ApiService bound to the given base URL. All of
 * them share one static OkHttpClient built by the first instance. That client adds a 100 MiB disk
 * cache, HTTP logging, and an interceptor that rewrites Cache-Control by network availability so
 * cached responses can be served offline. Request bodies are passed through untouched;
 * ParamAssemble.createRequestBody in this package produces encrypted form bodies of that kind.
 */
package com.velnolin.shoppingguide.network;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.velnolin.shoppingguide.GuideApplication;
import com.velnolin.shoppingguide.config.NetConfig;
import com.velnolin.shoppingguide.model.response.ResponseAdPopularize;
import com.velnolin.shoppingguide.model.response.ResponseAppConfig;
import com.velnolin.shoppingguide.model.response.ResponseAppUpdate;
import com.velnolin.shoppingguide.model.response.ResponseBaiDu;
import com.velnolin.shoppingguide.model.response.ResponseCommonData;
import com.velnolin.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.velnolin.shoppingguide.model.response.ResponseGoods;
import com.velnolin.shoppingguide.model.response.ResponseLauncherGuide;
import com.velnolin.shoppingguide.model.response.ResponseMessage;
import com.velnolin.shoppingguide.model.response.ResponseMqttClient;
import com.velnolin.shoppingguide.model.response.ResponseRushBuyRound;
import com.velnolin.shoppingguide.model.response.ResponseServerTime;
import com.velnolin.shoppingguide.model.response.ResponseSharePic;
import com.velnolin.shoppingguide.model.response.ResponseTodayClassify;
import com.velnolin.shoppingguide.model.response.ResponseTodayTotalUpdateData;
import com.velnolin.shoppingguide.page.brand.bean.ResponseBrandCategoryDataList;
import com.velnolin.shoppingguide.page.brand.bean.ResponseBrandCategoryList;
import com.velnolin.shoppingguide.page.brand.bean.ResponseBrandGoodsListJava;
import com.velnolin.shoppingguide.page.brand.bean.ResponseBrandInfoJava;
import com.velnolin.shoppingguide.page.brand.bean.ResponseBrandPickDataList;
import com.velnolin.shoppingguide.page.detail.bean.ResponseGoodsDetailNew;
import com.velnolin.shoppingguide.page.detail.bean.ResponseGoodsDetailPic;
import com.velnolin.shoppingguide.page.detail.bean.ResponseGoodsDetailShare;
import com.velnolin.shoppingguide.page.detail.bean.ResponseGoodsPointNo;
import com.velnolin.shoppingguide.page.detail.bean.ResponseGoodsRecommendHot;
import com.velnolin.shoppingguide.page.detail.bean.ResponseSoreGoodsList;
import com.velnolin.shoppingguide.page.discount.bean.ResponseDiscountGoods;
import com.velnolin.shoppingguide.page.favorite.bean.ResponseCollectList;
import com.velnolin.shoppingguide.page.footprint.bean.ResponseFootGoods;
import com.velnolin.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.velnolin.shoppingguide.page.index.category2.bean.ResponseCategoryProNew;
import com.velnolin.shoppingguide.page.index.ddq.bean.ResponseDdqListNew;
import com.velnolin.shoppingguide.page.index.home.bean.ResponseHomePickGoods;
import com.velnolin.shoppingguide.page.index.home.bean.ResponsePageConfig;
import com.velnolin.shoppingguide.page.index.home1.bean.ResponseGetCouponTimesNew;
import com.velnolin.shoppingguide.page.index.home1.bean.ResponseHomeModuleList;
import com.velnolin.shoppingguide.page.index.home1.bean.ResponseHomeModuleListDetail;
import com.velnolin.shoppingguide.page.index.home1.bean.ResponseHomePickGoodsList;
import com.velnolin.shoppingguide.page.index.nine.bean.ResponseNineListNew;
import com.velnolin.shoppingguide.page.index.nine.bean.ResponseNineNew;
import com.velnolin.shoppingguide.page.index.personal.bean.ResponsePersonalTkConfigActivity;
import com.velnolin.shoppingguide.page.launcher.bean.ResponseLauncherAdPage;
import com.velnolin.shoppingguide.page.list.bean.ResponseListData;
import com.velnolin.shoppingguide.page.mrbj.bean.ResponseHalfFareNew;
import com.velnolin.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.velnolin.shoppingguide.page.personal.setting.bean.ResponseUserInfo;
import com.velnolin.shoppingguide.page.personal.tools.bean.ResponseCustomList;
import com.velnolin.shoppingguide.page.point.bean.ResponseOrderGet;
import com.velnolin.shoppingguide.page.point.bean.ResponseOrderList;
import com.velnolin.shoppingguide.page.point.bean.ResponseOrderSearch;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointCouponLink;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointDetailList;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointInfo;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointStoreExchange;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointStoreList;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointWithdrawList;
import com.velnolin.shoppingguide.page.point.bean.ResponseRecommendList;
import com.velnolin.shoppingguide.page.point.bean.ResponseSignIn;
import com.velnolin.shoppingguide.page.point.bean.ResponseSignInfo;
import com.velnolin.shoppingguide.page.point.bean.ResponseWithdraw;
import com.velnolin.shoppingguide.page.point.bean.ResponseWithdrawInfo;
import com.velnolin.shoppingguide.page.rank.bean.ResponseSnapUpNew;
import com.velnolin.shoppingguide.page.search1.bean.ResponseNoCouponIntentData;
import com.velnolin.shoppingguide.page.search1.bean.ResponseSearchFilterWords;
import com.velnolin.shoppingguide.page.search1.bean.ResponseSearchHot;
import com.velnolin.shoppingguide.page.search1.bean.ResponseSearchNewResult;
import com.velnolin.shoppingguide.page.search1.bean.ResponseSearchProDialog;
import com.velnolin.shoppingguide.page.search1.bean.ResponseSearchWordRelative;
import com.velnolin.shoppingguide.page.tlj.bean.ResponseShareInfo;
import com.velnolin.shoppingguide.page.tlj.bean.ResponseTljEnable;
import com.velnolin.shoppingguide.ui.widget.dialog.global.bean.ResponseGlobalDialog;
import com.velnolin.shoppingguide.util.network.NetworkUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 客户端
 */
public class ApiClient {
    /**
     * Retrofit-generated implementation of ApiService, set once in the constructor, so every
     * wrapper below delegates to the same proxy bound to this instance's base URL.
     */
    private final ApiService apiService;

    /**
     * Shared by every ApiClient in the process. Only the first constructor call builds it, so the
     * log level, cache and interceptors are fixed by that call. Later instances with other base
     * URLs still send through this client.
     */
    private static OkHttpClient httpClient;

    /**
     * initClient must run before the Retrofit builder because client(httpClient) needs the static
     * client to exist. The cacheInterceptor field is already set by then, since instance field
     * initializers run before the constructor body. Observables from
     * RxJavaCallAdapterFactory.create() execute the call on the subscribing thread, so callers
     * pick the thread with subscribeOn. Retrofit requires buildUrl to parse as an HTTP URL whose
     * path ends in a slash, or it throws IllegalArgumentException.
     */
    private ApiClient(String buildUrl) {
        initClient();
        GsonConverterFactory convertFactory = GsonConverterFactory.create(new Gson());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(buildUrl)
                .client(httpClient)
                .addConverterFactory(convertFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Each call builds a new Retrofit and ApiService; only the OkHttpClient is reused across
     * calls.
     */
    public static ApiClient create2(String buildUrl) {
        return new ApiClient(buildUrl);
    }

    /**
     * 初始化OKHttpClient
     */
    private void initClient() {
        // A logging interceptor is created on every call. It is attached only when this call is
        // the one that builds httpClient; otherwise it is dropped.
        okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // NetConfig.LOG_LEVEL is an HttpLoggingInterceptor.Level and decides how much of each
        // exchange is written to the log.
        httpLoggingInterceptor.setLevel(NetConfig.LOG_LEVEL);
        // Double-checked lock: the outer test skips the monitor once the client exists. The inner
        // test stops a thread that waited on the lock from building a second client.
        if (null == httpClient) {
            synchronized (ApiClient.class) {
                if (null == httpClient) {
                    // Disk cache in a HttpCache folder under the app cache directory, capped at
                    // 1024 * 1024 * 100 = 104,857,600 bytes. OkHttp evicts least recently used
                    // entries beyond that. GuideApplication.getContext() must already return a
                    // context at this point.
                    okhttp3.Cache responseCache = new okhttp3.Cache(
                            new File(GuideApplication.getContext().getCacheDir(), "HttpCache"),
                            1024 * 1024 * 100);
                    // cacheInterceptor is registered twice. As an application interceptor it sees
                    // every call, including ones answered from the cache, and can force cache use
                    // offline. As a network interceptor it runs only when a request reaches the
                    // server, so the Cache-Control it sets is on the response the cache stores.
                    // Logging is added after it and sees the possibly rewritten request. Failed
                    // connections are retried, and connecting times out after 10 seconds.
                    httpClient = new OkHttpClient.Builder()
                            .cache(responseCache)
                            .addInterceptor(cacheInterceptor)
                            .addNetworkInterceptor(cacheInterceptor)
                            .addInterceptor(httpLoggingInterceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    /**
     * 缓存控制拦截器，按网络状态设置Cache-Control
     */
    private Interceptor cacheInterceptor = new Interceptor() {
        // Forces cache use while offline and stamps each response with a Cache-Control header that
        // governs how the HTTP cache treats it. NetworkUtil.isNetworkAvailable() is read once
        // before and once after proceed. A change in connectivity during the call can therefore
        // send the request one way and label the response the other.
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Offline, CacheControl.FORCE_CACHE sets only-if-cached with an unlimited max-stale.
            // OkHttp then answers from the disk cache however old the entry is. With no cached
            // entry it returns a 504 response instead of using the network.
            if (!NetworkUtil.isNetworkAvailable()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            // In the application pass, proceed goes through the cache. In the network pass, it
            // goes to the server.
            Response response = chain.proceed(request);
            if (NetworkUtil.isNetworkAvailable()) {
                String cacheControl = request.cacheControl().toString();
                response = response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Offline, max-stale = 60 * 60 * 24 * 7 = 604,800 seconds, so a cached copy up to
                // seven days past expiry is accepted. only-if-cached keeps the request off the
                // network.
                response = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7)
                        .removeHeader("Pragma")
                        .build();
            }
            // The rewritten headers end up on the response handed back to the caller or, in the
            // network pass, on what the cache writes.
            return response;
        }
    };

    /**
     * 获取个人中心数据
     */
    public rx.Observable<ResponseUserCenter> getUserCenter(RequestBody requestBody) {
        return apiService.getUserCenter(requestBody);
    }

    /**
     * Like every wrapper here, returns the ApiService Observable as is. No parameters are added,
     * and nothing is sent until someone subscribes; each subscription issues its own request.
     */
    public rx.Observable<ResponseUserInfo> getUserInfo(RequestBody requestBody) {
        return apiService.getUserInfo(requestBody);
    }

    /**
     * 获取足迹商品列表
     */
    public rx.Observable<ResponseFootGoods> getFootGoods(RequestBody requestBody) {
        return apiService.getFootGoods(requestBody);
    }

    /**
     * Returns ResponseGoods, the same type as getGoodsList, getSearchGoods and getGoodsFeed, so
     * the four results are interchangeable as types; only the ApiService endpoint differs.
     */
    public rx.Observable<ResponseGoods> getGoods(RequestBody requestBody) {
        return apiService.getGoods(requestBody);
    }

    /**
     * 获取消息
     */
    public rx.Observable<ResponseMessage> getMessage(RequestBody requestBody) {
        return apiService.getMessage(requestBody);
    }

    /**
     * 获取定制列表
     */
    public rx.Observable<ResponseCustomList> getCustomList(RequestBody requestBody) {
        return apiService.getCustomList(requestBody);
    }

    /**
     * HTTP failures and Gson conversion errors reach the subscriber through onError, not as
     * exceptions thrown from this call.
     */
    public rx.Observable<ResponsePersonalTkConfigActivity> getPersonalTkConfig(RequestBody requestBody) {
        return apiService.getPersonalTkConfig(requestBody);
    }

    /**
     * 今日上新分类
     */
    public rx.Observable<ResponseTodayClassify> getTodayClassify(RequestBody requestBody) {
        return apiService.getTodayClassify(requestBody);
    }

    /**
     * Delegates directly; threading, error handling and unsubscribing stay with the caller.
     */
    public rx.Observable<ResponseSnapUpNew> getSnapUp(RequestBody requestBody) {
        return apiService.getSnapUp(requestBody);
    }

    /**
     * Shares ResponseGoods with getGoods; the two differ only in the ApiService endpoint they
     * call.
     */
    public rx.Observable<ResponseGoods> getGoodsList(RequestBody requestBody) {
        return apiService.getGoodsList(requestBody);
    }

    /**
     * 获取限时秒杀时间点
     */
    public rx.Observable<ResponseRushBuyRound> getRushBuyRound(RequestBody requestBody) {
        return apiService.getRushBuyRound(requestBody);
    }

    /**
     * Passes the body straight to ApiService; the result is decoded by the Gson converter into
     * ResponseDdqListNew.
     */
    public rx.Observable<ResponseDdqListNew> getDdqList(RequestBody requestBody) {
        return apiService.getDdqList(requestBody);
    }

    /**
     * Pure delegation; no caching logic applies here beyond what the shared client's interceptor
     * does for every call.
     */
    public rx.Observable<ResponseDiscountGoods> getDiscountGoods(RequestBody requestBody) {
        return apiService.getDiscountGoods(requestBody);
    }

    /**
     * Pure delegation returning the ResponseHalfFareNew stream from ApiService.
     */
    public rx.Observable<ResponseHalfFareNew> getHalfFare(RequestBody requestBody) {
        return apiService.getHalfFare(requestBody);
    }

    /**
     * 版块：每日抢意向数据
     */
    public rx.Observable<ResponseEveryRushIntentData> getEveryRushIntent(RequestBody requestBody) {
        return apiService.getEveryRushIntent(requestBody);
    }

    /**
     * 商品详情
     */
    public rx.Observable<ResponseGoodsDetailNew> getGoodsDetail(RequestBody requestBody) {
        return apiService.getGoodsDetail(requestBody);
    }

    /**
     * 获得商品积分价格
     */
    public rx.Observable<ResponseGoodsPointNo> getGoodsPointNo(RequestBody requestBody) {
        return apiService.getGoodsPointNo(requestBody);
    }

    /**
     * 获得同店商品列表
     */
    public rx.Observable<ResponseSoreGoodsList> getSoreGoodsList(RequestBody requestBody) {
        return apiService.getSoreGoodsList(requestBody);
    }

    /**
     * 获取商品图文详情
     */
    public rx.Observable<ResponseGoodsDetailPic> getGoodsDetailPic(RequestBody requestBody) {
        return apiService.getGoodsDetailPic(requestBody);
    }

    /**
     * Delegates to ApiService; the body is forwarded unchanged.
     */
    public rx.Observable<ResponseGoodsRecommendHot> getGoodsRecommendHot(RequestBody requestBody) {
        return apiService.getGoodsRecommendHot(requestBody);
    }

    /**
     * 获得商品分享
     */
    public rx.Observable<ResponseGoodsDetailShare> getGoodsDetailShare(RequestBody requestBody) {
        return apiService.getGoodsDetailShare(requestBody);
    }

    /**
     * 品牌头部信息
     */
    public rx.Observable<ResponseBrandInfoJava> getBrandInfo(RequestBody requestBody) {
        return apiService.getBrandInfo(requestBody);
    }

    /**
     * 品牌下商品列表
     */
    public rx.Observable<ResponseBrandGoodsListJava> getBrandGoodsList(RequestBody requestBody) {
        return apiService.getBrandGoodsList(requestBody);
    }

    /**
     * 品牌类目列表
     */
    public rx.Observable<ResponseBrandCategoryList> getBrandCategoryList(RequestBody requestBody) {
        return apiService.getBrandCategoryList(requestBody);
    }

    /**
     * 品牌精选数据
     */
    public rx.Observable<ResponseBrandPickDataList> getBrandPickData(RequestBody requestBody) {
        return apiService.getBrandPickData(requestBody);
    }

    /**
     * 品牌分类对应分类数据
     */
    public rx.Observable<ResponseBrandCategoryDataList> getBrandCategoryData(RequestBody requestBody) {
        return apiService.getBrandCategoryData(requestBody);
    }

    /**
     * 获取服务器时间
     */
    public rx.Observable<ResponseServerTime> getServerTime() {
        // The only wrapper with no RequestBody argument. Anything it sends comes from the
        // ApiService declaration alone.
        return apiService.getServerTime();
    }

    /**
     * Forwards the body to ApiService and returns its ResponseBaiDu Observable unchanged.
     */
    public rx.Observable<ResponseBaiDu> getBaiDu(RequestBody requestBody) {
        return apiService.getBaiDu(requestBody);
    }

    /**
     * 搜索联想
     */
    public rx.Observable<ResponseSearchWordRelative> getSearchWordRelative(RequestBody requestBody) {
        return apiService.getSearchWordRelative(requestBody);
    }

    /**
     * 搜索新结果
     */
    public rx.Observable<ResponseSearchNewResult> getSearchNewResult(RequestBody requestBody) {
        return apiService.getSearchNewResult(requestBody);
    }

    /**
     * 搜索过滤词
     */
    public rx.Observable<ResponseSearchFilterWords> getSearchFilterWords(RequestBody requestBody) {
        return apiService.getSearchFilterWords(requestBody);
    }

    /**
     * 获得搜索商品
     */
    public rx.Observable<ResponseGoods> getSearchGoods(RequestBody requestBody) {
        return apiService.getSearchGoods(requestBody);
    }

    /**
     * 意向数据
     */
    public rx.Observable<ResponseNoCouponIntentData> getNoCouponIntent(RequestBody requestBody) {
        return apiService.getNoCouponIntent(requestBody);
    }

    /**
     * Direct delegation; the result decodes into ResponseSearchProDialog.
     */
    public rx.Observable<ResponseSearchProDialog> getSearchProDialog(RequestBody requestBody) {
        return apiService.getSearchProDialog(requestBody);
    }

    /**
     * 订单
     */
    public rx.Observable<ResponseOrderList> getOrderList(RequestBody requestBody) {
        return apiService.getOrderList(requestBody);
    }

    /**
     * 搜索订单
     */
    public rx.Observable<ResponseOrderSearch> getOrderSearch(RequestBody requestBody) {
        return apiService.getOrderSearch(requestBody);
    }

    /**
     * 获得订单
     */
    public rx.Observable<ResponseOrderGet> getOrderGet(RequestBody requestBody) {
        return apiService.getOrderGet(requestBody);
    }

    /**
     * 积分明细列表
     */
    public rx.Observable<ResponsePointDetailList> getPointDetailList(RequestBody requestBody) {
        return apiService.getPointDetailList(requestBody);
    }

    /**
     * Delegates to ApiService; errors surface through onError.
     */
    public rx.Observable<ResponsePointInfo> getPointInfo(RequestBody requestBody) {
        return apiService.getPointInfo(requestBody);
    }

    /**
     * 获取积分商城列表
     */
    public rx.Observable<ResponsePointStoreList> getPointStoreList(RequestBody requestBody) {
        return apiService.getPointStoreList(requestBody);
    }

    /**
     * 兑换积分商城商品
     */
    public rx.Observable<ResponsePointStoreExchange> getPointStoreExchange(RequestBody requestBody) {
        return apiService.getPointStoreExchange(requestBody);
    }

    /**
     * 签到
     */
    public rx.Observable<ResponseSignIn> getSignIn(RequestBody requestBody) {
        return apiService.getSignIn(requestBody);
    }

    /**
     * 签到信息
     */
    public rx.Observable<ResponseSignInfo> getSignInfo(RequestBody requestBody) {
        return apiService.getSignInfo(requestBody);
    }

    /**
     * 提现信息
     */
    public rx.Observable<ResponseWithdrawInfo> getWithdrawInfo(RequestBody requestBody) {
        return apiService.getWithdrawInfo(requestBody);
    }

    /**
     * Forwards the body unchanged; the result decodes into ResponseWithdraw, a separate type from
     * ResponseWithdrawInfo returned by getWithdrawInfo.
     */
    public rx.Observable<ResponseWithdraw> getWithdraw(RequestBody requestBody) {
        return apiService.getWithdraw(requestBody);
    }

    /**
     * 获得打款列表
     */
    public rx.Observable<ResponsePointWithdrawList> getPointWithdrawList(RequestBody requestBody) {
        return apiService.getPointWithdrawList(requestBody);
    }

    /**
     * 积分优惠券链接
     */
    public rx.Observable<ResponsePointCouponLink> getPointCouponLink(RequestBody requestBody) {
        return apiService.getPointCouponLink(requestBody);
    }

    /**
     * Direct delegation returning ResponseRecommendList.
     */
    public rx.Observable<ResponseRecommendList> getRecommendList(RequestBody requestBody) {
        return apiService.getRecommendList(requestBody);
    }

    /**
     * Direct delegation returning ResponseListData.
     */
    public rx.Observable<ResponseListData> getListData(RequestBody requestBody) {
        return apiService.getListData(requestBody);
    }

    /**
     * 获取商品分享的图片
     */
    public rx.Observable<ResponseSharePic> getSharePic(RequestBody requestBody) {
        return apiService.getSharePic(requestBody);
    }

    /**
     * 获取未读消息数量
     */
    public rx.Observable<ResponseMessage> getUnreadMessage(RequestBody requestBody) {
        // Returns ResponseMessage, as do getMessage, getNotice and getPushMessage, so all four
        // message calls decode into one model.
        return apiService.getUnreadMessage(requestBody);
    }

    /**
     * Delegates to ApiService and returns its ResponseTljEnable stream.
     */
    public rx.Observable<ResponseTljEnable> getTljEnable(RequestBody requestBody) {
        return apiService.getTljEnable(requestBody);
    }

    /**
     * 获取分享信息
     */
    public rx.Observable<ResponseShareInfo> getShareInfo(RequestBody requestBody) {
        return apiService.getShareInfo(requestBody);
    }

    /**
     * 获取MQTT登录信息接口
     */
    public rx.Observable<ResponseMqttClient> getMqttClient(RequestBody requestBody) {
        return apiService.getMqttClient(requestBody);
    }


    /**
     * 获取App配置信息
     */
    public rx.Observable<ResponseAppConfig> getAppConfig(RequestBody requestBody) {
        return apiService.getAppConfig(requestBody);
    }

    /**
     * 获取所有消息
     */
    public rx.Observable<ResponseMessage> getNotice(RequestBody requestBody) {
        return apiService.getNotice(requestBody);
    }

    /**
     * 获取广告业配置
     */
    public rx.Observable<ResponseLauncherAdPage> getLauncherAdPage(RequestBody requestBody) {
        return apiService.getLauncherAdPage(requestBody);
    }

    /**
     * 获取App引导配置
     */
    public rx.Observable<ResponseLauncherGuide> getLauncherGuide(RequestBody requestBody) {
        return apiService.getLauncherGuide(requestBody);
    }

    /**
     * 获取云推送消息
     */
    public rx.Observable<ResponseMessage> getPushMessage(RequestBody requestBody) {
        return apiService.getPushMessage(requestBody);
    }

    /**
     * 获取App升级信息
     */
    public rx.Observable<ResponseAppUpdate> getAppUpdate(RequestBody requestBody) {
        return apiService.getAppUpdate(requestBody);
    }

    /**
     * 获取全局弹窗
     */
    public rx.Observable<ResponseGlobalDialog> getGlobalDialog(RequestBody requestBody) {
        return apiService.getGlobalDialog(requestBody);
    }

    /**
     * Forwards the body unchanged and returns ResponseSearchHot.
     */
    public rx.Observable<ResponseSearchHot> getSearchHot(RequestBody requestBody) {
        return apiService.getSearchHot(requestBody);
    }

    /**
     * 获取品类下的商品
     */
    public rx.Observable<ResponseCategoryPro> getCategoryPro(RequestBody requestBody) {
        return apiService.getCategoryPro(requestBody);
    }

    /**
     * 获取广告位对应商品信息
     */
    public rx.Observable<ResponseAdPopularize> getAdPopularize(RequestBody requestBody) {
        return apiService.getAdPopularize(requestBody);
    }

    /**
     * 获取首页配置
     */
    public rx.Observable<ResponsePageConfig> getPageConfig(RequestBody requestBody) {
        return apiService.getPageConfig(requestBody);
    }

    /**
     * 首页精选
     */
    public rx.Observable<ResponseHomePickGoods> getHomePickGoods(RequestBody requestBody) {
        return apiService.getHomePickGoods(requestBody);
    }

    /**
     * 获得首页模块
     */
    public rx.Observable<ResponseHomeModuleList> getHomeModuleList(RequestBody requestBody) {
        return apiService.getHomeModuleList(requestBody);
    }

    /**
     * 获得模块对应的商品
     */
    public rx.Observable<ResponseHomeModuleListDetail> getHomeModuleDetail(RequestBody requestBody) {
        return apiService.getHomeModuleDetail(requestBody);
    }

    /**
     * 首页精选商品列表
     */
    public rx.Observable<ResponseHomePickGoodsList> getHomePickGoodsList(RequestBody requestBody) {
        return apiService.getHomePickGoodsList(requestBody);
    }

    /**
     * 领取优惠券次数
     */
    public rx.Observable<ResponseGetCouponTimesNew> getCouponTimes(RequestBody requestBody) {
        return apiService.getCouponTimes(requestBody);
    }

    /**
     * 获取 今日疯抢更新时间
     */
    public rx.Observable<ResponseTodayTotalUpdateData> getTodayTotalUpdate(RequestBody requestBody) {
        return apiService.getTodayTotalUpdate(requestBody);
    }

    /**
     * 获取 全局通用数据
     */
    public rx.Observable<ResponseCommonData> getCommonData(RequestBody requestBody) {
        return apiService.getCommonData(requestBody);
    }

    /**
     * 获取首页feed流数据
     */
    public rx.Observable<ResponseGoods> getGoodsFeed(RequestBody requestBody) {
        return apiService.getGoodsFeed(requestBody);
    }

    /**
     * 获取9块9
     */
    public rx.Observable<ResponseNineNew> getNine(RequestBody requestBody) {
        return apiService.getNine(requestBody);
    }

    /**
     * 获取9块9  最新列表
     */
    public rx.Observable<ResponseNineListNew> getNineList(RequestBody requestBody) {
        // Returns ResponseNineListNew, the same type as getNineListHot, so the latest and hot
        // lists decode into one model.
        return apiService.getNineList(requestBody);
    }

    /**
     * 获取9块9 热门列表
     */
    public rx.Observable<ResponseNineListNew> getNineListHot(RequestBody requestBody) {
        return apiService.getNineListHot(requestBody);
    }

    /**
     * 获取 新品类
     */
    public rx.Observable<ResponseCategoryProNew> getCategoryProNew(RequestBody requestBody) {
        return apiService.getCategoryProNew(requestBody);
    }

    /**
     * Last wrapper; like the others it forwards the body unchanged to ApiService.
     */
    public rx.Observable<ResponseCollectList> getCollectList(RequestBody requestBody){
        return apiService.getCollectList(requestBody);
    }

}
