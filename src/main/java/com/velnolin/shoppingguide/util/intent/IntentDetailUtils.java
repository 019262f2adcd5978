/*
 * Routes a goods-detail request by the bean's goodsType. Types 0 and 1 stamp an origin string on
 * the bean, and then they and any other unlisted type open GoodsDetailNewActivity with the bean
 * serialized into the extras. Type 2 instead asks the backend for a URL for the goods id, off the
 * main thread, and passes it to TaobaoOpener.openByUrl. It then fires a separate coupon-link
 * request. The callbacks keep a reference to the Activity and use it when the response arrives.
 */
package com.velnolin.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.velnolin.shoppingguide.page.search1.bean.ResponseNoCouponIntentData;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 【通用】打开详情页面工具类
 **/
public class IntentDetailUtils {

    /**
     * 打开详情页面
     *
     * @param activity
     *         context
     * @param bean
     *         参数bean
     */

    public static void openDetail(final Activity activity, IntentGoodsDetailBean bean) {
        int goodsType = bean.getGoodsType();
        LogUtil.debug("IntentDetailUtils---toDetail-goodsType--->" + goodsType);
        // Type 0 clears the origin and type 1 sets it to "mm" before the shared launch. The bean
        // is changed in place, so the caller sees the new origin afterwards.
        if (goodsType == 0) {
            bean.setOrigin("");
            startGoodsDetail(activity, bean);
        } else if (goodsType == 1) {
            bean.setOrigin("mm");
            startGoodsDetail(activity, bean);
            // 淘宝无券
        } else if (goodsType == 2) {
            // Type 2 never reaches the detail screen. Only the goods id is read, and the rest of
            // the bean is ignored.
            String tbGoodsId = bean.getTbGoodsId();
            openTaobaoDetail(activity, tbGoodsId);
        } else {
            // Any other value, including a negative one, launches the detail screen with the
            // origin left as the caller set it.
            startGoodsDetail(activity, bean);
        }
    }

    /**
     * 打开淘宝商详
     */
    private static void openTaobaoDetail(final Activity activity, final String tbGoodsId) {
        LogUtil.debug("IntentDetailUtils---goTbDetail--tbGoodsId->" + tbGoodsId);
        // Each parameter is URL-encoded before ParamAssemble builds the body. A null id is sent as
        // the text "null" because of the string concatenation.
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamAssemble.urlEncode(""));
        map.put("goodsid", ParamAssemble.urlEncode(tbGoodsId + ""));
        // subscribeOn runs the call on the IO scheduler, and observeOn delivers both callbacks on
        // the main thread, where starting activities and showing toasts must happen.
        ApiClient.create2("http://api.guide.example/")
                .getNoCouponIntent(ParamAssemble.createRequestBody(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new rx.functions.Action1<ResponseNoCouponIntentData>() {
                            @Override
                            public void call(ResponseNoCouponIntentData bean) {
                                // A null response or a non-zero status is dropped with no message.
                                // When the status is 0, getData() is dereferenced without a null
                                // check.
                                if (bean != null && bean.getStatus() == 0) {
                                    String url = bean.getData().getUrl();
                                    LogUtil.debug("IntentDetailUtils---goTbDetail-url--->" + url);

                                    // 30000 is forwarded unchanged as the type used by the WebView
                                    // fallback in openByUrl.
                                    TaobaoOpener.openByUrl(activity, url, 30000);

                                    // The coupon-link request uses goods type 1 and runs on its
                                    // own. The page is opened without waiting for its result.
                                    TaobaoOpener.requestCouponLink(1, tbGoodsId, activity);
                                }
                            }
                        },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Network or parsing failures show a toast and print the stack
                                // trace, and nothing is opened.
                                ToastUtil.show("");
                                throwable.printStackTrace();
                            }
                        }
                );
    }

    /**
     * 开始商品详情
     *
     * @param activity
     *         activity
     * @param bean
     *         参数bean
     */
    public static void startGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
        // The detail screen must read the bean back as a Serializable under the same "intentBean"
        // key.
        Intent intent = new Intent(activity, GoodsDetailNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", bean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
