/*
 * Builds the order-status tabs for the points "my orders" screen and links them to the view's
 * ViewPager. init() first makes the search layout open MyOrderSearchActivity, then loadTabs picks
 * the tab list from the login state. It builds a MagicIndicator navigator over that list, binds it
 * to the pager and gives the pager a MyOrderFgAdapter over the same list. The navigator adapter
 * reads the tabs field on each call, so it follows whatever list loadTabs last assigned.
 */
package com.velnolin.shoppingguide.page.point.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.MyOrderSearchActivity;
import com.velnolin.shoppingguide.page.point.OrderTabView;
import com.velnolin.shoppingguide.page.point.adapter.MyOrderFgAdapter;
import com.velnolin.shoppingguide.page.point.bean.OrderTabBean;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.log.DensityUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : “积分-我的订单”，订单状态Tab的Presenter接口实现
 */
public class OrderTabPresenterImpl implements OrderTabPresenter {
    //******************************************************************************************//
    private OrderTabView tabView;
    /**
     * Host activity from the tab view; used to start the search screen.
     */
    private Activity activity;
    /**
     * Application context for the login check, the navigator and color lookups.
     */
    private Context appContext;
    // 存放Tab信息的集合
    private List<OrderTabBean> tabs;
    // 处理Tab和内容页联动的Adapter
    private MyOrderFgAdapter tabAdapter;
    //******************************************************************************************//

    public OrderTabPresenterImpl(OrderTabView tabView) {
        this.tabView = tabView;
        this.activity = this.tabView.getActivity();
        // The view must already have its activity, since it is dereferenced here at once.
        this.appContext = this.activity.getApplicationContext();
    }

    //******************************************************************************************//
    // 开启搜索页面
    private void openSearch() {
        // Opens the search screen on top of the host activity.
        Intent intent = new Intent(activity, MyOrderSearchActivity.class);
        activity.startActivity(intent);
    }

    //******************************************************************************************//
    // 加载tab
    private void loadTabs() {
        // Logged in: four tabs with types 0, 2, 3 and 4, all marked as point orders, and the
        // indicator and search bar are shown.
        if (AccountUtils.isLogin(appContext)) {
            tabs = new ArrayList<>();
            OrderTabBean orderTabBeanAll = new OrderTabBean();
            orderTabBeanAll.setTabName("");
            orderTabBeanAll.setTabType(0);
            orderTabBeanAll.setPointOrder(true);
            tabs.add(orderTabBeanAll);
            OrderTabBean orderTabBeanWaitingGoods = new OrderTabBean();
            orderTabBeanWaitingGoods.setTabName("");
            orderTabBeanWaitingGoods.setTabType(2);
            orderTabBeanWaitingGoods.setPointOrder(true);
            tabs.add(orderTabBeanWaitingGoods);
            OrderTabBean orderTabBeanFinish = new OrderTabBean();
            orderTabBeanFinish.setTabName("");
            orderTabBeanFinish.setTabType(3);
            orderTabBeanFinish.setPointOrder(true);
            tabs.add(orderTabBeanFinish);
            OrderTabBean orderTabBeanInvalid = new OrderTabBean();
            orderTabBeanInvalid.setTabName("");
            orderTabBeanInvalid.setTabType(4);
            orderTabBeanInvalid.setPointOrder(true);
            tabs.add(orderTabBeanInvalid);

            tabView.getMagicIndicator().setVisibility(View.VISIBLE);
            tabView.getSearchLayout().setVisibility(View.VISIBLE);
        } else {
            // Logged out: one tab marked as not a point order with no type set, and both the
            // indicator and search bar hidden; the pager still gets an adapter over this single
            // tab.
            tabs = new ArrayList<>();
            OrderTabBean orderTabBeanAll = new OrderTabBean();
            orderTabBeanAll.setTabName("");
            orderTabBeanAll.setPointOrder(false);
            tabs.add(orderTabBeanAll);

            tabView.getMagicIndicator().setVisibility(View.GONE);
            tabView.getSearchLayout().setVisibility(View.GONE);
        }

        CommonNavigator pointOrderNavigator = new CommonNavigator(appContext);
        // Adjust mode fits all titles into the indicator's width rather than letting them scroll.
        pointOrderNavigator.setAdjustMode(true);
        pointOrderNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the field at call time, so the count matches the list loadTabs last built.
                return tabs.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as wide as the title text, 2dp high with 1dp rounded ends, in the
                // same color as a selected title.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(appContext.getResources().getColor(R.color.color_setting_logout));
                indicator.setLineHeight(DensityUtil.dp2px(2.0));
                indicator.setRoundRadius(DensityUtil.dp2px(1.0));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles shift between the normal and selected colors as the pager moves.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(appContext.getResources().getColor(R.color.color_9b9b));
                titleView.setSelectedColor(appContext.getResources().getColor(R.color.color_setting_logout));
                titleView.setText(tabs.get(index).getTabName());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title selects the page at the same index, which is why index
                        // is final.
                        tabView.getViewPager().setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        tabView.getMagicIndicator().setNavigator(pointOrderNavigator);
        // Binding passes the pager's page changes to the indicator, so swiping also moves the
        // highlight.
        ViewPagerHelper.bind(tabView.getMagicIndicator(), tabView.getViewPager());
        // The fragment adapter gets the same list the navigator reads, so tabs and pages line up
        // by index.
        tabAdapter = new MyOrderFgAdapter(tabView.getSupportFragmentManager(), tabs, "");
        tabView.getViewPager().setAdapter(tabAdapter);
    }

    @Override
    public void init() {
        // 处理开启搜索页面的事件
        tabView.getSearchLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        // Tabs load after the search listener is set; loadTabs changes only the search layout's
        // visibility.
        loadTabs();
    }

}
