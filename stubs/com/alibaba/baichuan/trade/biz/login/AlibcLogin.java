/*
 * Stand-in for Alibaba Baichuan's AlibcLogin, the Taobao sign-in service (its SDK is not served):
 * a plain one that lets the code run. Nobody is signed in at first; showing the sign-in signs the
 * user in at once, logging out signs out; each answers its callback.
 */
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private boolean login;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public void showLogin(AlibcLoginCallback callback) {
        // Sign-in succeeds with no page shown; the SDK opens a sign-in page.
        login = true;
        callback.onSuccess(0, "", "");
    }

    public void logout(AlibcLoginCallback callback) {
        login = false;
        callback.onSuccess(0, "", "");
    }
}
