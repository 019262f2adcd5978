/*
 * Holds an HTML string and a suggested width and height, each stored and returned as is; both ints
 * read 0 until set.
 */
package com.velnolin.shoppingguide.page.index.home1.obj;

public class MWebData {
  private int width; //图片建议宽
  private int height;  //图片建议高

  public int getWidth(){
    return width;
  }

  public void setWidth(int width){
    this.width = width;
  }

  public int getHeight(){
    return height;
  }

  public void setHeight(int height){
    this.height = height;
  }

  String webHtml; //资讯内容html

  public String getWebHtml(){
    return webHtml;
  }

  public void setWebHtml(String webHtml){
    this.webHtml = webHtml;
  }
}
