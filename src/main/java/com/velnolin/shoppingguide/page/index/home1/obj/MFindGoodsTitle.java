/*
 * Holds a title and its background color, both as strings with plain accessors; the color text is
 * stored without parsing.
 */
package com.velnolin.shoppingguide.page.index.home1.obj;

//底部标题
public class MFindGoodsTitle {
    String title;  //标题
    String bottomColor; //标题底色

    public String getTitle(){
      return title;
    }

    public void setTitle(String title){
      this.title = title;
    }

    public String getBottomColor(){
      return bottomColor;
    }

    public void setBottomColor(String bottomColor){
      this.bottomColor = bottomColor;
    }

}
