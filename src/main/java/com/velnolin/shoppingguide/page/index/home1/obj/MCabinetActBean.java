/*
 * Holds cabinet activity entries as one top entry plus a list of further entries, all of the same
 * CabinetAct shape: an image address, a title and a JumpBean. The top entry and the list are
 * independent fields, so either may be null while the other is set.
 */
package com.velnolin.shoppingguide.page.index.home1.obj;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

public class MCabinetActBean {
  private CabinetAct cabinetActTop;
  private List<CabinetAct> cabinetActList;

  public CabinetAct getCabinetActTop(){
    return cabinetActTop;
  }

  public void setCabinetActTop(CabinetAct cabinetActTop){
    this.cabinetActTop = cabinetActTop;
  }

  public List<CabinetAct> getCabinetActList(){
    return cabinetActList;
  }

  public void setCabinetActList(List<CabinetAct> cabinetActList){
    this.cabinetActList = cabinetActList;
  }

  /**
   * Static nested, so instances can be built on their own without an enclosing MCabinetActBean.
   */
  public static class CabinetAct {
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
