/*
 * Carries brand promotion data: a brand count and a list of brand entries, each with an icon
 * address, a name and a JumpBean. The count and the list are stored separately, so nothing here
 * keeps brandNum equal to the list size.
 */
package com.velnolin.shoppingguide.page.index.home1.obj;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

public class MBrandSaleData {
    /*
    品牌优惠模块数据
    */
    int brandNum; //品牌数量
    /**
     * Stored and returned as the same reference, so a caller's later changes to the list are seen
     * through this object; null until set.
     */
    List<BrandItem> brandList; //品牌列表

    public int getBrandNum() {
        return brandNum;
    }

    public void setBrandNum(int brandNum) {
        this.brandNum = brandNum;
    }

    public List<BrandItem> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandItem> brandList) {
        this.brandList = brandList;
    }

    public static class BrandItem {
        /*
        品牌对象
         */
        String itemIconUrl;  //品牌 icon
        String itemTitle; //品牌名称
        JumpBean jumpBean;

        public String getItemIconUrl() {
            return itemIconUrl;
        }

        public void setItemIconUrl(String itemIconUrl) {
            this.itemIconUrl = itemIconUrl;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }

        public void setJumpBean(JumpBean jumpBean) {
            this.jumpBean = jumpBean;
        }
    }
}
