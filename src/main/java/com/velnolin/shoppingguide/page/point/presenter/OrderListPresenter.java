package com.velnolin.shoppingguide.page.point.presenter;

/**
 * Description : “积分-我的订单”，订单列表的Presenter接口
 */
public interface OrderListPresenter {

    // 初始化
    void start();

    // 加载页面数据
    void loadPage(int loadType);

}
