package com.velnolin.shoppingguide.network;

import b.aa;
import b.ab;
import b.d_2;
import b.t;
import b.w;
import b.z;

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
     * This class forwards each call to the Retrofit service. Every endpoint except the server-time
     * call takes a body built by ParamAssemble.createRequestBody.
     */
    private final ApiService apiService;

    /**
     * One HTTP client, with its response cache, is shared by every ApiClient, whatever its base
     * URL.
     */
    private static w httpClient;

    private ApiClient(String buildUrl) {
        // The client must exist before Retrofit is built. The interceptor field is already set at
        // this point, because field initializers run before the constructor body.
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
     * Each call builds a new Retrofit service for the given base URL. Only the first instance ever
     * creates the shared HTTP client.
     */
    public static ApiClient create2(String buildUrl) {
        return new ApiClient(buildUrl);
    }

    /**
     * 初始化OKHttpClient
     */
    private void initClient() {
        // A logging interceptor is made on every construction, but only the one made before the
        // shared client exists is ever attached to it.
        b.b.a_2 httpLoggingInterceptor = new b.b.a_2();
        httpLoggingInterceptor.a(NetConfig.LOG_LEVEL);
        // Double-checked locking means the cache directory and client are set up once, even if
        // several threads construct instances at the same time.
        if (null == httpClient) {
            synchronized (ApiClient.class) {
                if (null == httpClient) {
                    // The response cache lives in the app cache directory under "HttpCache",
                    // capped at 1024 * 1024 * 100 bytes (100 MB).
                    b.c_2 responseCache = new b.c_2(
                            new File(GuideApplication.getContext().getCacheDir(), "HttpCache"),
                            1024 * 1024 * 100);
                    // The same interceptor is registered twice, on two separate builder calls, so
                    // the Cache-Control rewrite applies at both registration points.
                    httpClient = new w.a_2()
                            .a(responseCache)
                            .a(cacheInterceptor)
                            .b(cacheInterceptor)
                            .a(httpLoggingInterceptor)
                            .a(true)
                            .a(10, TimeUnit.SECONDS)
                            .a();
                }
            }
        }
    }

    /**
     * 缓存控制拦截器，按网络状态设置Cache-Control
     */
    private t cacheInterceptor = new t() {
        @Override
        public ab a(t.a_2 chain) throws IOException {
            z request = chain.a();
            // When offline, the request is rebuilt with a different cache setting before it
            // proceeds, so it can be answered from the local cache.
            if (!NetworkUtil.isNetworkAvailable()) {
                request = request.e()
                        .a(d_2.b_4)
                        .a();
            }
            ab response = chain.a(request);
            // Network availability is checked again after the response returns, so the connection
            // state can change between the two checks.
            if (NetworkUtil.isNetworkAvailable()) {
                String cacheControl = request.f().toString();
                response = response.i()
                        .a("Cache-Control", cacheControl)
                        .b("Pragma")
                        .a();
            } else {
                response = response.i()
                        .a("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7)
                        .b("Pragma")
                        .a();
            }
            return response;
        }
    };

    /**
     * 获取个人中心数据
     */
    public d.a_2<ResponseUserCenter> getUserCenter(aa requestBody) {
        return apiService.getUserCenter(requestBody);
    }

    public d.a_2<ResponseUserInfo> getUserInfo(aa requestBody) {
        return apiService.getUserInfo(requestBody);
    }

    /**
     * 获取足迹商品列表
     */
    public d.a_2<ResponseFootGoods> getFootGoods(aa requestBody) {
        return apiService.getFootGoods(requestBody);
    }

    public d.a_2<ResponseGoods> getGoods(aa requestBody) {
        return apiService.getGoods(requestBody);
    }

    /**
     * 获取消息
     */
    public d.a_2<ResponseMessage> getMessage(aa requestBody) {
        return apiService.getMessage(requestBody);
    }

    /**
     * 获取定制列表
     */
    public d.a_2<ResponseCustomList> getCustomList(aa requestBody) {
        return apiService.getCustomList(requestBody);
    }

    public d.a_2<ResponsePersonalTkConfigActivity> getPersonalTkConfig(aa requestBody) {
        return apiService.getPersonalTkConfig(requestBody);
    }

    /**
     * 今日上新分类
     */
    public d.a_2<ResponseTodayClassify> getTodayClassify(aa requestBody) {
        return apiService.getTodayClassify(requestBody);
    }

    public d.a_2<ResponseSnapUpNew> getSnapUp(aa requestBody) {
        return apiService.getSnapUp(requestBody);
    }

    public d.a_2<ResponseGoods> getGoodsList(aa requestBody) {
        return apiService.getGoodsList(requestBody);
    }

    /**
     * 获取限时秒杀时间点
     */
    public d.a_2<ResponseRushBuyRound> getRushBuyRound(aa requestBody) {
        return apiService.getRushBuyRound(requestBody);
    }

    public d.a_2<ResponseDdqListNew> getDdqList(aa requestBody) {
        return apiService.getDdqList(requestBody);
    }

    public d.a_2<ResponseDiscountGoods> getDiscountGoods(aa requestBody) {
        return apiService.getDiscountGoods(requestBody);
    }

    public d.a_2<ResponseHalfFareNew> getHalfFare(aa requestBody) {
        return apiService.getHalfFare(requestBody);
    }

    /**
     * 版块：每日抢意向数据
     */
    public d.a_2<ResponseEveryRushIntentData> getEveryRushIntent(aa requestBody) {
        return apiService.getEveryRushIntent(requestBody);
    }

    /**
     * 商品详情
     */
    public d.a_2<ResponseGoodsDetailNew> getGoodsDetail(aa requestBody) {
        return apiService.getGoodsDetail(requestBody);
    }

    /**
     * 获得商品积分价格
     */
    public d.a_2<ResponseGoodsPointNo> getGoodsPointNo(aa requestBody) {
        return apiService.getGoodsPointNo(requestBody);
    }

    /**
     * 获得同店商品列表
     */
    public d.a_2<ResponseSoreGoodsList> getSoreGoodsList(aa requestBody) {
        return apiService.getSoreGoodsList(requestBody);
    }

    /**
     * 获取商品图文详情
     */
    public d.a_2<ResponseGoodsDetailPic> getGoodsDetailPic(aa requestBody) {
        return apiService.getGoodsDetailPic(requestBody);
    }

    public d.a_2<ResponseGoodsRecommendHot> getGoodsRecommendHot(aa requestBody) {
        return apiService.getGoodsRecommendHot(requestBody);
    }

    /**
     * 获得商品分享
     */
    public d.a_2<ResponseGoodsDetailShare> getGoodsDetailShare(aa requestBody) {
        return apiService.getGoodsDetailShare(requestBody);
    }

    /**
     * 品牌头部信息
     */
    public d.a_2<ResponseBrandInfoJava> getBrandInfo(aa requestBody) {
        return apiService.getBrandInfo(requestBody);
    }

    /**
     * 品牌下商品列表
     */
    public d.a_2<ResponseBrandGoodsListJava> getBrandGoodsList(aa requestBody) {
        return apiService.getBrandGoodsList(requestBody);
    }

    /**
     * 品牌类目列表
     */
    public d.a_2<ResponseBrandCategoryList> getBrandCategoryList(aa requestBody) {
        return apiService.getBrandCategoryList(requestBody);
    }

    /**
     * 品牌精选数据
     */
    public d.a_2<ResponseBrandPickDataList> getBrandPickData(aa requestBody) {
        return apiService.getBrandPickData(requestBody);
    }

    /**
     * 品牌分类对应分类数据
     */
    public d.a_2<ResponseBrandCategoryDataList> getBrandCategoryData(aa requestBody) {
        return apiService.getBrandCategoryData(requestBody);
    }

    /**
     * 获取服务器时间
     */
    public d.a_2<ResponseServerTime> getServerTime() {
        // This is the only endpoint called with no request body, so it carries none of the common
        // encrypted parameters.
        return apiService.getServerTime();
    }

    public d.a_2<ResponseBaiDu> getBaiDu(aa requestBody) {
        return apiService.getBaiDu(requestBody);
    }

    /**
     * 搜索联想
     */
    public d.a_2<ResponseSearchWordRelative> getSearchWordRelative(aa requestBody) {
        return apiService.getSearchWordRelative(requestBody);
    }

    /**
     * 搜索新结果
     */
    public d.a_2<ResponseSearchNewResult> getSearchNewResult(aa requestBody) {
        return apiService.getSearchNewResult(requestBody);
    }

    /**
     * 搜索过滤词
     */
    public d.a_2<ResponseSearchFilterWords> getSearchFilterWords(aa requestBody) {
        return apiService.getSearchFilterWords(requestBody);
    }

    /**
     * 获得搜索商品
     */
    public d.a_2<ResponseGoods> getSearchGoods(aa requestBody) {
        return apiService.getSearchGoods(requestBody);
    }

    /**
     * 意向数据
     */
    public d.a_2<ResponseNoCouponIntentData> getNoCouponIntent(aa requestBody) {
        return apiService.getNoCouponIntent(requestBody);
    }

    public d.a_2<ResponseSearchProDialog> getSearchProDialog(aa requestBody) {
        return apiService.getSearchProDialog(requestBody);
    }

    /**
     * 订单
     */
    public d.a_2<ResponseOrderList> getOrderList(aa requestBody) {
        return apiService.getOrderList(requestBody);
    }

    /**
     * 搜索订单
     */
    public d.a_2<ResponseOrderSearch> getOrderSearch(aa requestBody) {
        return apiService.getOrderSearch(requestBody);
    }

    /**
     * 获得订单
     */
    public d.a_2<ResponseOrderGet> getOrderGet(aa requestBody) {
        return apiService.getOrderGet(requestBody);
    }

    /**
     * 积分明细列表
     */
    public d.a_2<ResponsePointDetailList> getPointDetailList(aa requestBody) {
        return apiService.getPointDetailList(requestBody);
    }

    public d.a_2<ResponsePointInfo> getPointInfo(aa requestBody) {
        return apiService.getPointInfo(requestBody);
    }

    /**
     * 获取积分商城列表
     */
    public d.a_2<ResponsePointStoreList> getPointStoreList(aa requestBody) {
        return apiService.getPointStoreList(requestBody);
    }

    /**
     * 兑换积分商城商品
     */
    public d.a_2<ResponsePointStoreExchange> getPointStoreExchange(aa requestBody) {
        return apiService.getPointStoreExchange(requestBody);
    }

    /**
     * 签到
     */
    public d.a_2<ResponseSignIn> getSignIn(aa requestBody) {
        return apiService.getSignIn(requestBody);
    }

    /**
     * 签到信息
     */
    public d.a_2<ResponseSignInfo> getSignInfo(aa requestBody) {
        return apiService.getSignInfo(requestBody);
    }

    /**
     * 提现信息
     */
    public d.a_2<ResponseWithdrawInfo> getWithdrawInfo(aa requestBody) {
        return apiService.getWithdrawInfo(requestBody);
    }

    public d.a_2<ResponseWithdraw> getWithdraw(aa requestBody) {
        return apiService.getWithdraw(requestBody);
    }

    /**
     * 获得打款列表
     */
    public d.a_2<ResponsePointWithdrawList> getPointWithdrawList(aa requestBody) {
        return apiService.getPointWithdrawList(requestBody);
    }

    /**
     * 积分优惠券链接
     */
    public d.a_2<ResponsePointCouponLink> getPointCouponLink(aa requestBody) {
        return apiService.getPointCouponLink(requestBody);
    }

    public d.a_2<ResponseRecommendList> getRecommendList(aa requestBody) {
        return apiService.getRecommendList(requestBody);
    }

    public d.a_2<ResponseListData> getListData(aa requestBody) {
        return apiService.getListData(requestBody);
    }

    /**
     * 获取商品分享的图片
     */
    public d.a_2<ResponseSharePic> getSharePic(aa requestBody) {
        return apiService.getSharePic(requestBody);
    }

    /**
     * 获取未读消息数量
     */
    public d.a_2<ResponseMessage> getUnreadMessage(aa requestBody) {
        return apiService.getUnreadMessage(requestBody);
    }

    public d.a_2<ResponseTljEnable> getTljEnable(aa requestBody) {
        return apiService.getTljEnable(requestBody);
    }

    /**
     * 获取分享信息
     */
    public d.a_2<ResponseShareInfo> getShareInfo(aa requestBody) {
        return apiService.getShareInfo(requestBody);
    }

    /**
     * 获取MQTT登录信息接口
     */
    public d.a_2<ResponseMqttClient> getMqttClient(aa requestBody) {
        return apiService.getMqttClient(requestBody);
    }


    /**
     * 获取App配置信息
     */
    public d.a_2<ResponseAppConfig> getAppConfig(aa requestBody) {
        return apiService.getAppConfig(requestBody);
    }

    /**
     * 获取所有消息
     */
    public d.a_2<ResponseMessage> getNotice(aa requestBody) {
        return apiService.getNotice(requestBody);
    }

    /**
     * 获取广告业配置
     */
    public d.a_2<ResponseLauncherAdPage> getLauncherAdPage(aa requestBody) {
        return apiService.getLauncherAdPage(requestBody);
    }

    /**
     * 获取App引导配置
     */
    public d.a_2<ResponseLauncherGuide> getLauncherGuide(aa requestBody) {
        return apiService.getLauncherGuide(requestBody);
    }

    /**
     * 获取云推送消息
     */
    public d.a_2<ResponseMessage> getPushMessage(aa requestBody) {
        return apiService.getPushMessage(requestBody);
    }

    /**
     * 获取App升级信息
     */
    public d.a_2<ResponseAppUpdate> getAppUpdate(aa requestBody) {
        return apiService.getAppUpdate(requestBody);
    }

    /**
     * 获取全局弹窗
     */
    public d.a_2<ResponseGlobalDialog> getGlobalDialog(aa requestBody) {
        return apiService.getGlobalDialog(requestBody);
    }

    public d.a_2<ResponseSearchHot> getSearchHot(aa requestBody) {
        return apiService.getSearchHot(requestBody);
    }

    /**
     * 获取品类下的商品
     */
    public d.a_2<ResponseCategoryPro> getCategoryPro(aa requestBody) {
        return apiService.getCategoryPro(requestBody);
    }

    /**
     * 获取广告位对应商品信息
     */
    public d.a_2<ResponseAdPopularize> getAdPopularize(aa requestBody) {
        return apiService.getAdPopularize(requestBody);
    }

    /**
     * 获取首页配置
     */
    public d.a_2<ResponsePageConfig> getPageConfig(aa requestBody) {
        return apiService.getPageConfig(requestBody);
    }

    /**
     * 首页精选
     */
    public d.a_2<ResponseHomePickGoods> getHomePickGoods(aa requestBody) {
        return apiService.getHomePickGoods(requestBody);
    }

    /**
     * 获得首页模块
     */
    public d.a_2<ResponseHomeModuleList> getHomeModuleList(aa requestBody) {
        return apiService.getHomeModuleList(requestBody);
    }

    /**
     * 获得模块对应的商品
     */
    public d.a_2<ResponseHomeModuleListDetail> getHomeModuleDetail(aa requestBody) {
        return apiService.getHomeModuleDetail(requestBody);
    }

    /**
     * 首页精选商品列表
     */
    public d.a_2<ResponseHomePickGoodsList> getHomePickGoodsList(aa requestBody) {
        return apiService.getHomePickGoodsList(requestBody);
    }

    /**
     * 领取优惠券次数
     */
    public d.a_2<ResponseGetCouponTimesNew> getCouponTimes(aa requestBody) {
        return apiService.getCouponTimes(requestBody);
    }

    /**
     * 获取 今日疯抢更新时间
     */
    public d.a_2<ResponseTodayTotalUpdateData> getTodayTotalUpdate(aa requestBody) {
        return apiService.getTodayTotalUpdate(requestBody);
    }

    /**
     * 获取 全局通用数据
     */
    public d.a_2<ResponseCommonData> getCommonData(aa requestBody) {
        return apiService.getCommonData(requestBody);
    }

    /**
     * 获取首页feed流数据
     */
    public d.a_2<ResponseGoods> getGoodsFeed(aa requestBody) {
        return apiService.getGoodsFeed(requestBody);
    }

    /**
     * 获取9块9
     */
    public d.a_2<ResponseNineNew> getNine(aa requestBody) {
        return apiService.getNine(requestBody);
    }

    /**
     * 获取9块9  最新列表
     */
    public d.a_2<ResponseNineListNew> getNineList(aa requestBody) {
        return apiService.getNineList(requestBody);
    }

    /**
     * 获取9块9 热门列表
     */
    public d.a_2<ResponseNineListNew> getNineListHot(aa requestBody) {
        return apiService.getNineListHot(requestBody);
    }

    /**
     * 获取 新品类
     */
    public d.a_2<ResponseCategoryProNew> getCategoryProNew(aa requestBody) {
        return apiService.getCategoryProNew(requestBody);
    }

    public d.a_2<ResponseCollectList> getCollectList(aa requestBody){
        return apiService.getCollectList(requestBody);
    }

}
