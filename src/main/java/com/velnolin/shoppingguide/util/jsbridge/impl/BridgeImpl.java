package com.velnolin.shoppingguide.util.jsbridge.impl;

/**
 * 首页 H5 模块注册的桥（名称 "bridge"）；现存代码未见页面调用的原生方法，故不开放方法
 */
public class BridgeImpl {
}
