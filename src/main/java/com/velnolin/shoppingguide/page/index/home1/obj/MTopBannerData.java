/*
 * Describes the top banner: a list of background colors, a list of banner items, a suggested image
 * width and height, and an activity flag with a color for it. It is Serializable, so it can pass
 * through Java serialization. That works only if every field value it reaches is serializable as
 * well.
 */
package com.velnolin.shoppingguide.page.index.home1.obj;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.io.Serializable;
import java.util.List;

public class MTopBannerData implements Serializable{

  /**
   * A fixed version number checked on deserialization; changing it makes previously serialized
   * data fail to load.
   */
  private static final long serialVersionUID = 8547336644639140054L;

  List<String> bannerColorList; //banner 列表颜色
  List<BannerItem> bannerItemList; //banner 内容
  private int width; //图片建议宽
  private int height;  //图片建议高
  /**
   * This color is an int, while the entries in bannerColorList and each BannerItem color are
   * strings, so the two forms are kept separately.
   */
  private int actColor;  //活动时图片建议底色
  private boolean haveAct;  //是否有活动

  /**
   * A boolean getter named with get rather than is; it returns false if never set.
   */
  public boolean getHaveAct(){
    return haveAct;
  }

  public void setHaveAct(boolean haveAct){
    this.haveAct = haveAct;
  }

  public int getActColor(){
    return actColor;
  }

  public void setActColor(int actColor){
    this.actColor = actColor;
  }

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

  public List<String> getBannerColorList(){
    return bannerColorList;
  }

  public void setBannerColorList(List<String> bannerColorList){
    this.bannerColorList = bannerColorList;
  }

  public List<BannerItem> getBannerItemList(){
    return bannerItemList;
  }

  public void setBannerItemList(List<BannerItem> bannerItemList){
    this.bannerItemList = bannerItemList;
  }

  /**
   * This nested class implements Serializable, so a non-empty bannerItemList can be serialized
   * along with the enclosing object.
   */
  public static class BannerItem implements Serializable {
    /*
  banner 商品对象
   */

    String bannerImgUrl; //图片地址
    String bannerColor; //banner 图片底色
    JumpBean jumpBean;

    public String getBannerImgUrl(){
      return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl){
      this.bannerImgUrl = bannerImgUrl;
    }

    public String getBannerColor(){
      return bannerColor;
    }

    public void setBannerColor(String bannerColor){
      this.bannerColor = bannerColor;
    }

    public JumpBean getJumpBean(){
      return jumpBean;
    }

    public void setJumpBean(JumpBean jumpBean){
      this.jumpBean = jumpBean;
    }
  }
}
