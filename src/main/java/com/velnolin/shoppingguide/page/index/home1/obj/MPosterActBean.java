/*
 * Wraps a single poster activity entry with an image address, a title and a JumpBean. The outer
 * class holds one ActPoster reference, null until setActPoster is called. The nested type has the
 * same fields as MCabinetActBean.CabinetAct but is its own class.
 */
package com.velnolin.shoppingguide.page.index.home1.obj;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

public class MPosterActBean {

  private ActPoster actPoster;

  public ActPoster getActPoster(){
    return actPoster;
  }

  public void setActPoster(ActPoster actPoster){
    this.actPoster = actPoster;
  }

  public static class ActPoster {
    String cabImgUrl; //图片地址
    String cabTitle;  //标题
    JumpBean jumpBean;  //跳转内容

    public String getCabImgUrl(){
      return cabImgUrl;
    }

    public void setCabImgUrl(String cabImgUrl){
      this.cabImgUrl = cabImgUrl;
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
