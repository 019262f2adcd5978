/*
 * The top entry of the points store settings: a module type code and a points figure, both in
 * package-private fields.
 */
package com.velnolin.shoppingguide.page.point.bean;

/**
 * Describe: 积分商店设置： 顶部对象
 */
public class PointStoreTopBean {
    int moduleItemType; // "1"<!--显示积分-->, "6"<!--签到-->,
    /**
     * A String, shown as given with no number formatting here.
     */
    String pointNo; //我的积分

    public int getModuleItemType() {
        return moduleItemType;
    }

    public String getPointNo() {
        return pointNo;
    }

    public void setModuleItemType(int moduleItemType) {
        this.moduleItemType = moduleItemType;
    }

    public void setPointNo(String pointNo) {
        this.pointNo = pointNo;
    }
}
