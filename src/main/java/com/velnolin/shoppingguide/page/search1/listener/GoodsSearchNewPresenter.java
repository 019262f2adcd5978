package com.velnolin.shoppingguide.page.search1.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.aapush.util.JsonUtils;
import com.velnolin.shoppingguide.dao.LocalSearchHistoryDao;
import com.velnolin.shoppingguide.dao.base.SearchHistoryDao;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.NormGoodsBean;
import com.velnolin.shoppingguide.model.db.Goods_Search_History;
import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;
import com.velnolin.shoppingguide.model.response.ResponseGoods;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.brand.BrandDetailActivity;
import com.velnolin.shoppingguide.page.index.personal.bean.PersonalTkConfigBean;
import com.velnolin.shoppingguide.page.index.personal.bean.ResponsePersonalTkConfigActivity;
import com.velnolin.shoppingguide.page.search1.SearchPageViews;
import com.velnolin.shoppingguide.page.search1.adapter.RecSearchNewResultListAdapter;
import com.velnolin.shoppingguide.page.search1.adapter.SearchWordCompleteAdapter;
import com.velnolin.shoppingguide.page.search1.bean.GoodsSearchWordRelativeBean;
import com.velnolin.shoppingguide.page.search1.bean.ResponseSearchFilterWords;
import com.velnolin.shoppingguide.page.search1.bean.ResponseSearchHot;
import com.velnolin.shoppingguide.page.search1.bean.ResponseSearchNewResult;
import com.velnolin.shoppingguide.page.search1.bean.ResponseSearchWordRelative;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultBrandBean;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultGoodsBean;
import com.velnolin.shoppingguide.page.search1.bean.SearchFilterItem;
import com.velnolin.shoppingguide.page.search1.bean.SearchGoodsList;
import com.velnolin.shoppingguide.page.search1.bean.SearchInputState;
import com.velnolin.shoppingguide.page.search1.bean.SearchJumpInfo;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultItem;
import com.velnolin.shoppingguide.page.search1.widget.SearchOrderByBarView;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.intent.TaobaoOpener;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.KeyboardUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.recycler.SearchNewListSpaceItemDecoration;
import com.velnolin.shoppingguide.util.statistics.event.CouponStatistics;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品搜索
 */
public class GoodsSearchNewPresenter implements SearchStateListener {

    /**
     * Supplies the host activity and every widget that is read or changed below.
     */
    private SearchPageViews pageView;
    /**
     * Spacing decoration now attached to the results list; kept so switchLayoutMode can remove it
     * before attaching the decoration for the new mode.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Results adapter, created by setupAdapter in onLoadStart, or by refreshResults if it is still
     * null. Its page size value also acts as the load-more state that the scroll listener reads.
     */
    private RecSearchNewResultListAdapter resultAdapter;
    /**
     * Layout manager of the results list, replaced by switchLayoutMode; the scroll listener reads
     * the last visible position from it to detect the end of the list.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Header bars placed in the loading layout; removeHeaderViews detaches them from their parents
     * before a new order bar is added.
     */
    private View orderBarView, filterBarView;
    /**
     * pageNumber is the next server page to request: requestGoodsList sets 1, refreshResults sets
     * 2 under server paging, and each non-empty loadMoreResults page adds one. resultTotal is the
     * server-reported total that feeds itemCount.
     */
    private int pageNumber, resultTotal;
    /**
     * Latest AppBarLayout offset, 0 when fully expanded and negative as it collapses; written by
     * the listener from setupAppBarListener and shared statically.
     */
    public static int verticalOffset = 0;
    /**
     * keyword holds the trimmed box text sent for suggestions; fromType is the launch source from
     * the intent, which picks the hint and whether the launch word is searched at once;
     * filterActivityName labels the activity filter entry.
     */
    private String keyword, fromType, filterActivityName;
    /**
     * Each entry count is 0 or 1 and is recomputed by buildListItems; the counts are summed with
     * resultTotal into itemCount, which drives the count bar and the end-of-list choice in
     * loadMoreResults. filterCoupon is the server flag that shows the coupon tab when it is 1.
     */
    private int lastVisiblePosition, itemCount, activityEntryCount, wordsEntryCount,
            brandEntryCount, emptyEntryCount, recommendEntryCount, filterCoupon;
    /**
     * 1 means the server pages and sorts the results, so sort changes re-request and scrolling
     * loads more; any other value from the response means the first page is the whole set, and
     * sorting and coupon filtering are done locally.
     */
    private int pagingType = 1;

    /**
     * Suggestion list adapter, created in onLoadStart; loadRelativeWords pushes each non-empty
     * response into it.
     */
    private SearchWordCompleteAdapter searchWordAdapter;

    /**
     * Handler message codes: done and start set a key in loadStatusMap, and finish triggers
     * refreshResults. The handler switch uses the literals 0 and 1 for the first two, so these
     * values must stay in step with it.
     */
    private final int messageDone = 0, messageStart = 1, messageFinish = 200;
    /**
     * Keys for the three requests tracked in loadStatusMap: the goods search, the recommendation
     * list for empty results and the filter words.
     */
    private final String keyLoadGoods = "load_goods",
            keyLoadGoodsEmpty = "load_goods_empty",
            keyLoadWordsFilter = "load_words_filter";

    /**
     * Launch intent, read in onLoadStart for the initial search word and the launch source.
     */
    private Intent intent;
    /**
     * Becomes true only when loadTkConfig finds a matching tool; until that response arrives every
     * check treats the banner as absent, so an empty result then loads recommended goods instead.
     */
    private boolean hasTkConfig = false;
    /**
     * Application context, used to inflate tag views and read colors.
     */
    private Context context;
    /**
     * Host activity, needed to start activities, build request bodies and create layout managers.
     */
    private Activity activity;

    /**
     * Tools from the personal config response, scanned in loadTkConfig for the banner entry.
     */
    private List<PersonalTkConfigBean> tkConfigs = new ArrayList<>();

    /**
     * Banner jump data, shown as the brand layout shortcut when results exist and as the 1006
     * entry when they are empty.
     */
    private SearchJumpInfo tkBanner = new SearchJumpInfo();

    //搜索词
    private Goods_Search_Hot_New intentSearchData = new Goods_Search_Hot_New(),
            currentSearch = new Goods_Search_Hot_New();
    /**
     * Latest suggestions; onLoadStart hands this list object to the suggestion adapter, and each
     * non-empty response replaces the field.
     */
    private List<GoodsSearchWordRelativeBean> relativeWords = new ArrayList<>();
    /**
     * Hot words behind the hot tag cloud; tag click positions index into this list, so it is
     * replaced together with the tag adapter.
     */
    private ArrayList<Goods_Search_Hot_New> hotWords = new ArrayList<>();
    /**
     * At most the eight newest history entries; history tag click positions index into this list.
     */
    private List<Goods_Search_History> historyWords = new ArrayList<>();
    /**
     * Items last handed to the results adapter by refreshResults; setupAdapter builds the first
     * adapter from it.
     */
    private List<SearchResultItem> listItems = new ArrayList<>();


    //筛选词
    private ResponseSearchFilterWords.DataBean filterWords = new ResponseSearchFilterWords.DataBean();

    //活动筛选
    private SearchInputState activityFilter = new SearchInputState();

    //brand entry
    private SearchResultBrandBean brandEntry = new SearchResultBrandBean();

    //goods
    private List<SearchResultGoodsBean> goodsList = new ArrayList<>(),
            sellSortedList = new ArrayList<>(),
            priceSortedList = new ArrayList<>(),
            priceDescList = new ArrayList<>(),
            couponFilteredList = new ArrayList<>(),
            moreGoodsList = new ArrayList<>();


    //recommend
    private List<NormGoodsBean> recommendGoods = new ArrayList<>();


    //搜索模式
    private boolean searchBoxMode = true, gridMode = false;
    /**
     * One of average, sell, price or price-down; getSortedItems returns an empty list for any
     * other value.
     */
    private String sortOrder = "average";
    /**
     * When true, local lists drop goods whose coupon value is zero; the order bar's filter tab
     * toggles it.
     */
    private boolean couponOnly = false;
    /**
     * activityFilterMode is the user's choice, 1 on and 0 off, sent as filter_activity;
     * filterActivityFlag is the server flag, and only the value 1 adds the activity entry.
     */
    private int activityFilterMode = 0, filterActivityFlag = 0;

    //分页标识
    private String cacId = "";

    public GoodsSearchNewPresenter(SearchPageViews pageView) {
        // Reads the activity, its application context and its launch intent once, so
        // pageView.getActivity() must already return the host when the presenter is built.
        this.pageView = pageView;
        activity = pageView.getActivity();
        context = activity.getApplicationContext();
        intent = activity.getIntent();
    }

    /**
     * 搜索框回车搜索
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Handles an editor action only when a KeyEvent is present and the action is search or
            // the key is Enter. The search runs on key up; since that case falls into default,
            // both up and down return true, so each press is consumed but searches only once.
            if ((event != null && actionId == EditorInfo.IME_ACTION_SEARCH) ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        doSearch();
                    default:
                        return true;
                }
            }
            return false;
        }
    };

    /**
     * 搜索框联想词查询
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, including setText calls made by setSearchState, so each of those
            // also requests new suggestions.
            loadRelativeWords();
        }
    };

    /**
     * 加载状态管理
     */

    private HashMap<String, Integer> loadStatusMap = new HashMap<>();
    /**
     * Handler() binds the looper of the creating thread; Rx callbacks are observed on the main
     * thread, so each message posted from them runs after that callback returns, in the order
     * sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String keyDone = (String) msg.obj;
                    // Marks the key done and sums all stored values; keys that finished earlier
                    // stay at 0, so the sum counts only pending requests. Example: goods at 0 and
                    // filter words at 1 gives 1, so nothing happens; when filter words reports
                    // done the sum is 0 and finish is sent.
                    loadStatusMap.put(keyDone, 0);

                    // 所有请求都结束时刷新结果
                    int endCode = 0;
                    Iterator iterator = loadStatusMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        int val = (int) entry.getValue();
                        endCode += val;
                        LogUtil.debug("GoodsSearchNewAcPresenter------loadHash-->Key: " + entry.getKey()
                                + " Value: " + entry.getValue());
                    }
                    LogUtil.debug("GoodsSearchNewAcPresenter----loadHash-endCode->" + endCode);
                    if (endCode == 0) {
                        handler.sendEmptyMessage(messageFinish);
                    }
                    break;
                case 1:
                    String keyStart = (String) msg.obj;
                    // A start message sets the key to 1 so the finish check waits for it; the key
                    // then stays in the map for later searches.
                    loadStatusMap.put(keyStart, 1);
                    break;
                case messageFinish:
                    // Reached only when every tracked key is 0.
                    refreshResults();
                    break;
            }
        }
    };

    /**
     * Local store for search history and the cached hot words.
     */
    private SearchHistoryDao historyStore = new LocalSearchHistoryDao();

    /**
     * 历史搜索词列表项
     */
    private View buildHistoryView(Goods_Search_History searchHistory) {
        // Inflates one history tag against the history tag layout without attaching it, since the
        // TagFlowLayout adds it, and gives it the plain background and title color.
        RelativeLayout viewGroup = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_search_modules_hot_history_item_history,
                        pageView.getFilterTagLayout(), false);

        LinearLayout textBackground = (LinearLayout) viewGroup.findViewById(R.id.linear_item_search_new_history_text_bac);
        TextView textView = (TextView) viewGroup.findViewById(R.id.tv_item_search_new_history_name);

        textBackground.setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
        textView.setTextColor(context.getResources().getColor(R.color.color_title));

        final String tag = searchHistory.getKeyword();
        LogUtil.debug("GoodsSearchNewAcPresenter--setHistoryFlowView--tagName-->" + tag);
        textView.setText(tag);
        return viewGroup;
    }

    /**
     * 构造主页列表项
     */
    private List<SearchResultItem> buildListItems(SearchInputState activityFilter,
                                                  SearchResultBrandBean brandEntry,
                                                  ResponseSearchFilterWords.DataBean filterData,
                                                  List<SearchResultGoodsBean> goodsList,
                                                  SearchJumpInfo tkBanner,
                                                  List<NormGoodsBean> recommendGoods) {
        // Counts are reset because each build recounts them; buildMoreItems and the count bar read
        // them afterwards.
        activityEntryCount = 0;
        brandEntryCount = 0;
        wordsEntryCount = 0;
        recommendEntryCount = 0;
        emptyEntryCount = 0;

        List<SearchResultItem> list = new ArrayList<>();
        new SearchResultItem();

        /*活动选项*/
        if (activityFilter != null) {
            // The position value is the view type that the adapter and the span lookup switch on:
            // 1001 activity filter, 1002 brand, 1003 filter words, 1004 one goods item, 1005
            // recommendations, 1006 banner for empty results. A null activityFilter or brandEntry
            // leaves that entry out.
            SearchResultItem activityItem = new SearchResultItem();
            activityItem.setPosition(1001);
            activityItem.setInputState(activityFilter);
            list.add(activityItem);
            activityEntryCount = 1;
        }

        /*品牌活动入口*/
        if (brandEntry != null) {
            SearchResultItem brandEntryItem = new SearchResultItem();
            brandEntryItem.setPosition(1002);
            brandEntryItem.setBrandBean(brandEntry);
            list.add(brandEntryItem);
            brandEntryCount = 1;
        }

        /*筛选词*/
        List<ResponseSearchFilterWords.DataBean.WordsBean> words = new ArrayList<>();
        // A null filterData keeps words empty, which forces the plain goods branch below.
        if (filterData != null) {
            words = filterData.getWords();
        }

        if (goodsList != null && goodsList.size() > 0) {
            // Filter words are inserted only with at least 14 goods and a non-empty word list;
            // otherwise every goods item is added in order. So the else branch is only reached
            // with a non-null filterData.
            if (goodsList.size() < 14 || words == null || words.size() <= 0) {
                for (SearchResultGoodsBean goodsBean : goodsList) {
                    SearchResultItem goodsItem = new SearchResultItem();
                    goodsItem.setPosition(1004);
                    goodsItem.setGoodsBean(goodsBean);
                    list.add(goodsItem);
                }
            } else {
                // 前14个商品之后插入筛选词项
                List<SearchResultGoodsBean> topList = goodsList.subList(0, 14);
                // Example: 20 goods and 5 words give 14 goods, one 1003 entry named by the mode
                // with the 5 word values as options, then the other 6 goods.
                List<SearchResultGoodsBean> nextList = goodsList.subList(14, goodsList.size());
                for (SearchResultGoodsBean goodsBean : topList) {
                    SearchResultItem goodsItem = new SearchResultItem();
                    goodsItem.setPosition(1004);
                    goodsItem.setGoodsBean(goodsBean);
                    list.add(goodsItem);
                }

                SearchResultItem filterItem = new SearchResultItem();
                SearchFilterItem filterItem1 = new SearchFilterItem();

                filterItem1.setName(filterData.getMode());
                List<String> options = new ArrayList<>();
                for (ResponseSearchFilterWords.DataBean.WordsBean word : words) {
                    options.add(word.getVal());
                }
                filterItem1.setOptions(options);
                filterItem.setPosition(1003);
                filterItem.setFilterItem(filterItem1);

                list.add(filterItem);
                wordsEntryCount = 1;

                for (SearchResultGoodsBean goodsBean : nextList) {
                    SearchResultItem goodsItem = new SearchResultItem();
                    goodsItem.setPosition(1004);
                    goodsItem.setGoodsBean(goodsBean);
                    list.add(goodsItem);
                }
            }
        } else {
            // With no goods, the banner entry wins when tk config exists; otherwise a
            // recommendation entry is added only if recommendGoods is non-empty, so the list can
            // end with the header entries alone.
            if (hasTkConfig) {
                SearchResultItem emptyTkItem = new SearchResultItem();
                emptyTkItem.setPosition(1006);
                emptyTkItem.setJumpInfo(tkBanner);
                list.add(emptyTkItem);
                emptyEntryCount = 1;
            } else {
                if (recommendGoods != null && recommendGoods.size() > 0) {
                    SearchResultItem recommendItem = new SearchResultItem();
                    recommendItem.setPosition(1005);
                    SearchGoodsList goodsList1 = new SearchGoodsList();
                    goodsList1.setGoods(recommendGoods);
                    recommendItem.setGoodsList(goodsList1);
                    list.add(recommendItem);
                    recommendEntryCount = 1;
                }
            }
        }
        /*商品总数*/
        itemCount = activityEntryCount + brandEntryCount
                + wordsEntryCount + resultTotal + recommendEntryCount;

        // itemCount counts the server total, not the goods in this list: activity 1, brand 1,
        // words 1 and a total of 100 give 103. getCouponFilteredItems overwrites it with the real
        // item count in local mode.
        return list;
    }

    /**
     * 显示空视图
     */
    private void toggleEmptyViews(int total, int sumInstalments, LinearLayout resultLayout, LinearLayout emptyLayout) {
        // total receives a RecyclerView scroll state from updateBackTop and sumInstalments
        // receives itemCount. State 0, idle, shows emptyLayout, which is the footer, and hides the
        // result bar; while scrolling, the result bar shows only when itemCount is over 10, so 103
        // shows it and 8 keeps the footer.
        if (resultLayout != null && emptyLayout != null) {
            if (total == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
            } else {
                if (sumInstalments > 10) {
                    resultLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 结果项点击跳转
     */
    private void openGoodsDetail(int position, final SearchResultGoodsBean goodsBean) {
        // position is a route code: 1 for goods with a zero coupon value and 2 otherwise, as the
        // item click listeners choose. Route 1 goes through TaobaoOpener: when ensureTaobaoReady
        // returns true the detail opens at once, and the confirm callback builds the same
        // goodsType 2 bean for the other path.
        if (position == 1) {
            if (TaobaoOpener.ensureTaobaoReady(activity, new TaobaoOpener.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                    intentGoodsDetailBean.setId(goodsBean.getId() + "");
                    intentGoodsDetailBean.setTbGoodsId(goodsBean.getGoods_id());
                    intentGoodsDetailBean.setGoodsType(2);
                    IntentDetailUtils.openDetail(activity, intentGoodsDetailBean);
                }
            })) {
                IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                intentGoodsDetailBean.setId(goodsBean.getId() + "");
                intentGoodsDetailBean.setTbGoodsId(goodsBean.getGoods_id());
                intentGoodsDetailBean.setGoodsType(2);
                IntentDetailUtils.openDetail(activity, intentGoodsDetailBean);
            }

        } else if (position == 2) {
            // Route 2 passes the title, image, price, coupon, sales and origin to the detail page,
            // tagged with source 20011 and the s origin string.
            IntentGoodsDetailBean goodsDetail = new IntentGoodsDetailBean();
            goodsDetail.setId(goodsBean.getId() + "");
            goodsDetail.setImage(goodsBean.getImage());
            goodsDetail.setFromType(20011);
            goodsDetail.setGoodsName(goodsBean.getTitle());
            goodsDetail.setPrice(goodsBean.getPrice() + "");
            goodsDetail.setCoupon_value(goodsBean.getCoupon_value() + "");
            goodsDetail.setSell_num(goodsBean.getSell_num() + "");
            goodsDetail.setOrigin(goodsBean.getOrigin());
            LogUtil.debug("GoodsSearchNewAcPresenter---intentNextPage-goodsChannel--->" + goodsBean.getOrigin());
            goodsDetail.setIntentFromStr("s");
            IntentDetailUtils.openDetail(activity, goodsDetail);
        }
    }

    /**
     * 显示或隐藏返回顶部
     */
    private void updateBackTopBar(int total, String sumInstalments, int threshold, RelativeLayout barLayout,
                                  TextView sortByPrice, TextView sortBySales, LinearLayout footerLayout, final RecyclerView resultView) {
        // Nothing changes unless every view is non-null. sumInstalments is itemCount as text, so
        // parseInt gets digits, and instalments becomes the smaller of total and that count.
        if (barLayout != null && sortByPrice != null && sortBySales != null
                && footerLayout != null && resultView != null) {

            int instalments;
            if (sumInstalments != null) {
                int sum = Integer.parseInt(sumInstalments);
                if (total < sum) {
                    instalments = total;
                } else {
                    instalments = sum;
                }
            } else {
                instalments = total;
            }
            // Example with threshold 10: total, the last visible position, 25 and count 103 show
            // the bar with 103 and 25; total 5 hides it. The footer click stops scrolling, expands
            // the app bar and jumps to the first item.
            if (total > threshold) {
                barLayout.setVisibility(View.VISIBLE);
                sortBySales.setText(sumInstalments);
                sortByPrice.setText("" + instalments);

                footerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resultView.stopScroll();
                        pageView.getAppBarLayout().setExpanded(true);
                        resultView.scrollToPosition(0);
                    }
                });
            } else {
                barLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * load order bar
     */
    private void addOrderBar(FrameLayout loadingLayout) {
        // Adds a newly inflated bar on each call, so removeHeaderViews runs first for fresh
        // searches to avoid stacking bars. The coupon tab shows only when the last response set
        // filterCoupon to 1, and the bar starts on average.
        orderBarView = activity.getLayoutInflater().inflate(R.layout.layout_search_modules_bar_order_by, loadingLayout, false);
        loadingLayout.addView(orderBarView);
        SearchOrderByBarView filterBar = (SearchOrderByBarView) orderBarView.findViewById(R.id.order_bar_search_new);
        if (filterCoupon == 1) {
            filterBar.setFilterTabVisible(true);
        } else {
            filterBar.setFilterTabVisible(false);
        }

        filterBar.setSortOrder(true, "average");
        filterBar.initView();
        filterBar.setOnSortChangeListener(new SearchOrderByBarView.OnSortChangeListener() {
            @Override
            public void onSortChange(String order) {
                changeSortOrder(order);
            }
        });
        filterBar.setOnFilterToggleListener(new SearchOrderByBarView.OnFilterToggleListener() {
            @Override
            public void onFilterToggle(boolean flag) {
                // Toggling the coupon tab reapplies the current sortOrder, which re-requests under
                // server paging and refilters locally otherwise.
                couponOnly = flag;
                changeSortOrder(sortOrder);
            }
        });
    }

    /**
     * 搜索框词联想列表项搜索
     */
    private void searchRelativeWord(GoodsSearchWordRelativeBean relativeWordBean) {
        // Turns a suggestion into a plain keyword search, act 1 with name and describe both set to
        // the suggestion, switches to result mode and runs it as 4080, which also saves it to
        // history.
        Goods_Search_Hot_New hotHistory = new Goods_Search_Hot_New();
        hotHistory.setName(relativeWordBean.getVal());
        hotHistory.setAct(1);
        hotHistory.setDescribe(relativeWordBean.getVal());
        setCurrentSearch(hotHistory);
        onPageChanged(4080);
    }

    /**
     * 品牌活动入口点击跳转
     */
    private void openBrandPage(SearchResultBrandBean brandBean) {
        Intent intent2Activity = new Intent(activity, BrandDetailActivity.class);
        intent2Activity.putExtra("intent_param", brandBean.getBrand_id());
        activity.startActivity(intent2Activity);
    }

    /**
     * 首页商品列表排序
     */
    private void changeSortOrder(String order) {
        // Under server paging the sort is redone by a 4082 request, which keeps the order bar
        // already shown; otherwise the loaded goods are sorted and filtered locally and handed to
        // the adapter.
        sortOrder = order;
        pageView.getRecyclerView().scrollToPosition(0);
        if (pagingType == 1) {
            onPageChanged(4082);
        } else {
            if (resultAdapter != null) {
                pageView.getRecyclerView().scrollToPosition(0);
                resultAdapter.setItems(getSortedItems(order));
            }
        }
    }

    /**
     * 显示热搜词界面
     */
    private void showHotWords(List<Goods_Search_Hot_New> list) {
        // Words whose assign is 1 are dropped and hotWords is replaced before the adapter is
        // built, so click positions line up with the shown tags. An empty server list hides the
        // hot section even if cached words were shown.
        if (list.size() > 0) {
            hotWords = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAssign() != 1) {
                    hotWords.add(list.get(i));
                }
            }

            if (pageView.getHistoryLayout() != null) {
                pageView.getHistoryLayout().setVisibility(View.VISIBLE);
                pageView.getHistoryTagLayout().setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotWords) {
                    @Override
                    public View getView(FlowLayout parent, int position, Goods_Search_Hot_New hotNew) {
                        return buildHotWordView(hotNew);
                    }
                });

                pageView.getHistoryTagLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        handleHotWordClick(hotWords.get(position));
                        return true;
                    }
                });

                pageView.getHistoryTagLayout().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {

                    }
                });
            }
        } else {
            if (pageView.getHistoryLayout() != null) {
                pageView.getHistoryLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 搜索加载状态，当前不做处理
     */
    private void setSearchLoading(boolean mode) {
    }

    /**
     * 构造热搜词列表项
     */
    private View buildHotWordView(Goods_Search_Hot_New hotWord) {
        // Column picks the style: 4, then 3 or 5, then 1 or 2 each get the theme color, special
        // background, extra right padding and their own badge text; any other column, including
        // the 10 set by doSearch, gets the plain style with no badge.
        RelativeLayout viewGroup = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_search_modules_hot_history_item_hot,
                        pageView.getHistoryTagLayout(), false);
        RelativeLayout baseLayout = (RelativeLayout) viewGroup.findViewById(R.id.relative_item_search_new_hot_base);
        LinearLayout textBg1 = (LinearLayout) viewGroup.findViewById(R.id.linear_item_search_new_hot_text_bac1);
        LinearLayout textBg = (LinearLayout) viewGroup.findViewById(R.id.linear_item_search_new_hot_text_bac);
        TextView textView = (TextView) viewGroup.findViewById(R.id.tv_item_search_new_hot_name);
        LinearLayout tagLayout = (LinearLayout) viewGroup.findViewById(R.id.linear_item_search_new_hot_tag_bac);
        TextView tagText = (TextView) viewGroup.findViewById(R.id.tv_item_search_new_hot_tag_name);

        tagLayout.setVisibility(View.GONE);
        final String name = hotWord.getName();
        LogUtil.debug("GoodsSearchNewAcPresenter--setHotFlowView--tagName-->" + name);
        textView.setText(name);
        baseLayout.setPadding(0, 0, DensityUtil.dpToPx(10.0), 0);
        textBg1.setPadding(0, 0, DensityUtil.dpToPx(16.0), 0);
        if (hotWord.getColumn() == 4) {
            textView.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            textBg.setBackgroundResource(R.drawable.shape_search_new_flow_item_special_bg);
            tagLayout.setVisibility(View.VISIBLE);
            tagText.setText("尖货");
        } else if (hotWord.getColumn() == 5 || hotWord.getColumn() == 3) {
            textView.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            textBg.setBackgroundResource(R.drawable.shape_search_new_flow_item_special_bg);
            tagLayout.setVisibility(View.VISIBLE);
            tagText.setText("专题");
        } else if (hotWord.getColumn() == 1 || hotWord.getColumn() == 2) {
            textView.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            textBg.setBackgroundResource(R.drawable.shape_search_new_flow_item_special_bg);
            tagLayout.setVisibility(View.VISIBLE);
            tagText.setText("栏目");
        } else {
            textBg.setBackgroundResource(R.drawable.shape_search_new_flow_item_bg);
            baseLayout.setPadding(0, 0, 0, 0);
            textBg1.setPadding(0, 0, DensityUtil.dpToPx(12.0), 0);
            textView.setTextColor(context.getResources().getColor(R.color.color_title));
            tagLayout.setVisibility(View.GONE);

        }
        return viewGroup;
    }

    /**
     * 首页列表排序过滤商品
     */
    private List<SearchResultItem> getSortedItems(String order) {
        // Each case sorts a copy of goodsList, so the server order stays in place for average,
        // then applies the coupon filter and builds the full item list. An unknown order returns
        // an empty list.
        List<SearchResultItem> list = new ArrayList<>();
        switch (order) {
            case "average":
                list = getCouponFilteredItems(goodsList);
                break;
            case "sell":
                list = getCouponFilteredItems(sortBySales(goodsList));
                break;

            case "price":
                list = getCouponFilteredItems(sortByPrice(goodsList));
                break;

            case "price-down":
                list = getCouponFilteredItems(sortByPriceDesc(goodsList));
                break;
        }
        return list;
    }

    /**
     * 按销量排序
     */
    private List<SearchResultGoodsBean> sortBySales(List<SearchResultGoodsBean> goodsList) {
        // Descending sales with ties broken by descending id, because reverseOrder flips both
        // keys. Example: sales 50 with id 2, 50 with id 7 and 80 with id 1 sort to id 1, id 7, id
        // 2. The copy is also kept in sellSortedList.
        sellSortedList = new ArrayList<>(goodsList);
        Comparator<SearchResultGoodsBean> hotGoodsBeanComparator =
                Collections.reverseOrder(new Comparator<SearchResultGoodsBean>() {
                    @Override
                    public int compare(SearchResultGoodsBean lhs, SearchResultGoodsBean rhs) {
                        return lhs.getSell_num().compareTo(rhs.getSell_num()) == 0 ?
                                lhs.getId().compareTo(rhs.getId()) :
                                lhs.getSell_num().compareTo(rhs.getSell_num());
                    }
                });
        Collections.sort(sellSortedList, hotGoodsBeanComparator);

        return sellSortedList;
    }

    /**
     * 历史搜索词列表项搜索
     */
    private void searchHistoryWord(Goods_Search_History searchHistory) {
        // Reruns a history keyword as a 4080 search, which saves it to history again.
        Goods_Search_Hot_New hotHistory = new Goods_Search_Hot_New();
        hotHistory.setAct(1);
        hotHistory.setName(searchHistory.getKeyword());
        hotHistory.setDescribe(searchHistory.getKeyword());
        setCurrentSearch(hotHistory);
        onPageChanged(4080);
    }

    /**
     * 搜索框填充关联词
     */
    private void fillSearchBox(
            GoodsSearchWordRelativeBean relativeWordBean) {
        // Puts the suggestion in the box without searching: currentSearch is replaced and
        // setSearchState(true) fills the text, which also fetches suggestions for it.
        Goods_Search_Hot_New hotNew = new Goods_Search_Hot_New();
        hotNew.setName(relativeWordBean.getVal());
        hotNew.setAct(1);
        hotNew.setDescribe(relativeWordBean.getVal());
        currentSearch = hotNew;
        setSearchState(true, currentSearch);
    }

    /**
     * 切换搜索面板状态
     */
    private void toggleSearchPanels(boolean mode) {
        // 显示词选择面板
        if (mode) {
            // true shows the layout whose click switches list mode, but only in result mode; false
            // always restores the hint text and hides that layout.
            if (!searchBoxMode) {
                pageView.getHintText().setVisibility(View.GONE);
                pageView.getWordCompleteLayout().setVisibility(View.VISIBLE);
            }
        } else {
            pageView.getHintText().setVisibility(View.VISIBLE);
            pageView.getWordCompleteLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 按价格排序
     */
    private List<SearchResultGoodsBean> sortByPrice(List<SearchResultGoodsBean> goodsList) {
        // Ascending price with ties broken by ascending id; prices 9.9 with id 3, 9.9 with id 1
        // and 5 with id 8 sort to id 8, id 1, id 3.
        priceSortedList = new ArrayList<>(goodsList);
        Collections.sort(priceSortedList, new Comparator<SearchResultGoodsBean>() {
            @Override
            public int compare(SearchResultGoodsBean lhs, SearchResultGoodsBean rhs) {
                return lhs.getPrice().compareTo(rhs.getPrice()) == 0 ?
                        lhs.getId().compareTo(rhs.getId()) :
                        lhs.getPrice().compareTo(rhs.getPrice());
            }
        });
        return priceSortedList;
    }

    /**
     * 热搜词列表项搜索跳转
     */
    private void handleHotWordClick(Goods_Search_Hot_New hotWord) {
        // act 1 searches the word as 4085, which does not save history; act 2 passes title, type
        // and url to GlobalIntentDispatcher; any other act does nothing.
        if (hotWord.getAct() == 1) {
            setCurrentSearch(hotWord);
            onPageChanged(4085);
        } else if (hotWord.getAct() == 2) {
            IntentDataBean dataBean = new IntentDataBean();
            dataBean.setTitle(hotWord.getName());
            dataBean.setType(hotWord.getType());
            dataBean.setUrl(hotWord.getUrl());
            GlobalIntentDispatcher.dispatch(dataBean, activity);
        }
    }

    /**
     * 设置搜索框和工具条状态
     *
     * @param enable bar滚动可用标识
     */
    private void setScrollFlags(boolean enable) {
        // Enabling lets the first app bar child scroll off and return on any downward scroll;
        // disabling sets the flags to 0 so the bar stays pinned.
        View v = pageView.getAppBarLayout().getChildAt(0);
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) v.getLayoutParams();
        if (enable) {
            toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            v.setLayoutParams(toolbarLayoutParams);
        } else {
            toolbarLayoutParams.setScrollFlags(0);
        }
    }

    /**
     * 按价格降序排列商品列表
     */
    private List<SearchResultGoodsBean> sortByPriceDesc(List<SearchResultGoodsBean> goodsList) {
        // Reverse of sortByPrice including the id tie-break, so the earlier example gives id 3, id
        // 1, id 8.
        priceDescList = new ArrayList<>(goodsList);
        Comparator<SearchResultGoodsBean> hotGoodsBeanComparator =
                Collections.reverseOrder(new Comparator<SearchResultGoodsBean>() {
                    @Override
                    public int compare(SearchResultGoodsBean lhs, SearchResultGoodsBean rhs) {
                        return lhs.getPrice().compareTo(rhs.getPrice()) == 0 ?
                                lhs.getId().compareTo(rhs.getId()) :
                                lhs.getPrice().compareTo(rhs.getPrice());
                    }
                });
        Collections.sort(priceDescList, hotGoodsBeanComparator);

        return priceDescList;
    }

    /**
     * 设置列表加载状态
     */
    private void notifyAdapter(int viewType) {
        // Passes a state code to the adapter's page size; the scroll listener treats 0, 17 and 19
        // as no further loading, so 3 reopens paging and 19 stops it.
        if (resultAdapter != null) {
            resultAdapter.setPageSize(viewType);
        }
    }

    /**
     * 首页列表过滤优惠券商品
     */
    private List<SearchResultItem> getCouponFilteredItems(List<SearchResultGoodsBean> dataList) {
        // The input is copied so the filter never shrinks goodsList or the sorted lists. With
        // couponOnly, goods whose coupon value unboxes to 0.00 are removed; coupon values 0, 5 and
        // 0 leave one goods item.
        boolean haveCoupon = couponOnly;
        LogUtil.debug("GoodsSearchNewAcPresenter-getCouponFilterList--haveCoupon->" + haveCoupon);
        couponFilteredList = new ArrayList<>(dataList);
        LogUtil.debug("GoodsSearchNewAcPresenter-getCouponFilterList--goodsSearchResultCouponFilter->" + couponFilteredList.size());
        if (haveCoupon) {
            Iterator<SearchResultGoodsBean> resultIterator = couponFilteredList.iterator();
            while (resultIterator.hasNext()) {
                SearchResultGoodsBean resultGoodsBean = resultIterator.next();
                Double couponVal = resultGoodsBean.getCoupon_value();
                LogUtil.debug("GoodsSearchNewAcPresenter-getCouponFilterList--couponValue->" + couponVal);
                if (couponVal == 0.00) {
                    LogUtil.debug("GoodsSearchNewAcPresenter-getCouponFilterList--couponValue->" + couponVal);
                    resultIterator.remove();
                }
            }
        }
        LogUtil.debug("GoodsSearchNewAcPresenter-getCouponFilterList--goodsSearchResultCouponFilter->" + couponFilteredList.size());

        // Rebuilds all entries from the shared fields, then itemCount becomes the real item count
        // instead of the total-based figure.
        List<SearchResultItem> items = buildListItems(activityFilter, brandEntry,
                filterWords, couponFilteredList, tkBanner, recommendGoods);
        itemCount = items.size();
        return items;
    }

    /**
     * 请求商品结果列表，页码重置为1，list置空，cacId置空
     */
    private void requestGoodsList(final int keyCode) {
        // Marks the goods key pending before the call and resets paging: page 1, empty cacId and
        // an empty goodsList, so a failed or non-zero-status response leaves no goods.
        Message message = new Message();
        message.what = 1;
        message.obj = keyLoadGoods;
        handler.sendMessage(message);
        pageNumber = 1;

        cacId = "";
        goodsList = new ArrayList<>();
        String keyWord = currentSearch.getDescribe();
        LogUtil.debug("GoodsSearchNewAcPresenter-setResultData--pagingType->" + pagingType);

        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("list/search-new"));
        // The keyword sent is currentSearch's describe, not its name, so filter-word searches send
        // the combined describe.
        params.put("key_word", ParamAssemble.urlEncode(keyWord));
        params.put("page", ParamAssemble.urlEncode("" + pageNumber));
        params.put("sort", ParamAssemble.urlEncode(sortOrder));
        params.put("filter_activity", ParamAssemble.urlEncode("" + activityFilterMode));
        LogUtil.debug("GoodsSearchNewAcPresenter-setResultData--filter_activity->" + activityFilterMode);
        ApiClient.create2("http://mapi.shopguide.example/")
                .getSearchNewResult(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseSearchNewResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseSearchNewResult response) {
                // The total is read before the status check.
                resultTotal = response.getTotal();
                if (response.getStatus() == 0) {
                    ResponseSearchNewResult.SearchData searchData = response.getData();
                    if (searchData != null) {
                        // pagingType and the filter flags from this response decide server or
                        // local sorting for everything that follows.
                        pagingType = searchData.getType();
                        filterCoupon = searchData.getFilter_coupon();
                        filterActivityFlag = searchData.getFilter_activity();
                        filterActivityName = searchData.getFilter_activity_name();

                        // The activity entry exists only when the server flag is 1, and its check
                        // state mirrors the user's activityFilterMode; otherwise null drops it
                        // from the list.
                        activityFilter = new SearchInputState();
                        if (filterActivityFlag == 1) {
                            activityFilter.setKeyword(filterActivityName);
                            if (activityFilterMode == 1) {
                                activityFilter.setChecked(true);
                            } else if (activityFilterMode == 0) {
                                activityFilter.setChecked(false);
                            }
                        } else {
                            activityFilter = null;
                        }

                        brandEntry = searchData.getBrand_entrance();

                        goodsList = searchData.getList();
                        // Non-empty results show the banner shortcut and allow paging with 3.
                        // Empty results reset the count bar, hide the banner, start the
                        // recommendation request and set 19, which blocks load-more.
                        if (goodsList.size() > 0) {
                            showTkEntry();
                            notifyAdapter(3);
                        } else {
                            updateCountBar(0);
                            hideTkEntry();
                            loadSnapUpGoods();
                            resultAdapter.setPageSize(19);
                        }
                        // Fresh searches, 4085 and 4086 rebuild the order bar; 4082, 4087, 4081
                        // and 4083 keep the bar already shown.
                        if (keyCode != 4082 && keyCode != 4083
                                && keyCode != 4081 && keyCode != 4087) {
                            removeHeaderViews();
                            showFilterBar();
                        }
                        cacId = response.getCac_id();
                    } else {
                        activityFilter = null;
                        brandEntry = null;
                        updateCountBar(0);
                        hideTkEntry();
                        loadSnapUpGoods();
                        resultAdapter.setPageSize(19);
                    }

                }

                // This done message follows the start message that loadSnapUpGoods posted, so the
                // handler sees the recommendation key pending before the goods key clears and does
                // not refresh early.
                Message message = new Message();
                message.what = 0;
                message.obj = keyLoadGoods;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure the header bars are removed except for 4082 and 4083, the retry bar
                // appears and 19 stops paging; the done message still goes out, so refreshResults
                // runs with the emptied goodsList.
                if (keyCode != 4082 && keyCode != 4083) {
                    removeHeaderViews();
                }
                showRetryBar();
                stopRefresh();
                notifyAdapter(19);
                Message message = new Message();
                message.what = 0;
                message.obj = keyLoadGoods;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 保存搜索词，切换到结果状态
     */

    private void setCurrentSearch(Goods_Search_Hot_New hotHistory) {
        // Search entry points call this so the box and result header show the new word before
        // onPageChanged reads currentSearch.
        currentSearch = hotHistory;
        setSearchState(false, currentSearch);
    }

    /**
     * 设置首页刷新组件可用
     */
    private void setRefreshEnabled(boolean mode) {
        // Does nothing when the page has no refresh layout.
        if (pageView.getSwipeRefreshLayout() != null) {
            pageView.getSwipeRefreshLayout().setRefreshEnabled(mode);
        }
    }

    /**
     * 构造更多结果列表
     */
    private List<SearchResultItem> buildMoreItems(List<SearchResultGoodsBean> goodsBeen) {
        // Next-page goods are all plain 1004 entries. itemCount is recomputed from the header
        // counts of the last full build plus the new total, without the recommendation count.
        List<SearchResultItem> list = new ArrayList<>();
        if (goodsBeen != null && goodsBeen.size() > 0) {
            for (SearchResultGoodsBean goodsBean : goodsBeen) {
                SearchResultItem goodsItem = new SearchResultItem();
                goodsItem.setPosition(1004);
                goodsItem.setGoodsBean(goodsBean);
                list.add(goodsItem);
            }
        }

		/*商品总数*/
        itemCount = activityEntryCount + brandEntryCount + wordsEntryCount + resultTotal;
        return list;
    }

    /**
     * 设置搜索框提示词
     */
    private void updateSearchHint() {
        // Launches from the pro search dialog get a generic hint; other launches show the launch
        // word's name as the hint when it is non-empty, and doSearch uses that word when the box
        // is empty.
        if (fromType.equals("intent_search_from_search_pro_dialog")) {
            pageView.getSearchEditText().setHint("搜索");
        } else {
            if (intentSearchData != null) {
                String hint = intentSearchData.getName();
                if (hint != null && !hint.equals("")) {
                    pageView.getSearchEditText().setHint(hint);
                }
            }
        }
        pageView.getSearchEditText().requestFocus();
    }

    /**
     * 搜索
     */
    private void doSearch() {
        // Typed text comes first: a trimmed non-empty keyword becomes an act 1 search; with an
        // empty box the launch word is used instead.
        String keyword = "" + pageView.getSearchEditText().getText().toString();
        keyword = keyword.trim();

        if (keyword != null && !keyword.equals("")) {
            Goods_Search_Hot_New current = new Goods_Search_Hot_New();
            current.setAct(1);
            current.setName(keyword);
            current.setDescribe(keyword);
            setCurrentSearch(current);
            searchFor(current);
        } else {
            // If the launch word's describe is also empty, an empty keyword is passed on, and
            // searchFor turns that into typing mode instead of a request. Otherwise column 10
            // gives the plain tag style and the word follows its own act, so a link word opens its
            // target.
            String intentSearchStr = intentSearchData == null ? "" : intentSearchData.getDescribe().trim();
            LogUtil.debug("GoodsSearchNewAcPresenter---setOnDoSearchClick--intentSearchStr-->" + intentSearchStr);
            if (TextUtils.isEmpty(intentSearchStr)) {
                Goods_Search_Hot_New current = new Goods_Search_Hot_New();
                current.setAct(1);
                current.setName(keyword);
                current.setDescribe(keyword);
                setCurrentSearch(current);
                searchFor(current);
            } else {
                intentSearchData.setColumn(10);
                handleHotWordClick(intentSearchData);
            }
        }
    }

    /**
     * 初始化结果列表布局
     */
    private void setupRecyclerLayout() {
        // The grid always has two spans and the lookup sets the visual mode. In grid mode only
        // 1004 goods take one span, two per row, and every other entry spans both; list mode gives
        // every entry both spans, one column.
        pageView.getRecyclerView().setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(activity, 2);
        pageView.getRecyclerView().setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        if (gridMode) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (resultAdapter.getItemViewType(position)) {
                        case 1004:
                            return 1;
                        default:
                            return 2;
                    }
                }
            });
            itemDecoration = new SearchNewListSpaceItemDecoration(activity.getApplicationContext(),
                    2, 7);
        } else {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (resultAdapter.getItemViewType(position)) {
                        default:
                            return 2;
                    }
                }
            });
            itemDecoration = new SearchNewListSpaceItemDecoration(activity.getApplicationContext(),
                    1, 0);

        }
        // Removing before adding keeps this decoration instance attached only once.
        pageView.getRecyclerView().removeItemDecoration(itemDecoration);
        pageView.getRecyclerView().addItemDecoration(itemDecoration);
    }

    /**
     * 首页列表适配器声明
     */
    private void setupAdapter() {
        // Starts from the current listItems. refreshResults sets the same listeners when it must
        // create the adapter itself, so the two copies need to stay in step.
        resultAdapter = new RecSearchNewResultListAdapter(activity,
                listItems, gridMode);

        //商品列表项点击监听
        resultAdapter.setOnItemClickListener(new RecSearchNewResultListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SearchResultGoodsBean clickItem =
                        resultAdapter.getItem(position).getGoodsBean();
                if (clickItem != null) {
                    // A coupon value of exactly zero takes route 1 through the app opener; any
                    // coupon takes route 2 with full details.
                    if (clickItem.getCoupon_value() == 0.00) {
                        openGoodsDetail(1, clickItem);
                    } else {
                        openGoodsDetail(2, clickItem);
                    }
                }
            }
        });

        //切换活动筛选标识
        resultAdapter.setOnFilterActivityListener(new RecSearchNewResultListAdapter.FilterActivityListener() {
            @Override
            public void onFilterChanged(boolean filterFlag) {
                // Either check state stores the user's choice and reruns the search as 4087, which
                // keeps the order bar.
                if (filterFlag) {
                    activityFilterMode = 1;
                    onPageChanged(4087);
                } else {
                    activityFilterMode = 0;
                    onPageChanged(4087);
                }
            }
        });

        //品牌活动跳转
        resultAdapter.setOnBrandListener(new RecSearchNewResultListAdapter.BrandListener() {
            @Override
            public void onBrandClick(SearchResultBrandBean brand) {
                if (brand != null) {
                    openBrandPage(brand);
                }
            }
        });

        //关联词条搜索监听
        resultAdapter.setOnFilterWordsListener(new RecSearchNewResultListAdapter.FilterWordsListener() {
            @Override
            public void onWordClick(String word) {
                // The tapped word is appended straight to both name and describe, so shoes plus
                // men becomes shoesmen, searched as 4086.
                Goods_Search_Hot_New hotHistory = new Goods_Search_Hot_New();
                hotHistory.setName(currentSearch.getName() + word);
                hotHistory.setAct(1);
                hotHistory.setDescribe(currentSearch.getDescribe() + word);
                setCurrentSearch(hotHistory);
                onPageChanged(4086);
            }
        });

        pageView.getRecyclerView().setAdapter(resultAdapter);
    }

    /**
     * 切换结果列表显示模式
     */
    private void switchLayoutMode() {

        if (resultAdapter != null) {
            // Saves the first completely visible position, in a local that shadows the field, to
            // restore after the swap.
            int lastVisiblePosition = 0;
            if (pageView.getRecyclerView().getLayoutManager() != null) {
                lastVisiblePosition = ((GridLayoutManager) pageView.getRecyclerView().getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            }
            // The toggle holds the opposite of the current mode: the new mode is read from it and
            // then it is flipped, so each click alternates. onLoadStart sets it checked with
            // gridMode false, so the first click turns grid mode on.
            gridMode = pageView.getToggleButton().isChecked();
            LogUtil.debug("GoodsSearchNewAcPresenter-setLayoutSwitch--switchTg->" + gridMode);
            pageView.getToggleButton().setChecked(!gridMode);
            pageView.getRecyclerView().setHasFixedSize(true);

            // A new manager and decoration replace the old ones, and the adapter is attached again
            // so span sizes are worked out for the new mode.
            gridLayoutManager = new GridLayoutManager(activity, 2);
            gridLayoutManager.setSmoothScrollbarEnabled(true);

            if (itemDecoration != null) {
                pageView.getRecyclerView().removeItemDecoration(itemDecoration);
            }

            if (gridMode) {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (resultAdapter.getItemViewType(position)) {
                            case 1004:
                                return 1;
                            default:
                                return 2;
                        }
                    }
                });
                itemDecoration = new SearchNewListSpaceItemDecoration(activity.getApplicationContext(),
                        2, 7);
            } else {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (resultAdapter.getItemViewType(position)) {
                            default:
                                return 2;
                        }
                    }
                });
                itemDecoration = new SearchNewListSpaceItemDecoration(activity.getApplicationContext(),
                        1, 0);
            }
            pageView.getRecyclerView().removeItemDecoration(itemDecoration);
            pageView.getRecyclerView().addItemDecoration(itemDecoration);
            pageView.getRecyclerView().setLayoutManager(gridLayoutManager);
            pageView.getRecyclerView().setAdapter(resultAdapter);

            resultAdapter.setGridMode(gridMode);
            pageView.getRecyclerView().scrollToPosition(lastVisiblePosition);
        }
    }

    /**
     * 加载热搜词
     */
    private void loadHotWords() {
        // Shows the locally cached hot words first, without the assign filter, then asks the
        // server, whose answer replaces them through showHotWords.
        hotWords = historyStore.queryHotWords("id ASC");
        if (hotWords.size() > 0) {

            if (pageView.getHistoryLayout() != null) {
                pageView.getHistoryLayout().setVisibility(View.VISIBLE);
                pageView.getHistoryTagLayout().setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotWords) {
                    @Override
                    public View getView(FlowLayout parent, int position, Goods_Search_Hot_New hotWord) {
                        return buildHotWordView(hotWord);
                    }
                });

                pageView.getHistoryTagLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        handleHotWordClick(hotWords.get(position));
                        return true;
                    }
                });

                pageView.getHistoryTagLayout().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {

                    }
                });
            }
        } else {
            if (pageView.getHistoryLayout() != null) {
                pageView.getHistoryLayout().setVisibility(View.GONE);
            }
        }
        loadSearchWords();
    }

    /**
     * 请求热搜词接口
     */
    private void loadSearchWords() {
        // Errors are only logged, so the cached words stay on screen.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("home/new-search-words"));
        ApiClient.create2("http://mapi.shopguide.example/")
                .getSearchHot(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseSearchHot>() {
            @Override
            public void call(ResponseSearchHot response) {
                if (response != null && response.getData() != null) {
                    List<Goods_Search_Hot_New> list = response.getData();
                    showHotWords(list);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 加载历史搜索
     */
    private void loadHistory() {
        // Newest first from the store; only the first 8 are kept, and tag clicks index into that
        // sublist.
        historyWords = historyStore.querySearchHistory("search_time DESC");
        if (historyWords.size() > 0) {
            if (historyWords.size() > 8) {
                historyWords = historyWords.subList(0, 8);
            }
            if (pageView.getSearchHistoryLayout() != null) {
                pageView.getSearchHistoryLayout().setVisibility(View.VISIBLE);
                pageView.getFilterTagLayout().setAdapter(new TagAdapter<Goods_Search_History>(historyWords) {
                    @Override
                    public View getView(FlowLayout parent, int position, Goods_Search_History history) {
                        return buildHistoryView(history);
                    }
                });

                pageView.getFilterTagLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        searchHistoryWord(historyWords.get(position));
                        return true;
                    }
                });

                pageView.getFilterTagLayout().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                    }
                });
            }
        } else {
            if (pageView.getSearchHistoryLayout() != null) {
                pageView.getSearchHistoryLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载搜索词联想
     */
    private void loadRelativeWords() {
        // Runs on every text change. The empty layout holds the suggestion list here: it is hidden
        // while a request runs and shown, with the search bar hidden, only when suggestions come
        // back.
        pageView.getResultListView().smoothScrollToPosition(0);
        pageView.getEmptyLayout().setVisibility(View.GONE);
        keyword = "" + pageView.getSearchEditText().getText().toString();
        keyword = keyword.trim();
        // The keyword can't be null after the concatenation; only the literal text null is
        // skipped, so an empty box still sends a request.
        if (keyword != null && !keyword.equals("null")) {
            setSearchLoading(false);
            Map<String, Object> params = new HashMap<>();
            params.put("r", ParamAssemble.urlEncode("list/associate-words"));
            params.put("kw", ParamAssemble.urlEncode(keyword));

            ApiClient.create2("http://mapi.shopguide.example/")
                    .getSearchWordRelative(ParamAssemble.createRequestBody(params, activity))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<ResponseSearchWordRelative>() {
                @Override
                public void call(ResponseSearchWordRelative response) {
                    if (response != null) {
                        if (response.getData().size() > 0) {
                            pageView.getEmptyLayout().setVisibility(View.VISIBLE);
                            pageView.getSearchBarLayout().setVisibility(View.GONE);

                            pageView.getResultListView().setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView view, int scrollState) {

                                }

                                @Override
                                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                }
                            });
                            // Replaces the suggestion list and hands it with the keyword to the
                            // adapter; tapping a row searches it and its arrow fills the box.
                            relativeWords = response.getData();
                            LogUtil.debug("GoodsSearchNewAcPresenter--getSearchWordRelative--call-responseSearchWordRelative--->"
                                    + JsonUtils.toJson(response));
                            searchWordAdapter.updateWords(keyword, relativeWords);

                        } else {
                            // No suggestions, like a failure, hides the suggestion panel and
                            // restores the search bar.
                            if (pageView.getEmptyLayout() != null) {
                                pageView.getEmptyLayout().setVisibility(View.GONE);
                                pageView.getSearchBarLayout().setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    if (pageView.getEmptyLayout() != null) {
                        pageView.getEmptyLayout().setVisibility(View.GONE);
                        pageView.getSearchBarLayout().setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 获取筛选词
     */
    private void loadFilterWords() {
        // Runs alongside requestGoodsList under its own key. A non-zero status keeps the empty
        // words object set by onPageChanged, so no filter entry appears; the done message is sent
        // on success and failure alike.
        Message message = new Message();
        message.what = 1;
        message.obj = keyLoadWordsFilter;
        handler.sendMessage(message);
        String keyWord = currentSearch.getDescribe();
        LogUtil.debug("GoodsSearchNewAcPresenter--getFilterWords-keyWord->" + keyWord);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("list/filter-words"));
        params.put("kw", ParamAssemble.urlEncode(keyWord));

        ApiClient.create2("http://mapi.shopguide.example/")
                .getSearchFilterWords(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseSearchFilterWords>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseSearchFilterWords filterWordsBean) {
                if (filterWordsBean.getStatus() == 0) {
                    filterWords = filterWordsBean.getData();

                    LogUtil.debug("GoodsSearchNewAcPresenter--getFilterWords-wordsFilterBean--getWords.size->" +
                            filterWords.getWords().size());
                }

                Message message = new Message();
                message.what = 0;
                message.obj = keyLoadWordsFilter;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                Message message = new Message();
                message.what = 0;
                message.obj = keyLoadWordsFilter;
                handler.sendMessage(message);
                e.printStackTrace();
            }
        });
    }

    private void refreshResults() {
        // Called only from the handler once every tracked request is done. It hides the searching
        // tip, brings back the mode toggle in result mode and lets the app bar scroll off.
        hideSearchingStatus();
        toggleSearchPanels(true);
        setScrollFlags(true);

        if (resultAdapter != null) {
            // Server paging shows goods in server order and sets pageNumber to 2 so the first
            // load-more asks for page 2; local mode applies the current sort and coupon filter.
            if (pagingType == 1) {
                pageNumber = 2;
                listItems = buildListItems(activityFilter, brandEntry,
                        filterWords, goodsList, tkBanner, recommendGoods);
            } else {
                listItems = getSortedItems(sortOrder);
            }
            resultAdapter.setItems(listItems);
            pageView.getRecyclerView().scrollToPosition(0);
        } else {
            if (pagingType == 1) {
                pageNumber = 2;
                listItems = buildListItems(activityFilter, brandEntry,
                        filterWords, goodsList, tkBanner, recommendGoods);
            } else {
                listItems = getSortedItems(sortOrder);
            }
            // Used when no adapter exists yet; installs the same listeners as setupAdapter.
            resultAdapter = new RecSearchNewResultListAdapter(activity,
                    listItems, gridMode);

            //商品列表项点击监听
            resultAdapter.setOnItemClickListener(new RecSearchNewResultListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    SearchResultGoodsBean clickItem =
                            resultAdapter.getItem(position).getGoodsBean();
                    if (clickItem != null) {
                        if (clickItem.getCoupon_value() == 0.00) {
                            openGoodsDetail(1, clickItem);
                        } else {
                            openGoodsDetail(2, clickItem);
                        }
                    }
                }
            });

            //切换活动筛选标识
            resultAdapter.setOnFilterActivityListener(new RecSearchNewResultListAdapter.FilterActivityListener() {
                @Override
                public void onFilterChanged(boolean filterFlag) {
                    if (filterFlag) {
                        activityFilterMode = 1;
                        onPageChanged(4087);
                    } else {
                        activityFilterMode = 0;
                        onPageChanged(4087);
                    }
                }
            });

            //品牌活动跳转
            resultAdapter.setOnBrandListener(new RecSearchNewResultListAdapter.BrandListener() {
                @Override
                public void onBrandClick(SearchResultBrandBean brand) {
                    if (brand != null) {
                        openBrandPage(brand);
                    }
                }
            });

            //关联词条搜索监听
            resultAdapter.setOnFilterWordsListener(new RecSearchNewResultListAdapter.FilterWordsListener() {
                @Override
                public void onWordClick(String word) {
                    Goods_Search_Hot_New hotHistory = new Goods_Search_Hot_New();
                    hotHistory.setName(currentSearch.getName() + word);
                    hotHistory.setAct(1);
                    hotHistory.setDescribe(currentSearch.getDescribe() + word);
                    setCurrentSearch(hotHistory);
                    onPageChanged(4086);
                }
            });
            pageView.getRecyclerView().setAdapter(resultAdapter);
        }

        // Ends any pull-to-refresh spinner and installs the scroll listeners that drive paging and
        // the count bar.
        stopRefresh();
        setupScrollListeners();
    }

    private void showFilterBar() {
        // Adds a new order bar to the loading layout.
        addOrderBar(pageView.getLoadingLayout());
    }

    private void removeHeaderViews() {
        // Each bar is detached through its current parent; for a bar already detached the parent
        // is null and the exception is swallowed, so repeated calls are harmless.
        if (orderBarView != null) {
            ViewGroup orderParent = (ViewGroup) orderBarView.getParent();
            try {
                orderParent.removeView(orderBarView);
            } catch (Throwable e) {
            }
        }
        if (filterBarView != null) {
            ViewGroup filterParent = (ViewGroup) filterBarView.getParent();
            try {
                filterParent.removeView(filterBarView);
            } catch (Throwable e) {
            }
        }
    }

    private void setupAppBarListener() {
        // Pull-to-refresh is on only while the app bar is fully expanded at offset 0; any collapse
        // makes the offset negative and turns it off.
        pageView.getAppBarLayout().addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                verticalOffset = i;
                LogUtil.debug("GoodsSearchNewAcPresenter--verticalOffset->" + verticalOffset);
                if (verticalOffset >= 0) {
                    setRefreshEnabled(true);
                } else {
                    setRefreshEnabled(false);
                }
            }
        });
    }

    private void stopRefresh() {
        //重置刷新状态
        if (pageView.getSwipeRefreshLayout() != null) {
            pageView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    private void showSearchingStatus() {
        // The searching tip stays visible until refreshResults hides it.
        pageView.getTipText().setText("正在搜索...");
        pageView.getShopFilterLayout().setVisibility(View.VISIBLE);
    }

    private void hideSearchingStatus() {
        pageView.getShopFilterLayout().setVisibility(View.GONE);
    }

    private void showTkEntry() {
        // The banner shortcut appears only with tk config; its click reads tkBanner at click time,
        // so a config loaded later is used.
        if (pageView.getBrandLayout() != null) {
            if (hasTkConfig) {
                pageView.getBrandLayout().setVisibility(View.VISIBLE);
                pageView.getBrandLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tkBanner != null) {
                            GlobalIntentDispatcher.jumpFromBean(tkBanner.getJumpBean(), "", activity);
                        }
                    }
                });
            } else {
                pageView.getBrandLayout().setVisibility(View.GONE);
            }
        }
    }

    private void hideTkEntry() {
        if (pageView.getBrandLayout() != null) {
            pageView.getBrandLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 初始化搜索页面
     */
    @Override
    public void onLoadStart() {
        // The passed-in word may be null. Later uses such as setSearchState then assume it is
        // present.
        intentSearchData = (Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from");
        // fromType decides the hint and whether the launch word is searched right away.
        fromType = intent.getStringExtra("INTENT_FROM_TYPE");

        // currentSearch starts as the launch word and is replaced by each new search.
        currentSearch = intentSearchData;
        updateSearchHint();
        // The drawer stays closed and can't be swiped open on this page.
        pageView.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        /*AppBar 监听控件*/
        setupAppBarListener();

        /*输入搜索框*/
        pageView.getSearchEditText().addTextChangedListener(textWatcher);
        pageView.getSearchEditText().setOnEditorActionListener(editorActionListener);

        /*搜索结果词条清单*/
        pageView.getEmptyLayout().setVisibility(View.GONE);
        // The suggestion adapter takes the relativeWords list object at creation.
        searchWordAdapter = new SearchWordCompleteAdapter(context, relativeWords);
        pageView.getResultListView().setAdapter(searchWordAdapter);
        pageView.getHistoryLayout().setVisibility(View.GONE);
        pageView.getSearchHistoryLayout().setVisibility(View.GONE);

        /*清除历史*/
        pageView.getFilterLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes history with an empty argument and redraws the section, which hides when
                // nothing is left.
                historyStore.deleteSearchHistory("");
                loadHistory();
            }
        });

        /*更改列表显示模式*/
        pageView.getToggleButton().setChecked(!gridMode);
        // Layout and adapter are in place before the automatic search below, so refreshResults
        // reuses this adapter.
        setupRecyclerLayout();
        setupAdapter();

        // Only launches from the pro search dialog search the launch word at once; other launches
        // only show it as the hint.
        if (currentSearch != null) {
            if (fromType.equals("intent_search_from_search_pro_dialog")) {
                searchFor(currentSearch);
            }
        }

        // This layout's click switches between list and grid.
        pageView.getWordCompleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLayoutMode();
            }
        });

        /*单项监听，搜索关联词*/
        searchWordAdapter.setWordListener(new SearchWordCompleteAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(View view, int position) {
                LogUtil.debug("GoodsSearchNewAcPresenter--initStatus-searchWordCompleteAdapter-addOnItemClickListener-position-->" + position);
                pageView.getEmptyLayout().setVisibility(View.GONE);
                searchRelativeWord((GoodsSearchWordRelativeBean) searchWordAdapter.getItem(position));
            }
        });

        /*搜索框填充关联词*/
        searchWordAdapter.setArrowListener(new SearchWordCompleteAdapter.OnArrowClickListener() {
            @Override
            public void onArrowClick(View view, int position) {
                fillSearchBox((GoodsSearchWordRelativeBean) searchWordAdapter.getItem(position));
            }
        });

        pageView.getClearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear returns to typing mode with the current word in the box and hides the mode
                // toggle.
                setSearchState(true, currentSearch);
                toggleSearchPanels(false);
            }
        });

        pageView.getHintText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint text also works as a search button.
                doSearch();
            }
        });

        // Banner config is fetched last and asynchronously; hasTkConfig stays false until it
        // answers.
        loadTkConfig();
    }

    /**
     * 搜索结果更新
     */
    @Override
    public void onPageChanged(final int keyCode) {
        // keyCode names the trigger: 4080 a new search, also saved to history, 4085 a hot word,
        // 4086 a filter word, 4087 the activity toggle, 4082 a sort change; 4081 and 4083 keep the
        // header like 4082. Recommendations are cleared on every call.
        CouponStatistics.recordSearch(context, currentSearch.getDescribe());
        recommendGoods = new ArrayList<>();

        if (keyCode == 4080) {
            historyStore.saveSearchHistory(currentSearch.getDescribe());
        }

        /*切换结果顶部*/

        if (pageView.getResultHeaderLayout() != null) {
            // Shows the result header, hides the retry bar and puts the box in result mode.
            pageView.getResultHeaderLayout().setVisibility(View.VISIBLE);
            pageView.getCouponFilterLayout().setVisibility(View.GONE);
            setSearchState(false, currentSearch);
        }

        /*发送请求*/
        if (pagingType == 0 && keyCode != 4080 && keyCode != 4085) {
            if (keyCode == 4086) {
                pagingType = 0;
                showSearchingStatus();
                wordsEntryCount = 0;
                activityEntryCount = 0;
                activityFilter = new SearchInputState();
                brandEntry = new SearchResultBrandBean();
                filterWords = new ResponseSearchFilterWords.DataBean();
                requestGoodsList(keyCode);
                loadFilterWords();
            } else if (keyCode == 4087) {
                pagingType = 0;
                showSearchingStatus();
                wordsEntryCount = 0;
                activityEntryCount = 0;
                activityFilter = new SearchInputState();
                brandEntry = new SearchResultBrandBean();
                filterWords = new ResponseSearchFilterWords.DataBean();
                requestGoodsList(keyCode);
                loadFilterWords();
            } else {
                stopRefresh();
                notifyAdapter(3);
            }
        } else {
            // 4081 runs without the searching tip; every other code sets server paging until the
            // response says otherwise.
            if (keyCode != 4081) {
                pagingType = 1;
                showSearchingStatus();
            } else {
                hideSearchingStatus();
            }

            if (keyCode != 4082 && keyCode != 4083 && keyCode != 4081 && keyCode != 4087) {
                removeHeaderViews();
            }
            // Filter state is reset so old entries can't mix with the new response, then the goods
            // and filter-word requests run in parallel; refreshResults fires once both, and any
            // recommendation request, are done.
            activityEntryCount = 0;
            wordsEntryCount = 0;
            activityFilter = new SearchInputState();
            brandEntry = new SearchResultBrandBean();
            filterWords = new ResponseSearchFilterWords.DataBean();
            requestGoodsList(keyCode);
            loadFilterWords();
        }
    }

    /**
     * 调用搜索入口
     */
    public void searchFor(final Goods_Search_Hot_New hotWord) {
        // A non-empty name hides the keyboard and searches as 4080; an empty name switches to
        // typing mode with the box focused instead.
        final String describe = hotWord.getDescribe();
        String name = hotWord.getName();
        if (name != null && !name.equals("")) {
            KeyboardUtil.toggleSoftInput(pageView.getSearchEditText(), 0);
            onPageChanged(4080);
            setSearchLoading(false);
        } else {
            setSearchState(true, hotWord);
            pageView.getSearchEditText().requestFocus();
            setSearchLoading(true);
        }
    }

    /**
     * 设置搜索状态
     */
    public void setSearchState(boolean searchMode, Goods_Search_Hot_New hotWord) {
        // searchMode true means typing mode and false means result mode.
        setSearchLoading(false);
        String keyword = hotWord.getName();
        if ((searchMode)) {
            /*搜索框状态*/
            searchBoxMode = true;
            // Typing mode pins the bar, hides clear, focuses the box and fills it with the word,
            // cursor at the end, which also fires the text watcher, then shows the keyboard.
            setScrollFlags(false);

            pageView.getClearLayout().setVisibility(View.GONE);

            pageView.getSearchEditText().requestFocus();
            pageView.getSearchEditText().setFocusable(true);
            pageView.getSearchEditText().requestFocusFromTouch();
            if (keyword.length() > 0) {
                pageView.getSearchEditText().setText("" + keyword);
                String s = pageView.getSearchEditText().getText().toString();
                pageView.getSearchEditText().setSelection(s.length());
            } else {
                pageView.getSearchEditText().setText("");
            }

            KeyboardUtil.toggleSoftInput(pageView.getSearchEditText(), 1);
            pageView.getHintText().setVisibility(View.VISIBLE);
            pageView.getWordCompleteLayout().setVisibility(View.GONE);
            pageView.getCategoryLayout().setVisibility(View.VISIBLE);

			/*刷新词条和历史*/
            loadRelativeWords();
            // Suggestions and history are refreshed for the typing panel.
            loadHistory();

			/*重置首页参数，隐藏状态栏和返回顶部*/
            sortOrder = "average";
            // Sort, paging and filter state go back to defaults (average, coupon off, server
            // paging, no activity filter, no words) so the next search starts clean, and the
            // result header, retry bar, count bar and banner are hidden.
            couponOnly = false;
            pagingType = 1;
            filterCoupon = 0;

            activityFilter = new SearchInputState();
            brandEntry = new SearchResultBrandBean();

            activityFilterMode = 0;
            filterActivityFlag = 0;
            filterActivityName = "";

            filterWords = new ResponseSearchFilterWords.DataBean();

            activityEntryCount = 0;
            brandEntryCount = 0;
            wordsEntryCount = 0;
            recommendEntryCount = 0;

            pageView.getResultHeaderLayout().setVisibility(View.GONE);
            pageView.getCouponFilterLayout().setVisibility(View.GONE);
            updateCountBar(0);
            hideTkEntry();
        } else {
            // Result mode changes the box only for a non-empty word: it shows the word, the clear
            // button and the header text, hides the category area while keeping its space, and
            // closes the keyboard.
            updateCountBar(0);
            hideTkEntry();
            /*词条状态*/
            searchBoxMode = false;

            if (keyword != null && !keyword.equals("")) {
                setScrollFlags(false);
                pageView.getSearchEditText().clearFocus();
                pageView.getSearchEditText().setText(keyword);
                pageView.getClearLayout().setVisibility(View.VISIBLE);
                pageView.getResultCountText().setText(keyword);

                pageView.getCategoryLayout().setVisibility(View.INVISIBLE);

                KeyboardUtil.toggleSoftInput(pageView.getSearchEditText(), 0);
            }
        }
    }

    @Override
    public void onLoadEnd() {
        // Fills the typing panel: cached then server hot words, then history.
        loadHotWords();
        loadHistory();
    }

    public void updateBackTop(int backTopOffset) {
        // Passes a scroll state, not an offset, as toggleEmptyViews' total.
        toggleEmptyViews(backTopOffset, itemCount,
                pageView.getResultBarLayout(), pageView.getFooterLayout());
    }

    public void loadSnapUpGoods() {
        // Skipped with tk config, because an empty result then shows the banner entry instead.
        if (hasTkConfig) {
            return;
        }
        Message message = new Message();
        message.what = 1;
        message.obj = keyLoadGoodsEmpty;
        handler.sendMessage(message);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("home/snap-up-list"));
        // Uses pageNumber, which requestGoodsList has just reset to 1, and asks for up to 100
        // goods.
        params.put("page", ParamAssemble.urlEncode("" + pageNumber));
        params.put("size", ParamAssemble.urlEncode("" + 100));

        ApiClient.create2("http://mapi.shopguide.example/")
                .getGoods(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseGoods>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseGoods responseGoods) {
                // The done message is posted before recommendGoods is set, but the handler runs it
                // after this callback returns on the main thread, so refreshResults sees the new
                // list.
                Message message = new Message();
                message.what = 0;
                message.obj = keyLoadGoodsEmpty;
                handler.sendMessage(message);
                if (responseGoods.getStatus() == 0) {
                    List<NormGoodsBean> list = responseGoods.getData();

                    if (list != null) {
                        // Only lists longer than 8 are used: they are shuffled in place and the
                        // first 8 kept; 8 or fewer leave recommendGoods empty, so no
                        // recommendation entry appears.
                        if (list.size() > 8) {
                            Collections.shuffle(list);
                            recommendGoods = list.subList(0, 8);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Message message = new Message();
                message.what = 0;
                message.obj = keyLoadGoodsEmpty;
                handler.sendMessage(message);
                e.printStackTrace();
            }
        });
    }

    public void updateCountBar(int backTopOffset) {
        // Fed the last visible position while scrolling, or 0 to hide the bar; with threshold 10
        // the bar shows once the last visible position passes 10.
        updateBackTopBar(backTopOffset, itemCount + "", 10,
                pageView.getNoResultLayout(), pageView.getSortPriceText(),
                pageView.getSortSalesText(), pageView.getFooterLayout(),
                pageView.getRecyclerView());
    }

    /**
     * 设置RecycleView滚动监听
     */
    public void setupScrollListeners() {
        // The app bar listener added here does nothing.
        pageView.getAppBarLayout().addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

            }
        });

        pageView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll state goes to updateBackTop, which swaps the footer and the result
                // bar.
                updateBackTop(newState);
                // At idle, a single item means there is nothing to page, so 17 is set. Otherwise,
                // with the last item visible and a page size other than 0, 17 or 19, it is set to
                // 1 and then 0, and 0 blocks repeat triggers until loadMoreResults sets a new
                // code.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                    if (gridLayoutManager.getItemCount() == 1) {
                        resultAdapter.setPageSize(17);
                    } else if ((gridLayoutManager.getItemCount() == lastVisiblePosition + 1)
                            && (resultAdapter.getPageSize() != 0)
                            && resultAdapter.getPageSize() != 19
                            && resultAdapter.getPageSize() != 17) {
                        // 滚动到底部时加载下一页
                        resultAdapter.setPageSize(1);
                        resultAdapter.setPageSize(0);
                        loadMoreResults();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.debug("GoodsSearchNewAcPresenter-scrollRecycleView-onScrolled---dy->" + dy);
                // Every scroll updates the count bar with the last visible position.
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                updateCountBar(lastVisiblePosition);
            }
        });
    }

    /**
     * 加载更多结果
     */
    public void loadMoreResults() {
        // Only server paging fetches more; local mode already holds the full set, so it sets 17 to
        // stop further tries. The request matches requestGoodsList plus a type parameter.
        if (pagingType == 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("r", ParamAssemble.urlEncode("list/search-new"));

            params.put("key_word", ParamAssemble.urlEncode(currentSearch.getDescribe()));
            params.put("page", ParamAssemble.urlEncode("" + pageNumber));
            params.put("sort", ParamAssemble.urlEncode(sortOrder));

            params.put("type", ParamAssemble.urlEncode("" + pagingType));

            params.put("filter_activity", ParamAssemble.urlEncode("" + activityFilterMode));

            ApiClient.create2("http://mapi.shopguide.example/")
                    .getSearchNewResult(ParamAssemble.createRequestBody(params, activity))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseSearchNewResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ResponseSearchNewResult response) {
                    // A non-empty page updates the total, reopens paging, appends plain goods
                    // entries and advances pageNumber.
                    if (response.getData().getList().size() > 0) {
                        resultTotal = response.getTotal();
                        resultAdapter.setPageSize(3);
                        moreGoodsList = response.getData().getList();

                        List<SearchResultItem> list = buildMoreItems(moreGoodsList);

                        resultAdapter.appendItems(list);
                        pageNumber++;
                        cacId = response.getCac_id();
                    } else {
                        // An empty page sets 11 while the last visible position is below
                        // itemCount, which leaves paging open, and 17 once it is at or past it,
                        // which stops it.
                        if (lastVisiblePosition < itemCount) {
                            resultAdapter.setPageSize(11);
                        } else {
                            resultAdapter.setPageSize(17);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Failure sets 4, which the scroll listener does not block, so reaching the
                    // end again retries.
                    resultAdapter.setPageSize(4);
                    LogUtil.debug("GoodsSearchNewAcPresenter-loadRecyResultMore-call--HTTP_ERROR-->异常");
                    e.printStackTrace();
                }
            });
        } else {
            resultAdapter.setPageSize(17);
        }
    }

    /**
     * 显示重试视图，点击重新搜索
     */
    public void showRetryBar() {
        // The coupon filter layout serves as the retry bar; retry reruns the current search as
        // 4080, which saves it to history again.
        if (pageView.getCouponFilterLayout() != null) {
            pageView.getCouponFilterLayout().setVisibility(View.VISIBLE);
            pageView.getRetryView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPageChanged(4080);
                }
            });
        }
    }

    private void loadTkConfig() {
        // Looks for tools whose name contains a fixed marker text; each match rebuilds tkBanner
        // from its picture, resource id, name, text and jump data, so the last match wins. Nothing
        // is reset on failure or a non-zero status, and hasTkConfig stays false if no tool
        // matches.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("center/activities"));

        ApiClient.create2("http://mapi.shopguide.example/")
                .getPersonalTkConfig(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponsePersonalTkConfigActivity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponsePersonalTkConfigActivity responsePersonalTkConfigActivity) {
                if (responsePersonalTkConfigActivity.getStatus() == 0) {
                    tkConfigs = responsePersonalTkConfigActivity.getData().getTools();
                    if (tkConfigs != null && tkConfigs.size() > 0) {
                        for (PersonalTkConfigBean tkConfigBean : tkConfigs) {
                            String item = tkConfigBean.getName();
                            if (!TextUtils.isEmpty(item)) {
                                if (item.contains("帮你淘")) {
                                    tkBanner = new SearchJumpInfo();
                                    tkBanner.setUrl(tkConfigBean.getPic());
                                    tkBanner.setJumpType(tkConfigBean.getImgResourceId());
                                    tkBanner.setJumpValue(tkConfigBean.getName());
                                    tkBanner.setJumpTitle(tkConfigBean.getText());
                                    tkBanner.setJumpBean(tkConfigBean.getJump());
                                    hasTkConfig = true;
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }
}
