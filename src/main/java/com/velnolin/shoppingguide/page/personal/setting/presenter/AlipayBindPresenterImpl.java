/*
 * Runs the payment-account bind screen: it fills the form from the stored user record, sends a
 * verification code to the stored phone, and submits name, account and code to the server. init
 * fills the fields before it attaches the text watchers. It then requests fresh user info, which
 * rewrites the stored record and calls initViews again. bindMode selects between bind (0) and
 * change (1) and picks the button text, title and toasts. A Timer and the Handler share
 * countdownSeconds to run the 60-second wait before another code can be requested.
 */
package com.velnolin.shoppingguide.page.personal.setting.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.dao.UserDataSourceImpl;
import com.velnolin.shoppingguide.dao.source.UserDataSource;
import com.velnolin.shoppingguide.model.db.User_Info;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.velnolin.shoppingguide.page.personal.setting.AlipayBindView;
import com.velnolin.shoppingguide.page.personal.setting.bean.ResponseUserInfo;
import com.velnolin.shoppingguide.ui.widget.dialog.DialogHelper;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.common.PhoneValidator;

import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能：支付宝绑定页面Pr
 */
public class AlipayBindPresenterImpl implements AlipayBindPresenter {

    private AlipayBindView view;
    private Intent intent;
    private Activity activity;
    private Context context;
    private UserDataSource userDataSource;
    /**
     * dbUser holds the record read from the data source; userInfo points at that same object and
     * is what the server refresh updates and saves.
     */
    private User_Info dbUser;
    private User_Info userInfo;
    IntentDataBean intentBean;

    /**
     * initViews sets this to 1 when the stored record reports a bound account; it changes only
     * texts and toasts, since the submit request is identical in both modes.
     */
    private int bindMode = 0;// 0：绑定；1：修改；
    /**
     * Type taken from the launching IntentDataBean; 10004 makes a successful first bind close the
     * page, and 0 remains when no bean is passed.
     */
    private int fromType = 0;

    private DialogHelper.DialogBuilder loadingDialogBuilder;
    private DialogHelper loadingDialog;

    private Timer countdownTimer;
    /**
     * Seconds left before another code may be requested; 0 means idle, and updateGetCodeButton
     * enables the button only at 0.
     */
    private int countdownSeconds = 0;
    /**
     * The no-argument Handler uses the Looper of the thread that creates the presenter, so Timer
     * ticks reach the views through it rather than from the Timer thread.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds left, so 0 ends the countdown: the timer is cancelled,
            // the counter (already decremented to -1) is reset to 0, and the button is re-checked.
            if (msg.what == 0) {// 恢复
                countdownTimer.cancel();
                countdownSeconds = 0;
                view.getTvGetCode().setText("获取验证码");
                updateGetCodeButton();
            } else {
                // For example, what = 42 shows 42 followed by the wait text.
                view.getTvGetCode().setText(msg.what + "秒后获取");
            }
        }
    };

    public AlipayBindPresenterImpl(AlipayBindView view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();
        intent = view.getIntent();
        userDataSource = new UserDataSourceImpl();
    }

    /**
     * Copies eleven fields into a fresh User_Info, then clears the table before inserting, so the
     * new row is written after the clear and not removed by it.
     */
    private void saveUserInfo(User_Info user_info) {
        User_Info userInfo = new User_Info();
        userInfo.setU_phone(user_info.getU_phone());
        userInfo.setU_id(user_info.getU_id());
        userInfo.setU_nickname(user_info.getU_nickname());
        userInfo.setU_pic(user_info.getU_pic());
        userInfo.setU_gender(user_info.getU_gender());
        userInfo.setU_gender_str(user_info.getU_gender_str());
        userInfo.setLogin(user_info.isLogin());
        userInfo.setTb_auth(user_info.getTb_auth());
        userInfo.setAlipay_bind(user_info.getAlipay_bind());
        userInfo.setAlipay_account(user_info.getAlipay_account());
        userInfo.setAlipay_name(user_info.getAlipay_name());
        userDataSource.deleteAll();
        userDataSource.insert(userInfo);
    }

    /**
     * Builds a new dialog on every call and keeps only the latest in loadingDialog, which is the
     * one dismissLoading closes.
     */
    private void showLoading(String tip) {
        loadingDialogBuilder = new DialogHelper.DialogBuilder(activity);
        loadingDialogBuilder.setMessage(tip);
        loadingDialog = loadingDialogBuilder.create();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    private void initViews() {

        // When the intent has no bean, fromType keeps its earlier value, which is 0 at first.
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (intentBean != null) {
            fromType = intentBean.getType();
        }
        LogUtil.debug("SettingAlipayBindAcPresenter---fromType-->" + fromType);

        String phone = AppPrefs.getUserPhone();
        // The phone comes from AppPrefs and the field is made non-focusable, so it can't be edited
        // by touch and the code goes to the stored number.
        view.getEdtPhone().setText(phone);
        view.getEdtPhone().setClearVisible(false);
        view.getEdtPhone().setFocusableInTouchMode(false);
        view.getEdtPhone().setHasFocus(false);

        dbUser = new User_Info();
        // A null result leaves userInfo unset and the form in bind mode with empty name and
        // account fields.
        dbUser = userDataSource.query("id = id");
        if (dbUser != null) {
            userInfo = dbUser;
            // The record's bind flag is copied into AppPrefs before the AccountUtils check, which
            // then decides whether the page switches to change mode.
            AppPrefs.setAlipayBind(dbUser.getAlipay_bind());
            if (AccountUtils.isAlipayBound(context)) {
                bindMode = 1;

                // 初始化已绑定账号信息
                String account = dbUser.getAlipay_account();
                view.getEdtAlipayAccount().setText(account);
                String name = dbUser.getAlipay_name();
                view.getEdtRealName().setText(name);
                // Moves the cursor to the end of the pre-filled name; any exception from
                // setSelection is swallowed so the rest of the form still loads.
                try {
                    if (!TextUtils.isEmpty(name)) {
                        view.getEdtRealName().setSelection(name.length());
                    }
                } catch (Exception e) {
                }

                view.getBtnSubmit().setText("确认修改");
                view.getTvTitle().setText("修改支付宝");
            }
        }
    }

    /**
     * 支付宝授权状态刷新
     */
    private void loadUserInfo() {

        // Same get-user-info route as the account page, but here the answer updates the whole
        // stored record instead of only preference flags.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("r", ParamAssemble.urlEncode("center/get-user-info"));

        ApiClient
                .create2("http://mapi.shopguide.example/")
                .getUserInfo(ParamAssemble.createRequestBody(paramMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseUserInfo>() {
                    @Override
                    public void call(ResponseUserInfo responseUserInfo) {
                        if (responseUserInfo != null) {
                            if (responseUserInfo.getStatus() == 0) {
                                ResponseUserInfo.UserInfo userInfo = responseUserInfo.getData();
                                // The local name userInfo shadows the field, hence the qualified
                                // this; the field is set only by initViews when a stored record
                                // exists.
                                AlipayBindPresenterImpl.this.userInfo.setAlipay_name(userInfo.getAlipay_name());
                                AlipayBindPresenterImpl.this.userInfo.setAlipay_account(userInfo.getAlipay_account());
                                AlipayBindPresenterImpl.this.userInfo.setTb_auth(userInfo.getIs_authorized());
                                AlipayBindPresenterImpl.this.userInfo.setAlipay_bind(userInfo.getIs_bind_alipay());
                                saveUserInfo(AlipayBindPresenterImpl.this.userInfo);
                                // Saving comes before initViews because initViews reads the record
                                // back from the data source, so it picks up the new name, account
                                // and bind flag and may switch to change mode.
                                initViews();
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * All three watchers only re-run updateSubmitButton after each edit; the phone field gets none
     * because it is not editable by touch.
     */
    private void addTextWatchers() {
        // 支付宝实名
        view.getEdtRealName().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
                LogUtil.debug("SettingAlipayBindAcPresenter--afterTextChanged--edtRealName-->");
            }
        });

        // 支付宝账号
        view.getEdtAlipayAccount().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
                LogUtil.debug("SettingAlipayBindAcPresenter--afterTextChanged--edtAlipayAccount-->");
            }
        });

        // 验证码
        view.getEdtVerificationCode().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
                LogUtil.debug("SettingAlipayBindAcPresenter--afterTextChanged--edtAlipayVerificationCode-->");
            }
        });
    }

    /**
     * The click listener is replaced on every enabling call; the disabled branch leaves the old
     * listener attached, and the disabled button does not deliver clicks.
     */
    private void updateGetCodeButton() {

        String phone = view.getEdtPhone().getText().toString();
        LogUtil.debug("UserSettingAcPresenter--afterTextChanged--setGetCodeEnable-->" + phone);
        // For example, a valid number with 37 seconds left still disables the button; it is
        // checked again only when the handler receives 0 or init runs.
        boolean setGetCodeEnable = PhoneValidator.isPhoneNumber(phone) && countdownSeconds == 0;

        if (setGetCodeEnable) {
            view.getBtnGetCode().setEnabled(true);
            view.getBtnGetCode().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendVerifyCode();
                }
            });
        } else {
            view.getBtnGetCode().setEnabled(false);
        }
    }

    private void sendVerifyCode() {
        String phone = view.getEdtPhone().getText().toString();
        // The loading dialog is shown before the request, and every callback branch below
        // dismisses it, except an error while getBtnGetCode returns null.
        showLoading("获取中...");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("r", ParamAssemble.urlEncode("center/send-message"));
        paramMap.put("phone", ParamAssemble.urlEncode(phone));
        paramMap.put("scenario", ParamAssemble.urlEncode("bind_alipay"));

        ApiClient
                .create2("http://mapi.shopguide.example/")
                .getUserCenter(ParamAssemble.createRequestBody(paramMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseUserCenter>() {
                    @Override
                    public void call(ResponseUserCenter userCenter) {
                        view.getTvGetCode().setEnabled(true);
                        if (userCenter != null) {
                            dismissLoading();
                            if (userCenter.getStatus() == 0) {
                                ToastUtil.show("验证码发送成功");
                                startCountdown();
                            } else {
                                // For a non-zero status, the toast shows the msg value of the
                                // first element of the response's data array, followed by a space.
                                ToastUtil.show(userCenter.getData().getAsJsonArray().get(0).getAsJsonObject().get("msg").getAsString() + " ");
                            }
                        } else {
                            dismissLoading();
                            ToastUtil.show("获取失败");
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.debug("UserSettingAcPresenter--HTTP_ERROR-->异常");
                        if (view.getBtnGetCode() != null) {
                            view.getBtnGetCode().setEnabled(true);
                            dismissLoading();
                            ToastUtil.show("获取失败");
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 开启倒计时
     */
    private void startCountdown() {
        // Ticks start at once and repeat each second on the Timer thread; each tick posts the
        // current value and then decrements, so the handler gets 60, 59 and so on down to 0, about
        // a second apart.
        countdownSeconds = 60;
        // The button is disabled here directly, because countdownSeconds is read only when
        // updateGetCodeButton runs.
        view.getBtnGetCode().setEnabled(false);
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdownSeconds >= 0) {
                    countdownHandler.sendEmptyMessage(countdownSeconds--);
                }
            }
        }, 0, 1000);
    }

    /**
     * 提交绑定支付宝账号信息
     */
    private void submitBind() {
        // The checks run in the order name, account, code; the first empty one shows its toast and
        // returns before any request is made.
        String realName = view.getEdtRealName().getText().toString();
        String account = view.getEdtAlipayAccount().getText().toString();
        view.getEdtPhone().getText().toString();
        String code = view.getEdtVerificationCode().getText().toString();

        boolean nameValidated = realName.length() >= 1;
        if (!nameValidated) {
            ToastUtil.show("真实姓名不能为空");
            return;
        }
        boolean accountValidated = account.length() >= 1;
        if (!accountValidated) {
            ToastUtil.show("支付宝账号不能为空");
            return;
        }
        boolean codeValidated = code.length() == 6;
        // The six-character test is replaced by a non-empty test, so any code length passes here;
        // updateSubmitButton already requires exactly six characters before the button is enabled.
        codeValidated = code.length() >= 1;
        if (!codeValidated) {
            ToastUtil.show("验证码不能为空");
            return;
        }

        showLoading("提交中...");
        // The button stays disabled while the request runs and is re-enabled in onNext and
        // onError, provided getBtnSubmit returns non-null.
        view.getBtnSubmit().setEnabled(false);

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("r", ParamAssemble.urlEncode("center/bind-alipay"));
        paramMap.put("name", ParamAssemble.urlEncode(realName + ""));
        paramMap.put("account", ParamAssemble.urlEncode(account + ""));
        paramMap.put("code", ParamAssemble.urlEncode(code + ""));

        ApiClient
                .create2("http://mapi.shopguide.example/")
                .getUserCenter(ParamAssemble.createRequestBody(paramMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseUserCenter>() {

                    @Override
                    public void onNext(ResponseUserCenter userCenter) {
                        if (view.getBtnSubmit() != null) {
                            view.getBtnSubmit().setEnabled(true);
                            dismissLoading();
                            // Status 0 counts as success; the toast wording follows bindMode, and
                            // only a first bind launched with fromType 10004 finishes the
                            // activity.
                            if (userCenter.getStatus() == 0) {
                                if (bindMode == 0) {
                                    ToastUtil.show("绑定成功");
                                    if (fromType == 10004) {
                                        activity.finish();
                                    }
                                } else if (bindMode == 1) {
                                    ToastUtil.show("修改成功");
                                }
                            } else {
                                if (bindMode == 0) {
                                    ToastUtil.show("绑定失败");
                                } else if (bindMode == 1) {
                                    ToastUtil.show("修改失败");
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error from the request shows a generic failure toast, whatever
                        // bindMode is.
                        ToastUtil.show("失败");
                        if (view.getBtnSubmit() != null) {
                            view.getBtnSubmit().setEnabled(true);
                            dismissLoading();
                        }
                        t.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Rules: name and account non-empty, phone accepted by PhoneValidator, code exactly 6
     * characters. Example: a 5-character code keeps the button disabled with the hint styling even
     * when everything else is filled in.
     */
    private void updateSubmitButton() {

        String realName = view.getEdtRealName().getText().toString();
        String account = view.getEdtAlipayAccount().getText().toString();
        String phone = view.getEdtPhone().getText().toString();
        String code = view.getEdtVerificationCode().getText().toString();

        boolean nameValidated = realName.length() >= 1;
        boolean accountValidated = account.length() >= 1;
        boolean phoneValidated = PhoneValidator.isPhoneNumber(phone);
        boolean codeValidated = code.length() == 6;

        if (nameValidated && accountValidated && phoneValidated && codeValidated) {
            view.getBtnSubmit().setEnabled(true);
            view.getBtnSubmit().setBackgroundResource(R.drawable.shape_gradient_radius_personal_save_bac);
            view.getBtnSubmit().setTextColor(context.getResources().getColor(R.color.color_white));
            // Each passing check sets a new listener that replaces the last, so repeated edits
            // leave a single submitBind handler.
            view.getBtnSubmit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitBind();
                }
            });
        } else {
            view.getBtnSubmit().setEnabled(false);
            view.getBtnSubmit().setBackgroundResource(R.drawable.shape_norm_button_norm);
            view.getBtnSubmit().setTextColor(context.getResources().getColor(R.color.color_norm_text_hint));
        }
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void init() {
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        // initViews runs before the watchers are attached, so its setText calls trigger none of
        // them; that is why updateSubmitButton is called once by hand.
        initViews();
        updateSubmitButton();
        addTextWatchers();
        updateGetCodeButton();
        // The refresh runs last; its success path calls initViews again, and by then the watchers
        // react to the refilled fields.
        loadUserInfo();
    }

}
