/*
 * Carries a jump target: a URL, an int jump type, a value, a title and a JumpBean, each stored
 * through its setter. Only the JumpBean has a getter here.
 */
package com.velnolin.shoppingguide.page.search1.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

public class SearchJumpInfo {
    private String url;
    private int jumpType;
    private String jumpValue;
    private String jumpTitle;
    private JumpBean jumpBean;

    public JumpBean getJumpBean() {
        return jumpBean;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpBean(JumpBean jumpBean) {
        this.jumpBean = jumpBean;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public void setJumpTitle(String jumpTitle) {
        this.jumpTitle = jumpTitle;
    }
}
