/*
 * Turns a map of request parameters into an encrypted form body. createRequestBody adds the common
 * fields, joins the map with toQueryString and derives a checksum from that string. It then
 * encrypts the string and joins the ciphertext, checksum and app id into a second query string,
 * sent as application/x-www-form-urlencoded.
 */
package com.velnolin.shoppingguide.network;

import android.content.Context;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.velnolin.shoppingguide.model.db.User_Info;
import com.velnolin.shoppingguide.util.checksum.ChecksumUtil;
import com.velnolin.shoppingguide.util.encrypt.EncryptKeys;
import com.velnolin.shoppingguide.util.encrypt.EncryptUtil;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.tuilib.stat.util.RequestIdUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 网络请求参数组装工具
 */
public class ParamAssemble {

    /**
     * 添加公共参数，加密后生成表单格式的请求体
     */
    public static RequestBody createRequestBody(Map<String, Object> params, Context context) {

        // 需要传递给服务器的字段集合
        Map<String, String> requestParams;
        // 当前网络请求的参数字符串
        String dataString;
        // 参数字符串的校验值
        String len;
        // 应用id
        String appid;
        // 数据加密
        String dataEncString;
        // A request id is generated for each body and travels inside the encrypted parameters.
        String requestId = RequestIdUtil.getRequestId(context);
        LogUtil.log("ParamAssemble_getRequestBody--requestId-->" + requestId);

        // 当前登录用户
        User_Info user_info = AccountUtils.getUserInfo();
        // With no logged-in user, the uid sent is an empty string.
        String u_id = user_info != null ? user_info.getU_id() : "";

        // These puts write into the caller's map, so it must be mutable, and any caller entry with
        // the same key is replaced. The added values are URL-encoded here; caller values go in as
        // given.
        params.put("requestId", urlEncode(requestId));
        // 添加应用id
        params.put("app_id", urlEncode(AccountUtils.getAppId()));
        // 添加App版本号
        params.put("app_version", urlEncode(AccountUtils.getAppVersion()));
        // 添加API版本号
        params.put("v", urlEncode("" + 27));
        // 添加当前用户id
        params.put("uid", urlEncode(u_id + ""));
        // 将请求参数集合拼接成字符串
        dataString = toQueryString(params);
        LogUtil.log("ParamAssemble_getRequestBody--dataString-->" + dataString);
        // 生成校验值
        len = "" + (ChecksumUtil.calculate(dataString) + 125) % 255;
        LogUtil.log("ParamAssemble_getRequestBody--len-->" + len);
        // 获取应用id
        appid = AccountUtils.getAppId();
        LogUtil.log("ParamAssemble_getRequestBody-appid--->" + appid);
        // 将参数字符串加密后，去掉制表符和换行符
        dataEncString = EncryptUtil.encrypt(dataString, EncryptKeys.getKey()).replaceAll("[\\t\\n\\r]", "");
        LogUtil.log("ParamAssemble_getRequestBody-dataEncString--->" + dataEncString);
        // 将加密数据、校验值和应用id拼接成字符串
        requestParams = new HashMap<>();
        requestParams.put("data", dataEncString);
        requestParams.put("length", len);
        requestParams.put("appid", appid);
        // The outer values are not URL-encoded, so the encrypted text enters the body exactly as
        // produced.
        String result = toQueryString(requestParams);

        // 生成当前网络请求的RequestBody
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), result);
    }

    /**
     * URL编码
     *
     * @param str 需要编码的字符串
     * @return 返回编码后的字符串
     */
    public static String urlEncode(String str) {
        String strTemp = "";
        try {
            // A null str makes URLEncoder.encode throw; every Throwable is caught, so the method
            // returns an empty string instead of failing.
            strTemp = URLEncoder.encode(str, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return strTemp;
    }

    /**
     * 将请求参数集合拼接成 key=value&amp;key=value 形式的字符串
     *
     * @param map 请求参数集合
     * @param <K> KEY
     * @param <V> VALUE
     */
    public static <K, V> String toQueryString(Map map) {
        Map.Entry entry;
        Iterator it = map.entrySet().iterator();
        StringBuilder string = new StringBuilder();
        // The map needs at least one entry: next() is called before hasNext(), so an empty map
        // throws NoSuchElementException. Null keys or values are appended as the text null.
        while (true) {
            entry = (Map.Entry) it.next();
            K key = (K) entry.getKey();
            V value = (V) entry.getValue();
            string.append(key).append('=').append(value);
            if (it.hasNext()) {
                string.append('&');
            } else {
                break;
            }
        }
        return string.toString();
    }

}
