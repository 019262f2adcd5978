/*
 * Describes a shopping guide grid: how many items go in each row and the list of items, each with
 * an icon address, a title and a JumpBean. The row count and the list are independent, so the list
 * length need not be a multiple of it.
 */
package com.velnolin.shoppingguide.page.index.home1.obj;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

public class MGuidanceData {

    /*
    购物导览
     */

    int rowQuantity; //每行多少个
    List<GuidanceItem> guidanceItemList; //购物导览内容

    /**
     * Reads 0 when never set, since the field is a plain int.
     */
    public int getRowQuantity(){
      return rowQuantity;
    }

    public void setRowQuantity(int rowQuantity){
      this.rowQuantity = rowQuantity;
    }

    public List<GuidanceItem> getGuidanceItemList(){
      return guidanceItemList;
    }

    public void setGuidanceItemList(List<GuidanceItem> guidanceItemList){
      this.guidanceItemList = guidanceItemList;
    }

    public static class GuidanceItem {
        /*
        购物导览对象
         */
        String itemIconUrl; //icon
        String itemTitle; //标题
        JumpBean jumpBean;

        public String getItemIconUrl(){
          return itemIconUrl;
        }

        public void setItemIconUrl(String itemIconUrl){
          this.itemIconUrl = itemIconUrl;
        }

        public String getItemTitle(){
          return itemTitle;
        }

        public void setItemTitle(String itemTitle){
          this.itemTitle = itemTitle;
        }

        public JumpBean getJumpBean(){
          return jumpBean;
        }

        public void setJumpBean(JumpBean jumpBean){
          this.jumpBean = jumpBean;
        }
    }

}
