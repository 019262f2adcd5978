/*
 * Hands the user off to an external app or a WebView and gates that on login and authorization
 * state. ensureTaobaoReady checks account flags and, when something is missing, shows a TipDialog
 * whose buttons lead to the login screen or to loginTaobao. loginTaobao goes through the
 * AlibcLogin session, logging out first if a session exists, and then calls openTbAuthPage.
 * openTbAuthPage fetches an auth URL from the backend and opens it in WebViewTbAuthActivity.
 * openByUrl and openTaobaoMain launch the external app when the install check passes. Network
 * calls run on the IO scheduler and report back on the main thread.
 */
package com.velnolin.shoppingguide.util.intent;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointCouponLink;
import com.velnolin.shoppingguide.page.web.WebViewActivity;
import com.velnolin.shoppingguide.page.web.WebViewTbAuthActivity;
import com.velnolin.shoppingguide.ui.widget.dialog.TipDialog;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 【通用】打开淘宝工具类
 **/
public class TaobaoOpener {
    /**
     * Called when the user taps the negative button of the login prompt, so the caller can carry
     * on without logging in.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * 请求商品优惠券链接
     *
     * @param goodsType
     *         goods类型
     * @param numId
     *         商品id
     */

    public static void requestCouponLink(int goodsType, final String numId, Context context) {
        // The route, the goods type and the id are each URL-encoded. A null id is sent as the text
        // "null" because of the string concatenation.
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamAssemble.urlEncode("goods/coupon-link"));
        map.put("type", ParamAssemble.urlEncode(goodsType + ""));
        map.put("goodsId", ParamAssemble.urlEncode(numId + ""));
        ApiClient.create2("http://api.guide.example/")
                .getPointCouponLink(ParamAssemble.createRequestBody(map, context))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())    // 切换到主线程
                .subscribe(new rx.functions.Action1<ResponsePointCouponLink>() {
                    @Override
                    public void call(ResponsePointCouponLink response) {

                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged. The caller cannot learn of them, because this
                        // method returns before the request completes.
                        LogUtil.debug("OpenTaobaoUtil-couponLink-HTTP_ERROR-->" + "异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 打开淘宝
     */
    public static void openTaobaoMain(Activity activity) {
        // 先判断系统中是否安装了第三方应用
        boolean isTaobaoInstalled = AppInstallChecker.isInstalled("");
        // Only when the install check passes are running process names collected and searched. A
        // launch happens only if no matching process is found.
        if (isTaobaoInstalled) {
            List<String> processInfoList = new ArrayList<>();
            boolean isTaobaoRunning = false;
            // From API 21 the library's getRunningAppProcessInfo is called with the Activity.
            // Older versions call getRunningAppProcesses. Both branches reduce the results to
            // plain process names, so the search below is the same either way.
            if (Build.VERSION.SDK_INT >= 21) {
                List<ActivityManager.RunningAppProcessInfo> pis = com.jaredrummler.android.processes.AndroidProcesses.getRunningAppProcessInfo(activity);
                ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

                for (int i = 0; i < pis.size(); i++) {
                    processInfoList.add(pis.get(i).processName);
                }
            } else {
                List<com.jaredrummler.android.processes.models.AndroidAppProcess> pis = com.jaredrummler.android.processes.AndroidProcesses.getRunningAppProcesses();
                for (int i = 0; i < pis.size(); i++) {
                    processInfoList.add(pis.get(i).name);
                }
            }
            // The try covers both the name search and startActivity. A missing target activity or
            // any other failure is only logged.
            try {
                for (String processInfo : processInfoList) {
                    LogUtil.debug("OpenTaobaoUtil----openMain--processName-->" + processInfo);
                    // 如果找到了包名说明已经安装第三方应用并且应用在后台
                    if (processInfo.equals("")) {
                        isTaobaoRunning = true;
                        break;
                    }
                }
                LogUtil.debug("OpenTaobaoUtil--openMain--isTaobaoRunning-->" + isTaobaoRunning);
                // 如果淘宝APP当前不在后台运行，则打开淘宝
                if (!isTaobaoRunning) {
                    // The intent names an explicit component and also sets the gateway action and
                    // the default category. No flags are added, so the caller's Activity task
                    // hosts the start.
                    Intent intent = new Intent();
                    ComponentName compName = new ComponentName("", "com.taobao.linkmanager.AlibcTransparentActivity");
                    intent.setAction("com.taobao.open.intent.action.GETWAY");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setComponent(compName);
                    activity.startActivity(intent);
                }
            } catch (Throwable t) {
                LogUtil.debug("OpenTaobaoUtil--openMain--isTaobaoRunning-->" + t.toString());
            }

        } else {
            // When the install check fails, nothing is opened and only the result is logged.
            LogUtil.debug("OpenTaobaoUtil--openMain--isTaobaoRunning-->" + false);
        }
    }

    /**
     * 打开淘宝授权页面
     */
    public static void openTbAuthPage(final Context context) {
        Map<String, Object> userCenterMap = new HashMap<>();
        // Only the route parameter is sent. The backend answers with the auth URL inside its data
        // object.
        userCenterMap.put("r", ParamAssemble.urlEncode("center/auth-url"));
        ApiClient.create2("http://api.guide.example/")
                .getUserCenter(ParamAssemble.createRequestBody(userCenterMap, context))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())    // 切换到主线程
                .subscribe(new rx.functions.Action1<ResponseUserCenter>() {
                    @Override
                    public void call(ResponseUserCenter responseUserCenter) {
                        // A null response, a non-zero status and an empty URL each end in a toast
                        // instead of opening a page.
                        if (responseUserCenter != null) {
                            if (responseUserCenter.getStatus() == 0) {
                                // The URL is read as the "url" field of data taken as a JSON
                                // object. Data that is missing, not an object, or lacks that field
                                // throws at this line.
                                String tbAuthUrl = responseUserCenter.getData().getAsJsonObject().get("url").getAsString();
                                LogUtil.debug("UserSettingAccountSafePresenter-tbAuth-authUrl-->" + tbAuthUrl);
                                if (!TextUtils.isEmpty(tbAuthUrl)) {
                                    Intent intent = new Intent(context, WebViewTbAuthActivity.class);
                                    intent.putExtra("intent_title", "");
                                    intent.putExtra("intent_webview_address", tbAuthUrl);
                                    intent.putExtra("intent_type", 30000);
                                    // No NEW_TASK flag is added, unlike in openByUrl, so this
                                    // start succeeds only when the context is an Activity.
                                    context.startActivity(intent);
                                } else {
                                    ToastUtil.show("");
                                }
                            } else {
                                ToastUtil.show("");
                            }
                        } else {
                            ToastUtil.show("");
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport errors show a toast and print the stack trace.
                        LogUtil.debug("UserSettingAccountSafePresenter--HTTP_ERROR-->" + "异常");
                        ToastUtil.show("");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 弹出Dialog：type==0===显示登录提示    ===1===显示授权提示
     */
    private static void showPromptDialog(final Context context, final ConfirmCallback callback, int type) {
        // Type 0 is the login prompt and type 1 the authorization prompt. Any other value shows
        // nothing.
        if (type == 0) {
            TipDialog.TipDialogBuilder builder = new TipDialog.TipDialogBuilder(context);
            builder.setShowIcon(true);
            builder.setIcon(R.drawable.icon_norm_dialog_remind_login);
            builder.setTitle("您还未登录，请先去登录吧！");
            builder.setMessage("登录成功后，购买商品或每日签到都\n可获得积分！积分可以兑换商品哦！");
            builder.setPositiveText("");
            builder.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The positive button opens the login screen and then dismisses. callback is
                    // not called on this path.
                    openUserLogin(context);
                    dialog.dismiss();
                }
            });
            builder.setNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only this negative button reaches callback.onConfirm, so callback must be
                    // non-null when type 0 is shown.
                    callback.onConfirm();
                    dialog.dismiss();
                }
            });
            TipDialog customBuilder = builder.create();
            // Outside touches do not dismiss the dialog. The back key is not affected by this
            // call.
            customBuilder.setCanceledOnTouchOutside(false);
            customBuilder.show();
        } else if (type == 1) {
            TipDialog.TipDialogBuilder builder = new TipDialog.TipDialogBuilder(context);
            builder.setShowIcon(true);
            builder.setIcon(R.drawable.icon_norm_dialog_remind_tb);
            builder.setTitle("请先完成淘宝授权");
            builder.setMessage("淘宝授权后购买商品可以获得积分哦");
            builder.setPositiveText("");
            builder.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The positive button leads to loginTaobao, which ends in the auth page. The
                    // negative button below only closes the dialog and never calls callback.
                    loginTaobao(context);
                    dialog.dismiss();
                }
            });
            builder.setNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            TipDialog customBuilder = builder.create();
            customBuilder.setCanceledOnTouchOutside(false);
            customBuilder.show();
        }
    }

    /**
     * 通过URL打开页面，淘宝不可用时使用WebView
     */
    public static void openByUrl(Context context, String url, int type) {
        // When the install check passes, a VIEW intent limited to one package by setPackage is
        // tried first. Any failure falls back to WebViewActivity with the same URL and type.
        boolean isTaobaoInstalled = AppInstallChecker.isInstalled("");
        if (isTaobaoInstalled) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.setPackage("");
                // The direct VIEW intent carries no NEW_TASK flag. From a non-Activity context it
                // therefore throws, and the catch below opens the WebView instead.
                context.startActivity(intent);
            } catch (Throwable t) {
                LogUtil.debug("OpenTaobaoUtil--openByUrl--throwable-->" + t.toString());
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("intent_webview_address", url);
                intent.putExtra("intent_type", type);
                // NEW_TASK lets the fallback start even when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // This is the same fallback intent as in the catch branch, so the two must be kept in
            // step.
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("intent_webview_address", url);
            intent.putExtra("intent_type", type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 登录淘宝操作
     */
    public static void loginTaobao(final Context context) {
        // When the Alibc login flag from AccountUtils is off, the SDK is skipped and the auth page
        // is fetched directly.
        boolean authorized = AccountUtils.isAlibcLoginEnabled(context);
        if (authorized) {
            try {
                AlibcLogin alibcLogin = AlibcLogin.getInstance();
                //判断是否登录
                if (alibcLogin.isLogin()) {
                    alibcLogin.logout(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int loginResult, String openId, String nickName) {
                            AlibcLogin alibcLogin = AlibcLogin.getInstance();
                            showTaobaoLogin(context, alibcLogin);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                        }
                    });
                } else {
                    showTaobaoLogin(context, alibcLogin);
                }
            } catch (Exception e) {
                // An exception from the SDK calls on this thread also falls back to fetching the
                // auth page directly.
                openTbAuthPage(context);
                e.printStackTrace();
            }
        } else {
            openTbAuthPage(context);
        }

    }

    /**
     * 打开淘宝登录界面
     */
    private static void showTaobaoLogin(final Context context, AlibcLogin alibcLogin) {
        // 淘宝登录
        alibcLogin.showLogin(new AlibcLoginCallback() {
            // On a successful SDK login the backend auth URL is fetched and opened. The user
            // fields passed to the callback are not read.
            @Override
            public void onSuccess(int i, String s, String s1) {
                LogUtil.info("OpenTaobaoUtil-----alibcLogin---->获取淘宝用户信息");
                openTbAuthPage(context);
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * 判断用户状态
     *
     * @param context
     *         上下文
     * @param callback
     *         登录提示对话框的回调
     * @return 所有状态正常返回true
     */
    public static boolean ensureTaobaoReady(final Context context, final ConfirmCallback callback) {
        // When user checks are disabled, the method returns true without looking at login or
        // authorization.
        boolean checkEnabled = AccountUtils.isUserCheckEnabled(context);
        if (checkEnabled) {
            // Login is checked before authorization, so a user missing both sees only the login
            // prompt.
            boolean logined = AccountUtils.isLoggedIn(context);
            if (logined) {
                boolean authorized = AccountUtils.isTaobaoAuthorized(context);
                if (authorized) {
                    return true;
                } else {// 没有淘宝授权
                    // The dialog is shown and false is returned at once, before the user answers.
                    // The caller must not wait on this result for the user's choice.
                    showPromptDialog(context, callback, 1);
                    return false;
                }
            } else {// 没有登录
                showPromptDialog(context, callback, 0);
                return false;
            }
        }
        return true;
    }

    /**
     * 打开登录界面
     */
    private static void openUserLogin(Context context) {
        // This starts from the same context that built the dialog and adds no NEW_TASK flag.
        Intent intent = new Intent(context, UserLoginActivity.class);
        context.startActivity(intent);
    }
}
