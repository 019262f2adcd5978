package com.velnolin.shoppingguide.page.point.bean;

/**
 * One day of the sign-in board: its label and the points it gives.
 */
public class SignTreeBean {

    private String dateFormat;
    /**
     * pointNo can be set but not read back; only pointNoStr has a getter.
     */
    private int pointNo;
    private String pointNoStr;

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setPointNo(int pointNo) {
        this.pointNo = pointNo;
    }

    public String getPointNoStr() {
        return pointNoStr;
    }

    public void setPointNoStr(String pointNoStr) {
        this.pointNoStr = pointNoStr;
    }
}
