/*
 * Logs in with a phone number and an SMS code. The back, get-code and submit views route their
 * taps to onClick. Both get-code and submit first validate the phone with checkedPhone, then post
 * to a center route through request, which runs on the io scheduler and delivers results on the
 * main thread. A successful login parses the user, replaces every stored user with it, saves the
 * phone in AppPrefs and closes the page.
 */
package com.velnolin.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app686700.R;
import com.google.gson.Gson;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.dao.UserDataSourceImpl;
import com.velnolin.shoppingguide.model.db.User_Info;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.velnolin.shoppingguide.page.personal.setting.bean.ResponseUserInfo;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;
import com.velnolin.shoppingguide.util.common.PhoneValidator;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录：手机号 + 短信验证码。登录成功的用户存入本地用户库（AccountUtils 从那里读取登录状态）。
 */
public class UserLoginActivity extends BaseActivity {

    /**
     * Assigned in initView and used afterwards by onClick, sendCode and login.
     */
    LinearLayout linearLeftBack;
    EditText edtPhone;
    EditText edtCode;
    LinearLayout btnGetCode;
    Button btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        edtPhone = (EditText) findViewById(R.id.edt_login_phone);
        edtCode = (EditText) findViewById(R.id.edt_login_code);
        btnGetCode = (LinearLayout) findViewById(R.id.linear_login_get_code);
        btnSubmit = (Button) findViewById(R.id.btn_login_submit);
        // The activity itself is the click listener, and onClick dispatches by view id.
        linearLeftBack.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.linear_login_get_code:
                sendCode();
                break;
            case R.id.btn_login_submit:
                login();
                break;
        }
    }

    /** The phone typed, or null after telling the user why it can't be used. */
    private String checkedPhone() {
        // Leading and trailing spaces are removed before the empty check and the format check.
        String phone = edtPhone.getText().toString().trim();
        // The empty check runs first, so an empty field gets its own message instead of the format
        // message.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return null;
        }
        if (!PhoneValidator.isPhoneNumber(phone)) {
            ToastUtil.show("手机号格式不正确");
            return null;
        }
        return phone;
    }

    private void sendCode() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("center/send-message"));
        params.put("phone", ParamAssemble.urlEncode(phone));
        // The code request is tagged with the "login" scenario.
        params.put("scenario", ParamAssemble.urlEncode("login"));
        request(params, new Action1<ResponseUserCenter>() {
            @Override
            public void call(ResponseUserCenter response) {
                // Status 0 shows the success toast; any other status shows the server's message.
                ToastUtil.show(response.getStatus() == 0 ? "验证码发送成功" : message(response));
            }
        });
    }

    private void login() {
        final String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        // The code is only checked for being non-empty; the server judges whether it is correct.
        String code = edtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("验证码不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("center/login"));
        params.put("phone", ParamAssemble.urlEncode(phone));
        params.put("code", ParamAssemble.urlEncode(code));
        request(params, new Action1<ResponseUserCenter>() {
            @Override
            public void call(ResponseUserCenter response) {
                if (response.getStatus() != 0) {
                    ToastUtil.show(message(response));
                    return;
                }
                // getData() is a Gson JsonElement. On success it holds the user object, and on
                // failure it holds the array that message reads.
                ResponseUserInfo.UserInfo data = new Gson().fromJson(response.getData(), ResponseUserInfo.UserInfo.class);
                User_Info user = new User_Info();
                user.setU_id(data.getU_id());
                user.setU_phone(data.getU_phone());
                user.setU_nickname(data.getU_nickname());
                user.setTb_auth(data.getIs_authorized());
                user.setAlipay_bind(data.getIs_bind_alipay());
                user.setAlipay_name(data.getAlipay_name());
                user.setAlipay_account(data.getAlipay_account());
                // The stored row is marked as logged in.
                user.setLogin(true);
                UserDataSourceImpl users = new UserDataSourceImpl();
                // Deleting before inserting leaves exactly this one user in the local store.
                users.deleteAll();
                users.insert(user);
                // Saves the trimmed phone as typed, not a phone taken from the reply.
                AppPrefs.setUserPhone(phone);
                ToastUtil.show("登录成功");
                finish();
            }
        });
    }

    private static String message(ResponseUserCenter response) {
        // Expects a failure reply whose data is a non-empty array and whose first object has a
        // "msg" string. Any other shape throws here.
        return response.getData().getAsJsonArray().get(0).getAsJsonObject().get("msg").getAsString();
    }

    private void request(Map<String, Object> params, Action1<ResponseUserCenter> onResult) {
        // sendCode and login share this call. onResult runs on the main thread, so it can show
        // toasts and call finish(). Any network or parsing error only shows a generic toast, with
        // no retry.
        ApiClient.create2("http://mapi.shopguide.example/")
                .getUserCenter(ParamAssemble.createRequestBody(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.show("网络连接出错");
                    }
                });
    }
}
