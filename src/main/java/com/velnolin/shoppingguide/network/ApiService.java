/*
 * Declares the app's server calls for Retrofit: each method is a POST to a relative path resolved
 * against the base URL of the Retrofit instance that builds it, and each returns an RxJava 1
 * Observable of a typed reply. With the RxJava call adapter nothing is sent until subscription,
 * every subscription sends the request again, and HTTP errors or parse failures arrive through
 * onError rather than as a reply. All methods but getServerTime take the body as a ready-made
 * okhttp RequestBody, which Retrofit sends as given, so content type and encoding are set by the
 * caller.
 */
package com.velnolin.shoppingguide.network;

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

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit interface behind every ApiClient call. Each method posts the encrypted form body to a
 * path of its own name; the server routes by the body's "r" parameter where there is one.
 */
public interface ApiService {

    @POST("getUserCenter")
    Observable<ResponseUserCenter> getUserCenter(@Body RequestBody requestBody);

    @POST("getUserInfo")
    Observable<ResponseUserInfo> getUserInfo(@Body RequestBody requestBody);

    /**
     * Paths carry no leading slash; with one, Retrofit would resolve them from the host root and
     * drop any path part of the base URL.
     */
    @POST("getFootGoods")
    Observable<ResponseFootGoods> getFootGoods(@Body RequestBody requestBody);

    /**
     * getGoods shares ResponseGoods with getGoodsList, getSearchGoods and getGoodsFeed, so a
     * change to ResponseGoods or NormGoodsBean alters parsing for all four calls.
     */
    @POST("getGoods")
    Observable<ResponseGoods> getGoods(@Body RequestBody requestBody);

    /**
     * getMessage, getUnreadMessage, getNotice and getPushMessage all parse into ResponseMessage,
     * so its shape has to fit each of those replies.
     */
    @POST("getMessage")
    Observable<ResponseMessage> getMessage(@Body RequestBody requestBody);

    @POST("getCustomList")
    Observable<ResponseCustomList> getCustomList(@Body RequestBody requestBody);

    @POST("getPersonalTkConfig")
    Observable<ResponsePersonalTkConfigActivity> getPersonalTkConfig(@Body RequestBody requestBody);

    @POST("getTodayClassify")
    Observable<ResponseTodayClassify> getTodayClassify(@Body RequestBody requestBody);

    @POST("getSnapUp")
    Observable<ResponseSnapUpNew> getSnapUp(@Body RequestBody requestBody);

    @POST("getGoodsList")
    Observable<ResponseGoods> getGoodsList(@Body RequestBody requestBody);

    /**
     * ResponseRushBuyRound returns the rounds together with server_time; passing that time to
     * RushBuyRoundBean.getState keeps rounds and clock on the server's scale. For a round starting
     * at 1000 and ending at 2000, getState(999) is coming, getState(1500) is on, and
     * getState(2000) is ended, since the end bound is exclusive.
     */
    @POST("getRushBuyRound")
    Observable<ResponseRushBuyRound> getRushBuyRound(@Body RequestBody requestBody);

    @POST("getDdqList")
    Observable<ResponseDdqListNew> getDdqList(@Body RequestBody requestBody);

    @POST("getDiscountGoods")
    Observable<ResponseDiscountGoods> getDiscountGoods(@Body RequestBody requestBody);

    @POST("getHalfFare")
    Observable<ResponseHalfFareNew> getHalfFare(@Body RequestBody requestBody);

    @POST("getEveryRushIntent")
    Observable<ResponseEveryRushIntentData> getEveryRushIntent(@Body RequestBody requestBody);

    /**
     * getGoodsDetail, getGoodsPointNo, getSoreGoodsList, getGoodsDetailPic, getGoodsRecommendHot
     * and getGoodsDetailShare are independent requests; combined with an operator such as zip, an
     * error from any one of them ends the combined stream.
     */
    @POST("getGoodsDetail")
    Observable<ResponseGoodsDetailNew> getGoodsDetail(@Body RequestBody requestBody);

    @POST("getGoodsPointNo")
    Observable<ResponseGoodsPointNo> getGoodsPointNo(@Body RequestBody requestBody);

    @POST("getSoreGoodsList")
    Observable<ResponseSoreGoodsList> getSoreGoodsList(@Body RequestBody requestBody);

    @POST("getGoodsDetailPic")
    Observable<ResponseGoodsDetailPic> getGoodsDetailPic(@Body RequestBody requestBody);

    @POST("getGoodsRecommendHot")
    Observable<ResponseGoodsRecommendHot> getGoodsRecommendHot(@Body RequestBody requestBody);

    @POST("getGoodsDetailShare")
    Observable<ResponseGoodsDetailShare> getGoodsDetailShare(@Body RequestBody requestBody);

    /**
     * Each brand call is its own request, so a screen loading several of them gets no ordering
     * between replies; each Observable emits whenever its own reply arrives.
     */
    @POST("getBrandInfo")
    Observable<ResponseBrandInfoJava> getBrandInfo(@Body RequestBody requestBody);

    @POST("getBrandGoodsList")
    Observable<ResponseBrandGoodsListJava> getBrandGoodsList(@Body RequestBody requestBody);

    @POST("getBrandCategoryList")
    Observable<ResponseBrandCategoryList> getBrandCategoryList(@Body RequestBody requestBody);

    @POST("getBrandPickData")
    Observable<ResponseBrandPickDataList> getBrandPickData(@Body RequestBody requestBody);

    @POST("getBrandCategoryData")
    Observable<ResponseBrandCategoryDataList> getBrandCategoryData(@Body RequestBody requestBody);

    @POST("getServerTime")
    Observable<ResponseServerTime> getServerTime();

    @POST("getBaiDu")
    Observable<ResponseBaiDu> getBaiDu(@Body RequestBody requestBody);

    /**
     * When one of these search calls is issued again before the last reply arrives, both requests
     * run; unsubscribing from the earlier Observable stops its reply from being delivered, though
     * that request may already have been sent.
     */
    @POST("getSearchWordRelative")
    Observable<ResponseSearchWordRelative> getSearchWordRelative(@Body RequestBody requestBody);

    @POST("getSearchNewResult")
    Observable<ResponseSearchNewResult> getSearchNewResult(@Body RequestBody requestBody);

    @POST("getSearchFilterWords")
    Observable<ResponseSearchFilterWords> getSearchFilterWords(@Body RequestBody requestBody);

    @POST("getSearchGoods")
    Observable<ResponseGoods> getSearchGoods(@Body RequestBody requestBody);

    @POST("getNoCouponIntent")
    Observable<ResponseNoCouponIntentData> getNoCouponIntent(@Body RequestBody requestBody);

    @POST("getSearchProDialog")
    Observable<ResponseSearchProDialog> getSearchProDialog(@Body RequestBody requestBody);

    @POST("getOrderList")
    Observable<ResponseOrderList> getOrderList(@Body RequestBody requestBody);

    @POST("getOrderSearch")
    Observable<ResponseOrderSearch> getOrderSearch(@Body RequestBody requestBody);

    @POST("getOrderGet")
    Observable<ResponseOrderGet> getOrderGet(@Body RequestBody requestBody);

    @POST("getPointDetailList")
    Observable<ResponsePointDetailList> getPointDetailList(@Body RequestBody requestBody);

    @POST("getPointInfo")
    Observable<ResponsePointInfo> getPointInfo(@Body RequestBody requestBody);

    @POST("getPointStoreList")
    Observable<ResponsePointStoreList> getPointStoreList(@Body RequestBody requestBody);

    @POST("getPointStoreExchange")
    Observable<ResponsePointStoreExchange> getPointStoreExchange(@Body RequestBody requestBody);

    /**
     * getSignIn, getWithdraw and getPointStoreExchange are plain posts like the rest, so a retry
     * operator or a second subscription repeats the request; any guard against repeats has to sit
     * with the caller or the server.
     */
    @POST("getSignIn")
    Observable<ResponseSignIn> getSignIn(@Body RequestBody requestBody);

    @POST("getSignInfo")
    Observable<ResponseSignInfo> getSignInfo(@Body RequestBody requestBody);

    @POST("getWithdrawInfo")
    Observable<ResponseWithdrawInfo> getWithdrawInfo(@Body RequestBody requestBody);

    @POST("getWithdraw")
    Observable<ResponseWithdraw> getWithdraw(@Body RequestBody requestBody);

    @POST("getPointWithdrawList")
    Observable<ResponsePointWithdrawList> getPointWithdrawList(@Body RequestBody requestBody);

    @POST("getPointCouponLink")
    Observable<ResponsePointCouponLink> getPointCouponLink(@Body RequestBody requestBody);

    @POST("getRecommendList")
    Observable<ResponseRecommendList> getRecommendList(@Body RequestBody requestBody);

    @POST("getListData")
    Observable<ResponseListData> getListData(@Body RequestBody requestBody);

    @POST("getSharePic")
    Observable<ResponseSharePic> getSharePic(@Body RequestBody requestBody);

    @POST("getUnreadMessage")
    Observable<ResponseMessage> getUnreadMessage(@Body RequestBody requestBody);

    @POST("getTljEnable")
    Observable<ResponseTljEnable> getTljEnable(@Body RequestBody requestBody);

    @POST("getShareInfo")
    Observable<ResponseShareInfo> getShareInfo(@Body RequestBody requestBody);

    @POST("getMqttClient")
    Observable<ResponseMqttClient> getMqttClient(@Body RequestBody requestBody);

    /**
     * ResponseAppConfig's data is an App_Config, a LitePal row type, so the parsed object can be
     * stored with save() as it is.
     */
    @POST("getAppConfig")
    Observable<ResponseAppConfig> getAppConfig(@Body RequestBody requestBody);

    @POST("getNotice")
    Observable<ResponseMessage> getNotice(@Body RequestBody requestBody);

    @POST("getLauncherAdPage")
    Observable<ResponseLauncherAdPage> getLauncherAdPage(@Body RequestBody requestBody);

    /**
     * version and images come back inside ResponseLauncherGuide's nested DataBean; an absent data
     * leaves getData() null, so reading version needs a null check first.
     */
    @POST("getLauncherGuide")
    Observable<ResponseLauncherGuide> getLauncherGuide(@Body RequestBody requestBody);

    @POST("getPushMessage")
    Observable<ResponseMessage> getPushMessage(@Body RequestBody requestBody);

    /**
     * Update_Info_Bean in this reply keeps is_force as an Integer, which stays null when the reply
     * omits it, so callers check for null before unboxing.
     */
    @POST("getAppUpdate")
    Observable<ResponseAppUpdate> getAppUpdate(@Body RequestBody requestBody);

    @POST("getGlobalDialog")
    Observable<ResponseGlobalDialog> getGlobalDialog(@Body RequestBody requestBody);

    @POST("getSearchHot")
    Observable<ResponseSearchHot> getSearchHot(@Body RequestBody requestBody);

    @POST("getCategoryPro")
    Observable<ResponseCategoryPro> getCategoryPro(@Body RequestBody requestBody);

    /**
     * The ads arrive in data.list beside data.info, both read through ResponseAdPopularize's
     * nested bean, which is itself null when the reply has no data.
     */
    @POST("getAdPopularize")
    Observable<ResponseAdPopularize> getAdPopularize(@Body RequestBody requestBody);

    @POST("getPageConfig")
    Observable<ResponsePageConfig> getPageConfig(@Body RequestBody requestBody);

    @POST("getHomePickGoods")
    Observable<ResponseHomePickGoods> getHomePickGoods(@Body RequestBody requestBody);

    @POST("getHomeModuleList")
    Observable<ResponseHomeModuleList> getHomeModuleList(@Body RequestBody requestBody);

    @POST("getHomeModuleDetail")
    Observable<ResponseHomeModuleListDetail> getHomeModuleDetail(@Body RequestBody requestBody);

    @POST("getHomePickGoodsList")
    Observable<ResponseHomePickGoodsList> getHomePickGoodsList(@Body RequestBody requestBody);

    @POST("getCouponTimes")
    Observable<ResponseGetCouponTimesNew> getCouponTimes(@Body RequestBody requestBody);

    /**
     * ResponseTodayTotalUpdateData carries server_time beside data, so the time can still be read
     * when data is null.
     */
    @POST("getTodayTotalUpdate")
    Observable<ResponseTodayTotalUpdateData> getTodayTotalUpdate(@Body RequestBody requestBody);

    /**
     * ResponseCommonData's data is a single CommonData object, not a list, so a reply without it
     * arrives as null rather than as an empty collection.
     */
    @POST("getCommonData")
    Observable<ResponseCommonData> getCommonData(@Body RequestBody requestBody);

    @POST("getGoodsFeed")
    Observable<ResponseGoods> getGoodsFeed(@Body RequestBody requestBody);

    @POST("getNine")
    Observable<ResponseNineNew> getNine(@Body RequestBody requestBody);

    /**
     * getNineList and getNineListHot both parse into ResponseNineListNew, so changing that type
     * alters both calls, while getNine uses its own ResponseNineNew.
     */
    @POST("getNineList")
    Observable<ResponseNineListNew> getNineList(@Body RequestBody requestBody);

    @POST("getNineListHot")
    Observable<ResponseNineListNew> getNineListHot(@Body RequestBody requestBody);

    @POST("getCategoryProNew")
    Observable<ResponseCategoryProNew> getCategoryProNew(@Body RequestBody requestBody);

    @POST("getCollectList")
    Observable<ResponseCollectList> getCollectList(@Body RequestBody requestBody);
}
