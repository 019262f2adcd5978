/*
 * Drives the account security screen: it binds clicks on the auth and payment rows, paints their
 * status, and refreshes that status from the server. init must run first, because it wires the
 * click listeners and shows the auth state already known locally. loadPageData then either shows
 * the password row or opens the login page, and it starts the user-info request. A successful
 * response writes both flags to AppPrefs before the matching update method repaints its label
 * through the AccountUtils checks.
 */
package com.velnolin.shoppingguide.page.personal.setting.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.page.personal.pass.UserPassActivity;
import com.velnolin.shoppingguide.page.personal.setting.AccountSafeView;
import com.velnolin.shoppingguide.page.personal.setting.SettingAlipayBindActivity;
import com.velnolin.shoppingguide.page.personal.setting.bean.ResponseUserInfo;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.intent.TaobaoOpener;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：账户安全页面Pr
 */
public class AccountSafePresenterImpl implements AccountSafePresenter {

    /**
     * Page view that supplies the activity, its intent and every widget this presenter touches.
     */
    private AccountSafeView view;
    private Intent intent;
    private Activity activity;
    private Context context;
    IntentDataBean intentBean;

    /**
     * view.getActivity() must return a non-null activity here, because its application context is
     * taken at once; the intent is cached for init.
     */
    public AccountSafePresenterImpl(AccountSafeView view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();
        intent = view.getIntent();
    }

    /**
     * Wires the auth row to the TaobaoOpener login flow and the payment row to the bind page; only
     * init calls this, so each listener is set once.
     */
    private void bindClickListeners() {
        view.getLinearAuth().setOnClickListener(new View.OnClickListener() {// 授权
            @Override
            public void onClick(View v) {
                openAuthPage();
            }
        });
        view.getLinearAlipay().setOnClickListener(new View.OnClickListener() {// 支付宝
            @Override
            public void onClick(View v) {
                openAlipayBind();
            }
        });
    }

    /**
     * 刷新支付宝授权、绑定状态
     */
    private void fetchUserInfo() {
        // The route key r selects get-user-info; ParamAssemble.createRequestBody turns the map
        // into the request body together with the activity.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("r", ParamAssemble.urlEncode("center/get-user-info"));
        // The request runs on the RxJava io scheduler and its result arrives on the Android main
        // thread, so both callbacks may touch views.
        ApiClient
                .create2("http://mapi.shopguide.example/")
                .getUserInfo(ParamAssemble.createRequestBody(paramMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseUserInfo>() {
                    @Override
                    public void call(ResponseUserInfo responseUserInfo) {
                        if (responseUserInfo != null) {
                            // Only status 0 changes anything; a null response, another status or
                            // an error leaves the stored flags and the labels as they were.
                            if (responseUserInfo.getStatus() == 0) {
                                ResponseUserInfo.UserInfo userInfo = responseUserInfo.getData();
                                // Each flag is saved before its update method runs, because those
                                // methods take no response data and decide only through
                                // AccountUtils.
                                AppPrefs.setTbAuth(userInfo.getIs_authorized());
                                updateAuthStatus();
                                AppPrefs.setAlipayBind(userInfo.getIs_bind_alipay());
                                updateAlipayStatus();
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.debug("UserSettingAccountSafePresenter--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    private void openAlipayBind() {
        Intent intent = new Intent(activity, SettingAlipayBindActivity.class);
        activity.startActivity(intent);
    }

    private void updateAlipayStatus() {
        LogUtil.debug("UserSettingAccountSafePresenter--updateAlipayStatus-->" + AppPrefs.getAlipayBind());
        // Only the bound case changes the label; when not bound, the existing text is left in
        // place.
        if (AccountUtils.isAlipayBound(context)) {
            view.getTvAlipayStatus().setText("已绑定");
        }
    }

    private void updateAuthStatus() {
        // When authorized, the row is labelled and disabled so the auth flow can't be started
        // again; otherwise it is re-enabled, but the label is not reset.
        if (AccountUtils.isTbAuthorized(context)) {
            view.getTvAuthStatus().setText("已授权");
            view.getLinearAuth().setEnabled(false);
        } else {
            view.getLinearAuth().setEnabled(true);
        }
    }

    private void openAuthPage() {
        TaobaoOpener.loginTaobao(activity);
    }

    private void updatePassButton() {
        // A logged-out user is sent straight to the login page; the password row's visibility is
        // not touched in that branch.
        if (AccountUtils.isLoggedIn(context)) {
            view.getLinearPassword().setVisibility(View.VISIBLE);
            view.getLinearPassword().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPasswordPage();
                }
            });
        } else {
            openLoginPage();
        }
    }

    private void openLoginPage() {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        activity.startActivity(intent);
    }

    private void openPasswordPage() {
        Intent intent = new Intent(activity, UserPassActivity.class);
        // The password page gets an IntentDataBean of type 10001 under the key intentBean, the
        // same extra key the init methods here read.
        IntentDataBean intentBean = new IntentDataBean();
        intentBean.setType(10001);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", intentBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void init() {
        // getSerializableExtra returns null when the launching intent carries no such extra.
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        bindClickListeners();
        updateAuthStatus();
    }

    @Override
    public void loadPageData() {
        // The password row is settled before the request starts; if the request succeeds, it then
        // repaints both status labels.
        updatePassButton();
        fetchUserInfo();
    }
}
