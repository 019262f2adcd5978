/*
 * Drives the home screen by fetching hot search words, sign-in/points state, the saving-entry
 * config, the category tabs and a floating ad, and writing the results into views supplied by
 * IndexHomeView. Each request runs on the io scheduler and delivers its result on the Android main
 * thread. Category tabs come from the local classify store when ClassifyPrefs reports state 1;
 * otherwise they come from the server, which then replaces the store and sets state 1. refreshTabs
 * creates the fragment adapter on its first run, and loadTodayTabs calls it first, so getFragment
 * and the tab updates depend on loadTodayTabs having run. The floating ad passes from
 * loadAdPopularize (merge with stored counters) to setAdFloatData (choose one) to showAdFloat
 * (display and count), with jumpToAd handling clicks.
 */
package com.velnolin.shoppingguide.page.index.home1.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.dao.LocalAdDao;
import com.velnolin.shoppingguide.dao.LocalClassifyDao;
import com.velnolin.shoppingguide.dao.LocalSearchHistoryDao;
import com.velnolin.shoppingguide.dao.contract.AdDao;
import com.velnolin.shoppingguide.dao.base.ClassifyDao;
import com.velnolin.shoppingguide.dao.base.SearchHistoryDao;
import com.velnolin.shoppingguide.adapter.BaseFragmentAdapter;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.config.prefs.ClassifyPrefs;
import com.velnolin.shoppingguide.model.AdPopularizeInfoBean;
import com.velnolin.shoppingguide.model.AdPopularizeListBean;
import com.velnolin.shoppingguide.model.CommonData;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.db.Ad_Popularize_Data;
import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;
import com.velnolin.shoppingguide.model.db.Today_Classify;
import com.velnolin.shoppingguide.model.response.ResponseAdPopularize;
import com.velnolin.shoppingguide.model.response.ResponseCommonData;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.velnolin.shoppingguide.page.index.home1.HomeCategoryNewFragment;
import com.velnolin.shoppingguide.page.index.home1.HomePickNewFragment;
import com.velnolin.shoppingguide.page.index.home1.IndexHomeView;
import com.velnolin.shoppingguide.page.index.home1.adapter.TodayClassifyAdapter;
import com.velnolin.shoppingguide.page.point.bean.PointInfoBean;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointInfo;
import com.velnolin.shoppingguide.page.search1.bean.ResponseSearchHot;
import com.velnolin.shoppingguide.page.web.WebViewAdActivity;
import com.velnolin.shoppingguide.page.web.WebViewNativeActivity;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.tablayout.TabItem;
import com.velnolin.shoppingguide.util.TimeUtil;
import com.velnolin.shoppingguide.util.format.DateUtil;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.intent.SearchIntentLauncher;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页新版Presenter
 *
 */
public class HomeNewPresenter {

    /**
     * Static, so every presenter instance shares it; loadHotSearchWords replaces it with the full
     * server list, including the assigned word.
     */
    public static List<Goods_Search_Hot_New> searchHotList = new ArrayList<>();

    /**
     * Holds the last successful ad response; its info part is kept separately below.
     */
    private ResponseAdPopularize.AdPopularizeDataBean adPopularizeData;
    private IndexHomeView view;
    private Activity activity;
    private Context context;

    private AdDao adDataStore;
    private ClassifyDao classifyDataStore;
    private SearchHistoryDao hotSearchStore;

    private TodayClassifyAdapter categoryAdapter;
    private BaseFragmentAdapter fragmentAdapter;

    /**
     * setAdFloatData and jumpToAd read this, so both depend on loadAdPopularize having stored it
     * first.
     */
    private AdPopularizeInfoBean adPopularizeInfo;

    /**
     * Classify rows from the local store or the server, in pager order; selectTab searches it by
     * cid.
     */
    public List<Today_Classify> todayClassifyList = new ArrayList<>();

    boolean tabSelected = false;
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Starts as an empty bean so openSearch has something to pass before hot words arrive; it is
     * later replaced by the last hot word whose assign flag is 1.
     */
    private Goods_Search_Hot_New assignSearchWord = new Goods_Search_Hot_New();

    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set while loadTodayTabs is working; each completion path and refreshTabs set it back to
     * false.
     */
    private boolean loading = false;
    /**
     * The tabs actually shown, index-aligned with fragments and tabItems; setupCategoryAdapter
     * hands this list to the category grid.
     */
    private List<Today_Classify> displayClassifyList = new ArrayList<>();
    /**
     * Cid kept as text because selectTab compares it against string forms of the numeric cids.
     */
    private String currentTabId = "";
    private List<AdPopularizeListBean> adPopularizeList = new ArrayList<>();
    /**
     * Rows built from the latest server ad list before they are written to the store.
     */
    private List<Ad_Popularize_Data> adPopularizeDataList = new ArrayList<>();
    /**
     * Type 90002 rows as read from the store; read once before rebuilding so earlier counters can
     * be carried over, then again afterwards.
     */
    private List<Ad_Popularize_Data> storedAdDataList = new ArrayList<>();
    /**
     * Hot words whose assign flag is not 1; this is the set written to the hot search store.
     */
    private ArrayList<Goods_Search_Hot_New> nonAssignHotList;


    /**
     * The activity is taken from the view, so the view must already be attached to one. The
     * application context derived from it is what ImageLoader and the category adapter receive.
     */
    public HomeNewPresenter(IndexHomeView view) {
        this.view = view;
        this.activity = view.getCurrentActivity();
        context = activity.getApplicationContext();

        adDataStore = new LocalAdDao();
        classifyDataStore = new LocalClassifyDao();
        hotSearchStore = new LocalSearchHistoryDao();
    }

    /**
     * fragmentAdapter stays null until refreshTabs has run, so this is only usable after
     * loadTodayTabs.
     */
    public BaseFragment getFragment(int position) {
        return fragmentAdapter.getItem(position);
    }

    /**
     * Posts the home/new-search-words route. A non-empty result replaces the shared list, splits
     * out the assigned word, shows its name as the search hint, and rewrites the stored hot words.
     * An empty list leaves all state untouched, and errors are only printed.
     */
    public void loadHotSearchWords() {
        Map<String, Object> args = new HashMap<>();
        args.put("r", ParamAssemble.urlEncode("home/new-search-words"));

        ApiClient.create2("http://api.guide.example/")
                .getSearchHot(ParamAssemble.createRequestBody(args, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchHot>() {
                    @Override
                    public void call(ResponseSearchHot response) {
                        if (response != null) {
                            // getData() is dereferenced directly, so the response is expected to
                            // carry a list.
                            if (response.getData().size() > 0) {
                                searchHotList = response.getData();
                                nonAssignHotList = new ArrayList<Goods_Search_Hot_New>();
                                for (int i = 0; i < searchHotList.size(); i++) {
                                    if (searchHotList.get(i).getAssign() != 1) {
                                        nonAssignHotList.add(searchHotList.get(i));
                                    }
                                }
                                // Later matches overwrite earlier ones. For example, words
                                // A(assign 0), B(1), C(1) give nonAssignHotList [A] and
                                // assignSearchWord C. With no assigned word, the previous value
                                // (the initial empty bean or an earlier word) stays.
                                for (Goods_Search_Hot_New hot : searchHotList) {
                                    if (hot.getAssign() == 1) {
                                        assignSearchWord = hot;
                                    }
                                }
                                if (assignSearchWord != null) {
                                    view.getSearchRecommendView().setText(assignSearchWord.getName());
                                }
                                // Clearing first makes the store hold only this response's
                                // non-assigned words.
                                hotSearchStore.clear();
                                hotSearchStore.insertAll(nonAssignHotList);
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Moves the pager to the tab whose cid, as text, equals cid, scrolling smoothly. If the list
     * is empty or nothing matches, page 0 is chosen; if several rows match, the last one wins. The
     * index into todayClassifyList is used as the page index because every row gets a fragment in
     * the same order.
     */
    public void selectTab(String cid) {
        tabSelected = true;
        currentTabId = cid;
        int selectedIndex = 0;
        if (todayClassifyList != null && todayClassifyList.size() > 0) {
            selectedIndex = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    // Prefixing "" turns the numeric cid into a string, so "-1" matches the pick
                    // tab.
                    String nTabCid = "" + todayClassifyList.get(i).getCid();
                    if (nTabCid.equals(currentTabId)) {
                        selectedIndex = i;
                    }
                }
            }
        }

        view.getViewPager().setCurrentItem(selectedIndex, true);
    }

    /**
     * Posts the integral/get-center-integral route; a response counts as successful when either
     * status or code is 0, and its data then drives the sign-in views.
     */
    public void loadPointInfo() {
        Map<String, Object> args = new HashMap<>();
        args.put("r", ParamAssemble.urlEncode("integral/get-center-integral"));
        ApiClient.create2("http://api.guide.example/")
                .getPointInfo(ParamAssemble.createRequestBody(args, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponsePointInfo>() {
                    @Override
                    public void call(ResponsePointInfo response) {
                        if (response != null) {
                            if (response.getStatus() == 0 || response.getCode() == 0) {
                                PointInfoBean info = response.getData();
                                // updatePointView reads info without a null check, so a successful
                                // response must carry data.
                                updatePointView(info);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Renders the saving entry from stored prefs first, so it appears at once with the cached
     * values. It then requests home/index-init and, on status 0, saves the new config and renders
     * again; any other status is ignored.
     */
    public void loadHomeInit() {
        updateSavingEntry();
        Map<String, Object> args = new HashMap<>();
        args.put("r", ParamAssemble.urlEncode("home/index-init"));
        ApiClient.create2("http://api.guide.example/")
                .getCommonData(ParamAssemble.createRequestBody(args, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseCommonData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseCommonData response) {
                        if (response.getStatus() == 0) {
                            CommonData data = response.getData();
                            applySavingConfig(data);

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The show flag is always saved, but the jump URL and title only when a jump bean is present,
     * so a missing jump keeps the previously saved values. The entry is then rendered again from
     * prefs.
     */
    private void applySavingConfig(CommonData data) {
        AppPrefs.saveShowSavingMoney(data.getShow_saving_money());
        JumpBean savingJump = data.getSaving_jump();
        if (savingJump != null) {
            AppPrefs.saveSavingJumpValue(savingJump.getJump_value());
            AppPrefs.saveSavingJumpTitle(savingJump.getJump_title());
        }
        updateSavingEntry();
    }


    /**
     * 加载今日上新的分类标签
     */
    public void loadTodayTabs() {
        // Runs before anything else so the pager at once shows the stored tabs, or a single
        // default tab. It also makes sure fragmentAdapter exists before the updateData calls
        // below.
        refreshTabs();
        if (loading) {
            return;
        }
        loading = true;
        // State 1 is saved after a successful server load; the error path resets it to 0. With
        // state 1, this method reads the store only and sends no request.
        int oldState = ClassifyPrefs.getClassifyState();
        if (oldState == 1) {
            //已缓存到本地分类
            todayClassifyList = classifyDataStore.query("id=id", "id");
            if (todayClassifyList.size() > 0) {
                displayClassifyList = new ArrayList<Today_Classify>();
                fragments = new ArrayList<>();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    Today_Classify tClassify = todayClassifyList.get(i);
                    // The row with cid -1 gets a HomePickNewFragment taking the cid as text; every
                    // other row gets a HomeCategoryNewFragment taking the numeric cid. Each
                    // receives its position i.
                    if (tClassify.getCid() == -1) {
                        displayClassifyList.add(tClassify);
                        HomePickNewFragment pickFragment = HomePickNewFragment.newInstance(
                                tClassify.getTitle(), tClassify.getCid() + "", i);
                        fragments.add(pickFragment);
                        LogUtil.debug("IndexHomeNewFgPresenter--setTodayNewsViewPager--todayTabName-add->" + tClassify.getTitle());
                    } else {
                        displayClassifyList.add(tClassify);
                        HomeCategoryNewFragment categoryFragment = HomeCategoryNewFragment.newInstance(
                                tClassify.getTitle(), tClassify.getCid(), i);
                        fragments.add(categoryFragment);
                        LogUtil.debug("IndexHomeNewFgPresenter--setTodayNewsViewPager--todayTabName-add->" + tClassify.getTitle());
                    }
                }
            }
            // Despite the name, this hides the error/reload view now that tabs are available.
            setProgressVisible(false);
            List<String> todayTabList = new ArrayList<>();
            for (Today_Classify classify : displayClassifyList) {
                todayTabList.add(classify.getTitle());
            }
            tabItems = new ArrayList<>();
            for (String tab : todayTabList) {
                TabItem item = new TabItem();
                item.setTitle(tab);
                tabItems.add(item);
            }
            // Relies on the adapter created by refreshTabs at the start of this method.
            fragmentAdapter.updateData(todayTabList, fragments);
            view.getTabLayout().setupTabs(view.getViewPager(), tabItems);
            // The limit is at least 10 and grows with the tab count, so the pager retains all
            // pages: 4 tabs give 10, 14 tabs give 14.
            view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));
            loading = false;
        } else {
            // Requests the home/agg-class route with type 1.
            Map<String, Object> args = new HashMap<>();
            args.put("r", ParamAssemble.urlEncode("home/agg-class"));
            args.put("type", ParamAssemble.urlEncode("1"));
            ApiClient.create2("http://api.guide.example/")
                    .getCategoryPro(ParamAssemble.createRequestBody(args, activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResponseCategoryPro>() {
                        @Override
                        public void call(ResponseCategoryPro response) {
                            LogUtil.debug("IndexHomeNewFgPresenter--call---->" + response.getStatus());
                            if (response != null) {
                                List<ResponseCategoryPro.DataBean> data = response.getData();
                                displayClassifyList = new ArrayList<Today_Classify>();
                                fragments = new ArrayList<>();

                                List<Today_Classify> newList = new ArrayList<Today_Classify>();
                                // Maps each server entry to a Today_Classify: name becomes title,
                                // banner becomes app_pic, and the sub-class list is serialized to
                                // JSON text for the subclass field.
                                for (int i = 0; i < data.size(); i++) {
                                    ResponseCategoryPro.DataBean item = data.get(i);
                                    Today_Classify classify = new Today_Classify();
                                    classify.setCid(item.getCid());
                                    classify.setIcon(item.getIcon());
                                    classify.setTitle(item.getName());
                                    classify.setApp_pic(item.getBanner());
                                    Gson gson = new Gson();
                                    classify.setSubclass(gson.toJson(item.getSub_class()));
                                    newList.add(classify);
                                }
                                // The store is replaced wholesale, then state 1 is saved so later
                                // calls read these rows without a request.
                                todayClassifyList = newList;
                                classifyDataStore.clear();
                                classifyDataStore.insertAll(todayClassifyList);
                                ClassifyPrefs.saveClassifyStatus(1);
                                for (int i = 0; i < todayClassifyList.size(); i++) {
                                    Today_Classify tClassify = todayClassifyList.get(i);
                                    if (tClassify.getCid() == -1) {
                                        displayClassifyList.add(tClassify);
                                        HomePickNewFragment pickFragment = HomePickNewFragment.newInstance(
                                                tClassify.getTitle(), tClassify.getCid() + "", i);
                                        fragments.add(pickFragment);
                                        LogUtil.debug("IndexHomeNewFgPresenter--setTodayNewsViewPager--todayTabName-add->" + tClassify.getTitle());
                                    } else {
                                        displayClassifyList.add(tClassify);
                                        HomeCategoryNewFragment categoryFragment = HomeCategoryNewFragment.newInstance(
                                                tClassify.getTitle(), tClassify.getCid(), i);
                                        fragments.add(categoryFragment);
                                        LogUtil.debug("IndexHomeNewFgPresenter--setTodayNewsViewPager--todayTabName-add->" + tClassify.getTitle());
                                    }
                                }
                                // From here the steps match the stored-rows path: hide the error
                                // view, build titles and tab items, update the adapter and tab
                                // layout.
                                setProgressVisible(false);
                                List<String> todayTabList = new ArrayList<>();
                                for (Today_Classify classify : displayClassifyList) {
                                    todayTabList.add(classify.getTitle());
                                }
                                tabItems = new ArrayList<>();
                                for (String tab : todayTabList) {
                                    TabItem item = new TabItem();
                                    item.setTitle(tab);
                                    tabItems.add(item);
                                }
                                fragmentAdapter.updateData(todayTabList, fragments);
                                view.getTabLayout().setupTabs(view.getViewPager(), tabItems);
                                view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));
                                loading = false;
                            } else {
                                // A null response only clears the flag; the tabs built by
                                // refreshTabs stay.
                                loading = false;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Rebuilds the tabs from the store, saves state 0 so the next call
                            // requests again, and clears the flag. The catch repeats the same
                            // steps if any of them throws, so the flag is still cleared.
                            try {
                                refreshTabs();

                                ClassifyPrefs.saveClassifyStatus(0);
                                loading = false;
                                LogUtil.error("IndexHomeNewFgPresenter--call---HTTP_ERROR->" + throwable.toString());
                                throwable.printStackTrace();
                            } catch (Throwable t) {
                                refreshTabs();

                                ClassifyPrefs.saveClassifyStatus(0);
                                loading = false;
                                LogUtil.error("IndexHomeNewFgPresenter--call---HTTP_ERROR->" + t.toString());
                                t.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Builds the category grid adapter over displayClassifyList, taking the current pager page as
     * the selected one. loadTodayTabs assigns new list objects to that field, so the grid sees new
     * tabs only when this method is called again.
     */
    public void setupCategoryAdapter() {
        categoryAdapter = new TodayClassifyAdapter(context, displayClassifyList,
                view.getViewPager().getCurrentItem());
        view.getCategoryGrid().setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Passes assignSearchWord, which may still be the initial empty bean if hot words have not
     * loaded.
     */
    public void openSearch() {
        SearchIntentLauncher.startSearch(activity, "intent_search_from_normal_start",
                assignSearchWord);
    }

    /**
     * Posts the recommend/fixed route. On status 0, it saves the server time and, when emptyList
     * is 0, rebuilds the type 90002 ad rows and shows one of them. A null response or any other
     * status hides the float. A non-zero emptyList leaves the float as it is.
     */
    public void loadAdPopularize() {
        Map<String, Object> args = new HashMap<>();
        args.put("r", ParamAssemble.urlEncode("recommend/fixed"));
        ApiClient.create2("http://api.guide.example/")
                .getAdPopularize(ParamAssemble.createRequestBody(args, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAdPopularize>() {
                    @Override
                    public void call(ResponseAdPopularize response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                adPopularizeData = response.getData();
                                adPopularizeInfo = adPopularizeData.getInfo();
                                TimeUtil.saveServerTime(adPopularizeInfo.getServer_time());
                                adPopularizeList = adPopularizeData.getList();
                                // Read before the delete below, so each ad's earlier show_time and
                                // server_time are still available to copy.
                                storedAdDataList = adDataStore.queryByType(90002, "show_time");
                                if (adPopularizeInfo.getEmptyList() == 0) {
                                    adPopularizeDataList = new ArrayList<>();
                                    for (AdPopularizeListBean adItem : adPopularizeList) {
                                        Ad_Popularize_Data newData = new Ad_Popularize_Data();
                                        newData.setAd_id(adItem.getAd_id());
                                        newData.setTitle(adItem.getTitle());
                                        newData.setImg_url(adItem.getImg_url());
                                        newData.setContent_type(adItem.getContent_type());
                                        newData.setContent(adItem.getContent());
                                        newData.setImg_width(adItem.getImg_width());
                                        newData.setImg_height(adItem.getImg_height());
                                        newData.setOpen_type(adItem.getOpen_type());
                                        newData.setAd_type(90002);
                                        JumpBean jumpBean = adItem.getJump();
                                        // jump_tag records whether jump data exists; jumpToAd
                                        // branches on it.
                                        if (jumpBean != null) {
                                            newData.setJump_tag(1);
                                            newData.setJump_title(jumpBean.getJump_title());
                                            newData.setJump_type(jumpBean.getJump_type());
                                            newData.setJump_value(jumpBean.getJump_value());
                                            newData.setJump_sub_column(jumpBean.getJump_sub_column());
                                            LogUtil.debug("IndexHomeNewFgPresenter--setAdPop-JumpBean->" + jumpBean.getJump_value());
                                        } else {
                                            newData.setJump_tag(0);
                                        }
                                        // Carries counters over by ad_id. For example, stored ad 7
                                        // with show_time 3 gives the new ad 7 row show_time 3. An
                                        // ad with no stored match keeps whatever defaults a new
                                        // row has.
                                        for (Ad_Popularize_Data storedData : storedAdDataList) {
                                            if (storedData.getAd_id() == adItem.getAd_id()) {
                                                newData.setShow_time(storedData.getShow_time());
                                                newData.setServer_time(storedData.getServer_time());
                                            }
                                        }
                                        adPopularizeDataList.add(newData);
                                    }
                                    // Old rows of this type are dropped and the merged rows
                                    // inserted, so the store mirrors the latest server list.
                                    adDataStore.deleteByType(90002);
                                    adDataStore.insertAll(adPopularizeDataList);
                                    // Read back ordered by show_time, as the store applies it;
                                    // setAdFloatData's first-item choices use this order.
                                    storedAdDataList = adDataStore.queryByType(90002, "show_time");
                                    setAdFloatData(storedAdDataList);
                                }
                            } else {
                                hideAdFloat();
                            }

                        } else {
                            hideAdFloat();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.debug("IndexHomeNewFgPresenter--setRecommendFloatData_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Increments the stored show_time, sets the image width to 60dp, makes the float visible, and
     * wires a click to jumpToAd and the close view to hideAdFloat. A row without an image URL
     * hides the float instead.
     */
    private void showAdFloat(int adWidth, final Ad_Popularize_Data data) {
        if (data.getImg_url() != null) {
            String whereClause = "ad_id=" + data.getAd_id();
            ContentValues values = new ContentValues();
            int showTime = data.getShow_time();
            // Only the stored row changes, from for example 2 to 3; the data object keeps its old
            // count.
            values.put("show_time", showTime + 1);
            adDataStore.update(values, whereClause);
            // 60dp converted to pixels for the current display density.
            int imgWidth = DensityUtil.dp2px(60.0);
            int imgHeight = (int) Math.round((double) (DensityUtil.getScreenWidth() / 720.0f) * imgWidth + 0.5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = imgWidth;
            view.getFloatContentImage().setLayoutParams(params);
            view.getDragFloatLayout().setVisibility(View.VISIBLE);
            view.getDragFloatLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = data.getContent();
                    jumpToAd(data, content);
                }
            });
            view.getFloatCloseView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAdFloat();
                }
            });
            String imgUrl = data.getImg_url();
            ImageLoader.load(context, imgUrl, view.getFloatContentImage());
        } else {
            hideAdFloat();
        }
    }

    /**
     * The list must hold at least one row, since its first row is read before any checks.
     * close_btn 1 shows the close view. When close_after is 1, the float is shown only when the
     * earlier stored server time and the new one fall within 24 hours by DateUtil.isWithin;
     * otherwise it is always shown, and the stored server times are reset to 0.
     */
    private void setAdFloatData(List<Ad_Popularize_Data> list) {
        Ad_Popularize_Data adPopularizeList = null;
        LogUtil.debug("IndexHomeNewFgPresenter--setAdFloatData--getServer_time-->" + list.get(0).getServer_time());
        LogUtil.debug("IndexHomeNewFgPresenter--setAdFloatData--getShow_time-->" + list.get(0).getShow_time());
        LogUtil.debug("IndexHomeNewFgPresenter--setAdFloatData-adPopList--size->" + list.size());
        if (adPopularizeInfo.getClose_btn() == 1) {
            view.getFloatCloseView().setVisibility(View.VISIBLE);
        } else {
            view.getFloatCloseView().setVisibility(View.GONE);
        }
        if (adPopularizeInfo.getClose_after() == 1) {
            ContentValues values = new ContentValues();
            values.put("server_time", adPopularizeInfo.getServer_time());
            // Stamps every type 90002 row with the current server time. The list was read before
            // this update, so list.get(0) still holds the earlier stamp.
            adDataStore.update(values, "ad_type=90002");
            // The window is 24 hours in milliseconds, 24 × 3,600,000 = 86,400,000. A first row
            // stamped 0 by the other branch is compared as 0.
            boolean is24h = DateUtil.isWithin(list.get(0).getServer_time(), adPopularizeInfo.getServer_time(), DateUtil.hoursToMillis(24));
            if (is24h) {
                adPopularizeList = new Ad_Popularize_Data();
                // content_source 1 takes the first row, 2 takes a row at an index from
                // PriceFormatter.randomIndex(0, size), and any other value falls back to the first
                // row.
                if (adPopularizeInfo.getContent_source() == 1) {
                    adPopularizeList = list.get(0);
                } else if (adPopularizeInfo.getContent_source() == 2) {
                    int randomInt = PriceFormatter.randomIndex(0, list.size());
                    adPopularizeList = list.get(randomInt);
                } else {
                    adPopularizeList = list.get(0);
                }
                showAdFloat(adPopularizeInfo.getImg_width(), adPopularizeList);
            } else {
                hideAdFloat();
            }
        } else {
            adPopularizeList = new Ad_Popularize_Data();
            if (adPopularizeInfo.getContent_source() == 1) {
                adPopularizeList = list.get(0);
            } else if (adPopularizeInfo.getContent_source() == 2) {
                int randomInt = PriceFormatter.randomIndex(0, list.size());
                adPopularizeList = list.get(randomInt);
            } else {
                adPopularizeList = list.get(0);
            }
            ContentValues values = new ContentValues();
            // Resetting to 0 means that if close_after later becomes 1, the first comparison is
            // made against 0.
            values.put("server_time", 0);
            adDataStore.update(values, "ad_type=90002");
            showAdFloat(adPopularizeInfo.getImg_width(), adPopularizeList);
        }
    }

    /**
     * With jump data, it rebuilds a JumpBean and hands it to GlobalIntentDispatcher, leaving the
     * float visible. Otherwise it hides the float unless close_after is 3. Content type 2 then
     * opens goods detail with content as the id, type 1 opens the ad web page when content is
     * non-empty, and other types only hide.
     */
    private void jumpToAd(Ad_Popularize_Data adPopularizeList, String content) {
        if (adPopularizeList.getJump_tag() == 1) {
            int type = adPopularizeList.getJump_type();
            JumpBean jumpBean = new JumpBean();
            jumpBean.setJump_title(adPopularizeList.getJump_title());
            jumpBean.setJump_type(type);
            jumpBean.setJump_value(adPopularizeList.getJump_value());
            jumpBean.setJump_sub_column(adPopularizeList.getJump_sub_column());
            GlobalIntentDispatcher.jumpFromBean(jumpBean, "", activity);
        } else {
            if (adPopularizeInfo.getClose_after() != 3) {
                hideAdFloat();
            }
            int type = adPopularizeList.getContent_type();
            if (type == 2) {
                IntentGoodsDetailBean goodsDetail = new IntentGoodsDetailBean();
                goodsDetail.setId(content);
                // Source tag 20011 is passed to the detail page as given.
                goodsDetail.setFromType(20011);
                IntentDetailUtils.openDetail(activity, goodsDetail);

            } else if (type == 1) {
                if (content != null && !content.equals("")) {
                    Intent intent = new Intent(activity, WebViewAdActivity.class);
                    intent.putExtra("intent_webview_address", content);
                    // The page receives the content as its address along with type 30000.
                    intent.putExtra("intent_type", 30000);
                    activity.startActivity(intent);
                }

            }

        }
    }

    /**
     * Acts only when the sign base view exists. openMall 1 shows the sign area and hides the
     * placeholder, then shows the signed or unsigned variant by hasSign 1. Any other value hides
     * the sign area and shows the placeholder.
     */
    private void updatePointView(PointInfoBean info) {
        int openMall = info.getOpenMall();
        if (view.getRelativeSignBase() != null) {
            if (openMall == 1) {
                view.getRelativeSignBase().setVisibility(View.VISIBLE);
                view.getHolderView().setVisibility(View.GONE);
                if (info.getHasSign() == 1) {
                    view.getNotSignBase().setVisibility(View.GONE);
                    view.getSignBase().setVisibility(View.VISIBLE);
                } else {
                    view.getNotSignBase().setVisibility(View.VISIBLE);
                    view.getSignBase().setVisibility(View.GONE);
                }
            } else {
                view.getRelativeSignBase().setVisibility(View.GONE);
                view.getHolderView().setVisibility(View.VISIBLE);

            }
        }

    }

    /**
     * Toggles the error/reload view and does nothing when the view supplies none.
     */
    private void setProgressVisible(boolean visible) {
        if (view.getErrorReloadView() != null) {
            if (visible) {
                view.getErrorReloadView().setVisibility(View.VISIBLE);
            } else {
                view.getErrorReloadView().setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only hides the layout; click listeners and stored counters stay as they are.
     */
    private void hideAdFloat() {
        view.getDragFloatLayout().setVisibility(View.GONE);
    }

    /**
     * State 1 shows the entry with the saved title. Its click reads the URL and title from prefs
     * at click time, so later saved config applies without rebinding. State 0 hides the entry; any
     * other value leaves its visibility unchanged.
     */
    private void updateSavingEntry() {
        int showEntry = AppPrefs.getSavingEntryState();
        if (showEntry == 1) {
            view.getStrategyBaseView().setVisibility(View.VISIBLE);
            ((TextView) view.getStrategyBtn().findViewById(R.id.tv_index_home_strategy_title)).setText(AppPrefs.getSavingTitle());
            view.getStrategyBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String jumpUrl = AppPrefs.getSavingUrl();
                    String jumpTitle = AppPrefs.getSavingTitle();
                    Intent intent = new Intent(activity, WebViewNativeActivity.class);
                    intent.putExtra("intent_title", jumpTitle);
                    intent.putExtra("intent_webview_address", jumpUrl);
                    intent.putExtra("intent_type", 30000);
                    activity.startActivity(intent);
                }
            });
        } else if (showEntry == 0) {
            view.getStrategyBaseView().setVisibility(View.GONE);
        }
    }

    /**
     * Builds the tabs from the stored classify rows, or a single default tab when none are stored.
     * The first call creates the adapter with the child fragment manager of the view's fragment
     * and attaches it to the pager; later calls only update it. Both branches clear the loading
     * flag.
     */
    private void refreshTabs(){
        todayClassifyList = classifyDataStore.query("id=id", "id");
        if (todayClassifyList.size() > 0) {
            fragments = new ArrayList<>();
            displayClassifyList = new ArrayList<Today_Classify>();
            for (int i = 0; i < todayClassifyList.size(); i++) {
                Today_Classify tClassify = todayClassifyList.get(i);
                if (tClassify.getCid() == -1) {
                    displayClassifyList.add(tClassify);
                    HomePickNewFragment pickFragment = HomePickNewFragment.newInstance(
                            tClassify.getTitle(), tClassify.getCid() + "", i);
                    fragments.add(pickFragment);
                    LogUtil.debug("IndexHomeNewFgPresenter--setError--todayTabName-add->" + tClassify.getTitle());
                } else {
                    displayClassifyList.add(tClassify);
                    HomeCategoryNewFragment categoryFragment = HomeCategoryNewFragment.newInstance(
                            tClassify.getTitle(), tClassify.getCid(), i);
                    fragments.add(categoryFragment);
                    LogUtil.debug("IndexHomeNewFgPresenter--setError--todayTabName-add->" + tClassify.getTitle());
                }
            }
            List<String> todayTabList = new ArrayList<>();
            for (Today_Classify classify : displayClassifyList) {
                todayTabList.add(classify.getTitle());
            }
            tabItems = new ArrayList<>();
            for (String tab : todayTabList) {
                TabItem item = new TabItem();
                item.setTitle(tab);
                tabItems.add(item);
            }
            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(view.getFragment().getChildFragmentManager(), activity);
                fragmentAdapter.setData(todayTabList, fragments);
                view.getViewPager().setAdapter(fragmentAdapter);
            } else {
                fragmentAdapter.updateData(todayTabList, fragments);
            }
            view.getTabLayout().setupTabs(view.getViewPager(), tabItems);
            view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));
            loading = false;
        }else{
            fragments = new ArrayList<>();
            displayClassifyList = new ArrayList<Today_Classify>();
            // The default tab uses cid -1, so it gets a HomePickNewFragment and selectTab("-1")
            // matches it at index 0.
            Today_Classify classify = new Today_Classify();
            classify.setTitle("上新");
            classify.setCid(-1);
            displayClassifyList.add(classify);
            HomePickNewFragment pickFragment = HomePickNewFragment.newInstance(
                    classify.getTitle(), classify.getCid() + "", 0);
            fragments.add(pickFragment);

            List<String> todayTabList = new ArrayList<>();
            for (Today_Classify classify2 : displayClassifyList) {
                todayTabList.add(classify2.getTitle());
            }
            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(view.getFragment().getChildFragmentManager(), activity);
                fragmentAdapter.setData(todayTabList, fragments);
                view.getViewPager().setAdapter(fragmentAdapter);
            } else {
                fragmentAdapter.updateData(todayTabList, fragments);
            }
            tabItems = new ArrayList<>();
            for (String tab : todayTabList) {
                TabItem item = new TabItem();
                item.setTitle(tab);
                tabItems.add(item);
            }
            view.getTabLayout().setupTabs(view.getViewPager(), tabItems);
            view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));
            loading = false;
        }

    }

}
