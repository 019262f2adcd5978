package com.velnolin.shoppingguide.page.point.presenter;

/**
 * Description : “积分-我的订单”，订单状态Tab的Presenter接口
 */
public interface OrderTabPresenter {

    // 初始化
    void init();

}
