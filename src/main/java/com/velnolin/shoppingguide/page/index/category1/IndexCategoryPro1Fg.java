/*
 * Drives a category screen: a search bar with a hot-search hint, a vertical tab strip of top-level
 * categories, and a vertical pager whose pages hold each category's title, banner and sub-category
 * grid. inflateLayout stores the strip, pager and activity in static fields and marks the fragment
 * prepared; lazyLoad then refreshes the hint and calls loadCategoryData if the pager has no
 * adapter yet. That method fetches categories on an IO thread, builds one tab and one page per
 * response entry in the same order, and passes them to the static showLevel1Tabs and
 * showLevel2Data on the main thread. onDestroyView clears the static fields.
 */
package com.velnolin.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.db.Goods_Search_Hot_New;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.category.util.StringUtils;
import com.velnolin.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.velnolin.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.velnolin.shoppingguide.page.index.category1.adapter.CategoryPagerAdapter;
import com.velnolin.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;
import com.velnolin.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.velnolin.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.velnolin.shoppingguide.page.index.category1.widget.vertical.VerticalPageTransformer;
import com.velnolin.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.velnolin.shoppingguide.page.index.category2.widget.verticaltablayout.TabItem;
import com.velnolin.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.velnolin.shoppingguide.page.index.home1.presenter.HomeNewPresenter;
import com.velnolin.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.velnolin.shoppingguide.util.intent.SearchIntentLauncher;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 - 分类
 */

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Filled in by the ViewBinder when the view is bound and set back to null on unbind, so any of
     * these may be null after onDestroyView.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Hint entry chosen by refreshSearchHint and passed to search when the bar is tapped; it is a
     * fresh empty object when no entry is marked.
     */
    Goods_Search_Hot_New hotSearch;

    /**
     * Static so the static showLevel1Tabs and showLevel2Data can reach the view; each
     * inflateLayout overwrites them and onDestroyView nulls them.
     */
    static VerticalTabLayout tabLayout;
    static XVerticalViewPager viewPager;
    static FragmentActivity activity;
    static CategoryPagerAdapter pagerAdapter;
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    // 当前界面可见时加载数据
    @Override
    protected void lazyLoad() {
        // isPrepared is set only after inflateLayout has stored the views, so calls arriving
        // before inflation do nothing.
        if (isVisible && isPrepared) {
            refreshSearchHint();
            try {
                // loadCategoryData attaches an adapter before its request, so a non-null adapter
                // means loading has started and becoming visible again does not refetch.
                if (viewPager.getAdapter() == null) {
                    loadCategoryData();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }

        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        StatisticsUtil.onPageEnd(getPageName(), "");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
        }
    }

    @Override
    protected void initViews() {
        // Uses whatever entry hotSearch holds at tap time, which refreshSearchHint may have
        // replaced since this listener was set.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchIntentLauncher.startSearch(activity, "intent_search_from_normal_start", hotSearch);
            }
        });
        setupTabListeners();
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The strip and pager are read directly from the root and must be stored before lazyLoad
        // below, which reads the pager's adapter.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);

        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (XVerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        // OVER_SCROLL_ALWAYS keeps edge feedback even when there is only one page.
        viewPager.setPageTransformer(false, new VerticalPageTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        activity = getActivity();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        swipeToLoadLayout.setRefreshing(false);
        // The swipe indicator stops at once; progress is shown instead by the loading panel that
        // loadCategoryData makes visible.
        loadCategoryData();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefreshDone() {
        super.onRefreshDone();
    }

    @Override
    public void onLoadMoreDone() {
        super.onLoadMoreDone();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields; clearing the statics stops the class from keeping the
        // destroyed view and activity alive.
        ButterKnife.unbind(this);
        tabLayout = null;
        viewPager = null;
        activity = null;
        pagerAdapter = null;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    private void refreshSearchHint() {
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeNewPresenter.searchHotList;
            // Reads the list held statically by HomeNewPresenter; an empty list leaves the default
            // entry in place.
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            // 默认值
            hotSearch = new Goods_Search_Hot_New();
            // Each entry with assign equal to 1 overwrites the previous choice, so the last marked
            // one wins: for entries A(0), B(1), C(1), C becomes the hint.
            for (Goods_Search_Hot_New hot : hotSearchList) {
                if (hot.getAssign() == 1) {
                    hotSearch = hot;
                }
            }
            String name = hotSearch.getName();
            // An empty or null name clears the text instead of leaving an older hint.
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("");
            }
        }
    }

    // Tab的一级菜单适配器
    public static void showLevel1Tabs(List<CategoryLevel1> data) {
        tabLayout.setTabHeight(DensityUtil.dp2px(45f));
        // Relies on the static activity, so this must run while a view of this fragment is alive.
        CategoryTabAdapter tabAdapter = new CategoryTabAdapter(activity, data);
        tabLayout.setTabAdapter(tabAdapter);
    }

    // 监听事件
    private void setupTabListeners() {
        // Tabs and pages stay in step both ways by index, which holds because loadCategoryData
        // builds tab i and page i from the same response entry.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabItem tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabItem tab, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new XVerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 请求数据
     */
    private void loadCategoryData() {
        // INVISIBLE keeps the content's layout space; hiding the error panel below returns a retry
        // from the error view to the loading state.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        //      加载数据前先加载占位Fragment
        List<CategoryLevel2Base> data = new ArrayList<>();
        // The empty placeholder adapter makes lazyLoad treat loading as started; the response
        // later fills this same adapter through showLevel2Data.
        pagerAdapter = new CategoryPagerAdapter(activity.getSupportFragmentManager(), data);
        viewPager.setAdapter(pagerAdapter);
        //设置margin
        viewPager.setPageMargin(DensityUtil.dip2px(80.0));
        //设置drawable
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
        linearErrorReload.setVisibility(View.GONE);

        /**
         网络请求
         */
        Map<String, Object> parameter = new HashMap<>();
        // The r parameter selects the endpoint and type the category kind, both URL-encoded;
        // results are observed on the main thread so the callbacks can touch views directly.
        parameter.put("r", ParamAssemble.urlEncode("home/agg-class"));
        parameter.put("type", ParamAssemble.urlEncode("0"));
        ApiClient.create2("http://mapi.shopguide.example/").getCategoryPro(ParamAssemble.createRequestBody(parameter, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                         @Override
                         public void call(ResponseCategoryPro responseCategory) {
                             LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategory.getStatus());
                             if (responseCategory != null) {
                                 List<ResponseCategoryPro.DataBean> dataBean = responseCategory.getData();
                                 // 一级数据
                                 List<CategoryLevel1> dataLevel1 = new ArrayList<>();
                                 // 设置主页数据源
                                 List<CategoryLevel2Base> data = new ArrayList<>();

                                 // Each entry yields rows in a fixed order: a title row (item_type
                                 // 4) if the name is non-empty, a banner row (item_type 2) if a
                                 // banner is present, then one grid cell (item_type 1) per
                                 // sub-class. A named entry with a banner and three sub-classes
                                 // gives five rows: 4, 2, 1, 1, 1.
                                 for (int i = 0; i < dataBean.size(); i++) {
                                     ResponseCategoryPro.DataBean dataBean1 = dataBean.get(i);

                                     CategoryLevel1 categoryLevel11 = new CategoryLevel1();
                                     categoryLevel11.setC_id(dataBean1.getCid());
                                     categoryLevel11.setTitle(dataBean1.getName());
                                     dataLevel1.add(categoryLevel11);

                                     String title = dataBean1.getName();
                                     CategoryLevel2Base level2Base = new CategoryLevel2Base();
                                     List<CategoryLevel2> levelBeans = new ArrayList<>();
                                     // 1、标题数据
                                     if (!StringUtils.isEmpty(title)) {
                                         level2Base.setC_id(dataBean1.getCid());
                                         level2Base.setC_name(title);
                                         CategoryLevel2 level2Bean = new CategoryLevel2();
                                         level2Bean.setParentPosition(i);
                                         level2Bean.setC_id(dataBean1.getCid());
                                         level2Bean.setItem_type(4);
                                         level2Bean.setTitle(dataBean1.getName());
                                         level2Bean.setJump_type(dataBean1.getJump_type());
                                         level2Bean.setJump_value(dataBean1.getJump_value());
                                         levelBeans.add(level2Bean);
                                     }
                                     // 2、图片数据
                                     String pic = dataBean1.getBanner();
                                     if (!StringUtils.isEmpty(pic)) {
                                         CategoryLevel2 level2Bean = new CategoryLevel2();
                                         level2Bean.setParentPosition(i);
                                         level2Bean.setC_id(dataBean1.getCid());
                                         level2Bean.setItem_type(2);
                                         level2Bean.setTitle(dataBean1.getName());
                                         level2Bean.setPic(pic);
                                         level2Bean.setJump_type(dataBean1.getJump_type());
                                         level2Bean.setJump_value(dataBean1.getJump_value());
                                         levelBeans.add(level2Bean);
                                     }
                                     // 3、九宫格数据
                                     List<CategoryLevel2> gridsData = new ArrayList<>();
                                     List<ResponseCategoryPro.DataBean.SubClassBean> subClass = dataBean1.getSub_class();
                                     // Grid cells take name, icon and jump target from the
                                     // sub-class itself, while the id stays the parent category's.
                                     for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subClass) {
                                         CategoryLevel2 level2Bean = new CategoryLevel2();
                                         level2Bean.setParentPosition(i);
                                         level2Bean.setC_id(dataBean1.getCid());
                                         level2Bean.setItem_type(1);
                                         level2Bean.setTitle(subClassBean.getName());
                                         level2Bean.setPic(subClassBean.getIcon());
                                         level2Bean.setJump_type(subClassBean.getJump_type());
                                         level2Bean.setJump_value(subClassBean.getJump_value());
                                         levelBeans.add(level2Bean);
                                     }
                                     level2Base.setCategoryLevel2(levelBeans);
                                     data.add(level2Base);
                                 }
                                 linearLoading.setVisibility(View.GONE);
                                 linearCategoryBase.setVisibility(View.VISIBLE);
                                 showLevel1Tabs(dataLevel1);
                                 showLevel2Data(data);
                             } else {
                                 // A null response shows the same error panel as a network
                                 // failure.
                                 showErrorView();
                             }
                         }
                     }
                        ,
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The placeholder adapter stays attached, and the error panel
                                // offers a retry button.
                                showErrorView();
                                LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->" + "异常");
                                LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                                throwable.printStackTrace();
                            }
                        }
                );
    }

    private void showErrorView() {
        // Skipped when the views are already unbound, as when a response arrives after
        // onDestroyView.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategoryData();
                }
            });
        }
    }

    /**
     * 刷新二级数据
     */
    public static void showLevel2Data(List<CategoryLevel2Base> data) {
        // pagerAdapter is null before the first load and after onDestroyView; the data is dropped
        // in those cases.
        if (pagerAdapter != null) {
            pagerAdapter.setData(data);
        }
    }

}
