/*
 * One option in the points detail type filter: a numeric type value, a short label, a list label
 * and a check state, held as a serializable value.
 */
package com.velnolin.shoppingguide.page.point.bean;

import java.io.Serializable;

/**
 * Describe:积分明细界面，类型筛选器
 */
public class PointDetailTypeBean implements Serializable {

    private static final long serialVersionUID = 8917031884083456696L;
    int typeValue;  //1   2  3  4
    String typeShowName; //全部   /  签到   /   视频   /  购物
    String typeListName;  //全部   /  签到提醒   /   视频提醒   /  购物提醒
    /**
     * An int, not a boolean; left unset it reads 0, a value the field comment gives no meaning to,
     * so code should not assume every instance holds 1 or 2.
     */
    int isCheck;  //1  选中 ， 2：  非选中


    public int getIsCheck() {
        return isCheck;
    }

    public String getTypeListName() {
        return typeListName;
    }

    public String getTypeShowName() {
        return typeShowName;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setTypeListName(String typeListName) {
        this.typeListName = typeListName;
    }

    public void setTypeShowName(String typeShowName) {
        this.typeShowName = typeShowName;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }
}
