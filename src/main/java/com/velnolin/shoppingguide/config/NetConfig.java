package com.velnolin.shoppingguide.config;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络配置
 */
public class NetConfig {
    /** 网络日志级别 */
    public static final HttpLoggingInterceptor.Level LOG_LEVEL = HttpLoggingInterceptor.Level.BASIC;
}
