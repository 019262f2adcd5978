/*
 * Models a cabinet column with three fixed slots: a coupon section and two right-hand entries. The
 * coupon section adds a countdown end time, a reminder text and grouped goods. The two right-hand
 * entries share the same image, title and JumpBean shape but are separate types. Each slot is its
 * own nullable field with plain accessors and no validation.
 */
package com.velnolin.shoppingguide.page.index.home1.obj;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

//橱柜栏目内容
public class MCabinetColumnData {
    /**
     * Null until set; each of the three slots can be missing independently of the others.
     */
    private CabinetDdq cabinetDdq;  //当当券
    private CabinetRight1 cabinetRight1; //右边第一个
    private CabinetRight2 cabinetRight2; //右边第二个

    public CabinetDdq getCabinetDdq(){
      return cabinetDdq;
    }

    public void setCabinetDdq(CabinetDdq cabinetDdq){
      this.cabinetDdq = cabinetDdq;
    }

    public CabinetRight1 getCabinetRight1(){
      return cabinetRight1;
    }

    public void setCabinetRight1(CabinetRight1 cabinetRight1){
      this.cabinetRight1 = cabinetRight1;
    }

    public CabinetRight2 getCabinetRight2(){
      return cabinetRight2;
    }

    public void setCabinetRight2(CabinetRight2 cabinetRight2){
      this.cabinetRight2 = cabinetRight2;
    }

    public static class CabinetDdq {
      /*
      当当券
       */
      long countEndTime; //倒计时结束时间
      String countRemind; //倒计时提醒文字
      String cabTitle;  //标题
      JumpBean jumpBean;  //跳转内容
      /**
       * A list of lists, so goods come grouped: the outer index picks a group and the inner index
       * an item within it. Nothing here limits group sizes, and either level may be null or empty.
       */
      List<List<CabinetDdqGoods>> ddqGoodsBanner; //当当券商品

      /**
       * A long with no unit or clock fixed in this class; it reads 0 if never set.
       */
      public long getCountEndTime(){
        return countEndTime;
      }

      public void setCountEndTime(long countEndTime){
        this.countEndTime = countEndTime;
      }

      public String getCountRemind(){
        return countRemind;
      }

      public void setCountRemind(String countRemind){
        this.countRemind = countRemind;
      }

      public String getCabTitle(){
        return cabTitle;
      }

      public void setCabTitle(String cabTitle){
        this.cabTitle = cabTitle;
      }

      public JumpBean getJumpBean(){
        return jumpBean;
      }

      public void setJumpBean(JumpBean jumpBean){
        this.jumpBean = jumpBean;
      }

      public List<List<CabinetDdqGoods>> getDdqGoodsBanner(){
        return ddqGoodsBanner;
      }

      public void setDdqGoodsBanner(List<List<CabinetDdqGoods>> ddqGoodsBanner){
        this.ddqGoodsBanner = ddqGoodsBanner;
      }

      public static class CabinetDdqGoods {
        /**
         * Plain int with no range check, so any value may be stored; unset it reads as 0.
         */
        int top;  //top 排序 1 2 3
        /**
         * Prices are kept as strings, so this class does no arithmetic or formatting on them.
         */
        String originalPrice; //原价
        String price; //券后价
        String goodsImgUrl; //商品图片

        public int getTop(){
          return top;
        }

        public void setTop(int top){
          this.top = top;
        }

        public String getOriginalPrice(){
          return originalPrice;
        }

        public void setOriginalPrice(String originalPrice){
          this.originalPrice = originalPrice;
        }

        public String getPrice(){
          return price;
        }

        public void setPrice(String price){
          this.price = price;
        }

        public String getGoodsImgUrl(){
          return goodsImgUrl;
        }

        public void setGoodsImgUrl(String goodsImgUrl){
          this.goodsImgUrl = goodsImgUrl;
        }
      }

    }

    /**
     * Has the same three fields as CabinetRight2 but is a distinct type, so the two slots cannot
     * be swapped without changing the declared field types.
     */
    public static class CabinetRight1 {
      /*
      右边第一个 
       */
      String cabImage;  //图片地址
      String cabTitle;  //标题
      JumpBean jumpBean;  //跳转内容

      public String getCabImage(){
        return cabImage;
      }

      public void setCabImage(String cabImage){
        this.cabImage = cabImage;
      }

      public String getCabTitle(){
        return cabTitle;
      }

      public void setCabTitle(String cabTitle){
        this.cabTitle = cabTitle;
      }

      public JumpBean getJumpBean(){
        return jumpBean;
      }

      public void setJumpBean(JumpBean jumpBean){
        this.jumpBean = jumpBean;
      }

    }

    public static class CabinetRight2 {
      /*
      右边第2个
       */

      String cabImage;  //图片地址
      String cabTitle;  //标题
      JumpBean jumpBean;  //跳转内容

      public String getCabImage(){
        return cabImage;
      }

      public void setCabImage(String cabImage){
        this.cabImage = cabImage;
      }

      public String getCabTitle(){
        return cabTitle;
      }

      public void setCabTitle(String cabTitle){
        this.cabTitle = cabTitle;
      }

      public JumpBean getJumpBean(){
        return jumpBean;
      }

      public void setJumpBean(JumpBean jumpBean){
        this.jumpBean = jumpBean;
      }

    }

}
