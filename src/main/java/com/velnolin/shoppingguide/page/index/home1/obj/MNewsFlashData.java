/*
 * Holds a news ticker: a flip interval and a list of entries, each with a title, a tag text and a
 * JumpBean. Both outer fields are plain values set through setters with no checks.
 */
package com.velnolin.shoppingguide.page.index.home1.obj;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

public class MNewsFlashData {
    /*
    资讯快报
     */
    int flipperTime; //翻页时间
    List<NewsFlashItem> newsFlashItemList; //资讯快报内容


    /**
     * The interval is a bare int with no unit stated in this class; unset it reads 0.
     */
    public int getFlipperTime(){
      return flipperTime;
    }

    public void setFlipperTime(int flipperTime){
      this.flipperTime = flipperTime;
    }

    public List<NewsFlashItem> getNewsFlashItemList(){
      return newsFlashItemList;
    }

    public void setNewsFlashItemList(List<NewsFlashItem> newsFlashItemList){
      this.newsFlashItemList = newsFlashItemList;
    }

    public static class NewsFlashItem {
        /*
        资讯内容
         */
        String itemTitle; //标题
        /**
         * The tag text is kept apart from the title, so either can be null while the other is set.
         */
        String itemTitleTag; //标签
        JumpBean jumpBean;

        public String getItemTitle(){
          return itemTitle;
        }

        public void setItemTitle(String itemTitle){
          this.itemTitle = itemTitle;
        }

        public String getItemTitleTag(){
          return itemTitleTag;
        }

        public void setItemTitleTag(String itemTitleTag){
          this.itemTitleTag = itemTitleTag;
        }

        public JumpBean getJumpBean(){
          return jumpBean;
        }

        public void setJumpBean(JumpBean jumpBean){
          this.jumpBean = jumpBean;
        }
    }

}
