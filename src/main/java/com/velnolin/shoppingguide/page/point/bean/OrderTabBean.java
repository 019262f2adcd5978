/*
 * One tab on the order search screen: a name, a type code and a points-order flag, kept as a
 * serializable value object.
 */
package com.velnolin.shoppingguide.page.point.bean;

import java.io.Serializable;

/**
 * Describe:订单搜索界面，顶部tab
 */
public class OrderTabBean implements Serializable {

    private static final long serialVersionUID = 6247812461520085383L;
    String tabName;  //tab名
    int tabType; //tab类型：  0 全部，订单状态 1： 付款，  2 ：已结算， 3：失效


    /**
     * Package-private like the other two fields, so same-package code can change it without the
     * setter; the accessor pair exposes it as the JavaBeans property pointOrder.
     */
    boolean isPointOrder;  //是否是积分订单


    public String getTabName() {
        return tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public boolean isPointOrder() {
        return isPointOrder;
    }

    public void setPointOrder(boolean pointOrder) {
        isPointOrder = pointOrder;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
