/*
 * Drives a personal-center page: it attaches click handlers to the header, points, order and grid
 * sections supplied by PersonalCenterView, and fills those sections from preferences, local
 * database rows and three remote requests. Each request runs on the io scheduler and delivers on
 * the Android main thread, where its result updates shared fields (hasCustomList, tkConfigList,
 * activityList) and redraws through the matching adapter. buildToolsModule rebuilds the tools grid
 * from scratch whenever point settings, the customer-service result or stored update info change.
 * onViewCreated must run first, since it creates the adapters and reads version_code and the about
 * URL that later calls rely on.
 */
package com.velnolin.shoppingguide.page.index.personal.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.config.prefs.AppPrefs;
import com.velnolin.shoppingguide.dao.AppConfigDaoImpl;
import com.velnolin.shoppingguide.db.UpdateInfoDaoImpl;
import com.velnolin.shoppingguide.dao.UserDataSourceImpl;
import com.velnolin.shoppingguide.dao.base.AppConfigDao;
import com.velnolin.shoppingguide.db.dao.UpdateInfoDao;
import com.velnolin.shoppingguide.dao.source.UserDataSource;
import com.velnolin.shoppingguide.model.db.App_Config;
import com.velnolin.shoppingguide.model.db.Update_Info_Bean;
import com.velnolin.shoppingguide.model.db.User_Info;
import com.velnolin.shoppingguide.model.response.ResponseAppUpdate;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.velnolin.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.velnolin.shoppingguide.page.index.personal.PersonalCenterView;
import com.velnolin.shoppingguide.page.index.personal.adapter.PersonalActivityAdapter;
import com.velnolin.shoppingguide.page.index.personal.adapter.PersonalTkConfigAdapter;
import com.velnolin.shoppingguide.page.index.personal.adapter.PersonalToolsAdapter;
import com.velnolin.shoppingguide.page.index.personal.bean.PersonalTkConfigBean;
import com.velnolin.shoppingguide.page.index.personal.bean.PersonalToolsBean;
import com.velnolin.shoppingguide.page.index.personal.bean.ResponsePersonalTkConfigActivity;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.page.personal.setting.UserSettingUserInfoActivity;
import com.velnolin.shoppingguide.page.personal.tools.CustomServiceActivity;
import com.velnolin.shoppingguide.page.personal.tools.bean.ContactBean;
import com.velnolin.shoppingguide.page.personal.tools.bean.ResponseCustomList;
import com.velnolin.shoppingguide.page.point.MyOrderActivity;
import com.velnolin.shoppingguide.page.point.MyOrderSearchActivity;
import com.velnolin.shoppingguide.page.point.PointDetailActivity;
import com.velnolin.shoppingguide.page.point.PointStoreActivity;
import com.velnolin.shoppingguide.page.point.PointWithdrawActivity;
import com.velnolin.shoppingguide.page.point.SignInActivity;
import com.velnolin.shoppingguide.page.point.bean.PointInfoBean;
import com.velnolin.shoppingguide.page.point.bean.ResponsePointInfo;
import com.velnolin.shoppingguide.page.web.WebViewNativeActivity;
import com.velnolin.shoppingguide.ui.activity.PersonalFbActivity;
import com.velnolin.shoppingguide.ui.widget.dialog.AlertDialogWidget;
import com.velnolin.shoppingguide.ui.widget.dialog.RulesDialog;
import com.velnolin.shoppingguide.ui.widget.popshare.SharePopup;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;
import com.velnolin.shoppingguide.util.TimeUtil;
import com.velnolin.shoppingguide.util.format.DateUtil;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.permission.PermissionUtil;
import com.velnolin.shoppingguide.util.update.ApkDownloadRequest;
import com.velnolin.shoppingguide.util.update.ApkPathUtil;
import com.velnolin.shoppingguide.util.update.AppUpdater;
import com.velnolin.shoppingguide.util.update.UpdateNetworkUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    /**
     * Host activity, used to start screens, show dialogs and build request bodies; the context
     * field below holds its application context, used for login checks and adapters.
     */
    private Activity activity;
    private Context context;
    private PersonalCenterView view;
    /**
     * Set on the first onShow call whether or not the user was logged in, so the login screen is
     * opened at most once per presenter.
     */
    private boolean isHasPermission = false;
    /**
     * Set on the first onHide call, so the dated permission check is evaluated at most once per
     * presenter, and requests permissions only when DateUtil reports the stored time as over the
     * limit.
     */
    private boolean isUpdatePermission = false;
    /**
     * Whether the last customer-service request returned a non-empty list; buildToolsModule adds
     * the customer-service entry only when this is true. It starts false, so that entry is absent
     * until such a request succeeds.
     */
    private boolean hasCustomList = false;
    /**
     * Kept in a field by checkUpdate and replaced on every permitted update check.
     */
    private AppUpdater.UpdateCallback updateCallback;

    private User_Info userInfo;
    private UserDataSource userDao;
    /**
     * Installed version code, read once in initTools; compared with stored and fetched latest
     * version codes to show the New label and to decide whether to offer an update.
     */
    private int version_code;
    private String appChannel;
    private App_Config app_config;
    private AppConfigDao appConfigDao;
    private String appServerUrl;
    /**
     * Read from the first app config row in initTools; stays null when the table is empty, and is
     * then passed as-is to the coupon help page.
     */
    private String appAboutUrl;
    private UpdateInfoDao updateInfoDao;
    /**
     * Replaced by a new list on each buildToolsModule call; the grid click listener reads this
     * field at click time, so a position indexes into the list most recently handed to the
     * adapter.
     */
    private List<PersonalToolsBean> toolsList;
    private PersonalToolsAdapter toolsAdapter;

    /**
     * Filled from the tools part of the activities response; may become null if the response
     * carries none, which refreshTkList treats as empty.
     */
    private List<PersonalTkConfigBean> tkConfigList;
    private PersonalTkConfigAdapter tkConfigAdapter;

    /**
     * Filled from the activities part of the same response as tkConfigList; refreshActivityArea
     * treats null as empty.
     */
    private List<PersonalTkConfigBean> activityList;
    private PersonalActivityAdapter activityAdapter;


    /**
     * @param view 个人中心页
     */
    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        // The view must already be attached to its host activity: getHostActivity is dereferenced
        // on the next line, and the three DAOs created here back every later query in this
        // presenter.
        this.view = view;
        activity = this.view.getHostActivity();
        context = activity.getApplicationContext();
        userDao = new UserDataSourceImpl();
        appConfigDao = new AppConfigDaoImpl();
        updateInfoDao = new UpdateInfoDaoImpl();
    }


    @Override
    public void onViewCreated() {
        // Order matters: the lists and adapters are created before requests whose callbacks write
        // to them. Replies from loadPointInfo (started inside bindPointClicks) and loadTkConfig
        // come through the main-thread scheduler, so when this runs on the main thread they arrive
        // after initTools has set up toolsAdapter, version_code and appAboutUrl.
        bindHeaderClicks();
        bindPointClicks();
        bindOrderClicks();
        initTkList();
        initActivityList();

        loadTkConfig();//请求淘客云配置模块的数据

        initTools();//初始化 个人中心 的第一个模块
    }

    @Override
    public void onShow() {
        // Runs only on the first show. A logged-out user is sent to the login screen once; the
        // flag is set in both branches, so coming back without logging in does not reopen it.
        if (!isHasPermission) {
            if (AccountUtils.isLogin(context)) {
                isHasPermission = true;
            } else {
                if (activity != null) {
                    openLogin();
                }
                isHasPermission = true;
            }
        }
    }

    @Override
    public void onHide() {
        // The permission request is throttled through a timestamp in AppPrefs: it fires only when
        // DateUtil.isOverDays(lastDate, now, 0) returns true, and the new time is saved right
        // after. The flag limits even this comparison to the first hide per presenter.
        if (!isUpdatePermission) {
            long lastDate = AppPrefs.getPermissionCheckTime();
            long timeStamp = TimeUtil.now();
            if (DateUtil.isOverDays(lastDate, timeStamp, 0)) {
                PermissionUtil.checkAndRequest(activity, requiredPermissions());
                AppPrefs.setPermissionCheckTime(timeStamp);
            }
            isUpdatePermission = true;
        }
    }

    @Override
    public void onRefresh() {
        // Redraws the header synchronously, then re-issues the three remote requests; each one
        // updates its own section when its reply arrives, in whatever order they complete.
        refreshUserHeader();
        loadPointInfo();//请求积分配置
        loadTkConfig();//请求淘客云配置模块的数据
        refreshToolsModule();
    }

    protected String[] requiredPermissions() {
        // READ_EXTERNAL_STORAGE exists only from API level 16, so older devices are asked for the
        // smaller set.
        if (Build.VERSION.SDK_INT >= 16) {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.INTERNET
            };
        } else {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET
            };
        }
    }

    protected String[] updatePermissions() {
        // Narrower set used only by checkUpdate: the update check is skipped entirely unless all
        // of these are already granted.
        if (Build.VERSION.SDK_INT >= 16) {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET
            };
        } else {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET
            };
        }
    }

    private void bindHeaderClicks() {
        // Both header views share one rule: logged-out users go to login, logged-in users to
        // profile settings. The login state is read at click time, not when the listener is
        // attached.
        view.getLoginRegisterText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断用户登录状态
                if (!AccountUtils.isLogin(context)) {
                    openLogin();
                } else {
                    openUserSetting();
                }
            }
        });

        view.getUserLogoView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断用户登录状态
                if (!AccountUtils.isLogin(context)) {
                    openLogin();
                } else {
                    openUserSetting();
                }
            }
        });

        // Draws the header once right away, so it matches the current login state before any
        // refresh.
        refreshUserHeader();
    }

    private void openUserSetting() {
        Intent userSettingIntent = new Intent(activity, UserSettingUserInfoActivity.class);
        activity.startActivity(userSettingIntent);
    }

    private void openLogin() {
        Intent loginIntent = new Intent(activity, UserLoginActivity.class);
        activity.startActivity(loginIntent);
    }

    private void refreshUserHeader() {
        if (AccountUtils.isLogin(context)) {
            // The row is looked up by the phone number stored in AppPrefs, concatenated into a raw
            // where clause for the DAO.
            String whereString = "u_phone=" + AppPrefs.getUserPhone();
            userInfo = userDao.query(whereString);
            String u_nickname = userInfo.getU_nickname();
            // An empty or null nickname falls back to a prompt asking the user to set one.
            if (TextUtils.isEmpty(u_nickname)) {
                u_nickname = "设置昵称";
            }
            view.getLoginRegisterText().setText(u_nickname);
            view.getUserLogoView().setBackgroundResource(R.drawable.image_personal_head_colorful);
        } else {
            // Logged out: the text becomes the login/register prompt; the avatar background is the
            // same drawable in both branches.
            view.getLoginRegisterText().setText("登录/注册");
            view.getUserLogoView().setBackgroundResource(R.drawable.image_personal_head_colorful);
        }
    }

    private void bindPointClicks() {
        //签到
        view.getSignInLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.isLogin(context)) {
                    openLogin();
                } else {
                    openSignIn();
                }
            }
        });

        //积分规则
        view.getRulesLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules dialog is the only entry in the points group shown without a login
                // check.
                showPointRules();
            }
        });

        //积分明细
        view.getPointNumText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.isLogin(context)) {
                    openLogin();
                } else {
                    openPointDetail();
                }
            }
        });

        //积分提现
        view.getWithdrawLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.isLogin(context)) {
                    openLogin();
                } else {
                    openWithdraw();
                }
            }
        });

        //积分商城
        view.getStoreLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.isLogin(context)) {
                    openLogin();
                } else {
                    openPointStore();
                }
            }
        });

        //积分开关
        int displaySign = AppPrefs.getDisplaySign();

        // The cached sign switch from AppPrefs is applied before any network reply, so the section
        // shows its last known state at once. updateSignLayout runs first and setSignLayoutVisible
        // second, so the displaySign value has the final say on the sign base layout's visibility.
        updateSignLayout();

        setSignLayoutVisible(displaySign);
        //积分明细数据
        loadPointInfo();
    }

    private void showPointRules() {
        // Builds a fixed Q&A text about points; the dialog can be cancelled, but not by touching
        // outside, and its positive button only dismisses it.
        RulesDialog.RulesDialogBuilder dialogBuilder = new RulesDialog.RulesDialogBuilder(activity);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setTitle("积分玩法介绍");
        StringBuffer builder = new StringBuffer();
        builder.append("Q：什么是积分？" + "\n");
        builder.append("A：积分为用户的专属福利，你可以在网站上体验各种积分玩法。" + "\n\n");
        builder.append("Q：积分有什么用途？" + "\n");
        builder.append("A：目前提供的使用方式：抵扣现金，兑换商品。你可以使用积分抵扣部分或全部商品金额。后续将提供更多使用方式，例如：积分提现、使用积分参与活动、积分兑换优惠券、积分兑换服务（例如帮你淘、商品鉴定等）。" + "\n\n");
        builder.append("Q：怎样获得积分？" + "\n");
        builder.append("A：目前获取积分的途径有两种：" + "\n");
        builder.append("1、购买商品" + "    " + "2、每天登录并签到" + "\n");
        builder.append("后续将提供更多获取途径，例如：参与活动赢取、做任务获取、官方活动发放等" + "\n\n");
        builder.append("Q：积分的获取、使用有什么限制吗？" + "\n");
        builder.append("A：任何人通过不正当手段获得或使用积分的，所获积分或用积分获取的权益会被冻结或撤销，并对相关损失进行赔偿。");
        dialogBuilder.setMessage(builder.toString());
        dialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        RulesDialog dialog2 = dialogBuilder.create();
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.show();
    }

    private void openSignIn() {
        Intent signIntent = new Intent(activity, SignInActivity.class);
        activity.startActivity(signIntent);
    }

    private void openPointDetail() {
        Intent pointDetailIntent = new Intent(activity, PointDetailActivity.class);
        activity.startActivity(pointDetailIntent);
    }

    private void openWithdraw() {
        Intent withdrawIntent = new Intent(activity, PointWithdrawActivity.class);
        activity.startActivity(withdrawIntent);
    }

    private void openPointStore() {
        Intent storeIntent = new Intent(activity, PointStoreActivity.class);
        activity.startActivity(storeIntent);
    }

    /**
     * 【工具方法】设置积分提现入口的显示或隐藏
     *
     * @param isDisplay 是否显示
     */
    private void setWithdrawBadgeVisible(int isDisplay) {
        // Toggles the whole withdraw entry layout: 1 shows it, and any other value (0, negative,
        // unknown) hides it with GONE.
        if (view.getWithdrawLayout() != null) {
            if (isDisplay == 1) {
                view.getWithdrawLayout().setVisibility(View.VISIBLE);
            } else {
                view.getWithdrawLayout().setVisibility(View.GONE);
            }
        }
    }

    private void loadPointInfo() {
        Map<String, Object> params = new HashMap<>();
        // The route is sent as the url-encoded r parameter inside a body built by ParamAssemble,
        // the same pattern the other two requests use.
        params.put("r", ParamAssemble.urlEncode("integral/get-center-integral"));
        // Subscribed on the io scheduler and observed on the main thread, so the view updates
        // below run on the UI thread. The raw Action1 instances forward call(Object) to typed
        // helpers by casting, so a payload of another type would throw ClassCastException inside
        // call.
        ApiClient.create2("http://api.guide-service.example/")
                .getPointInfo(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    public void onResult(ResponsePointInfo response) {
                        // A reply counts as success when either status or code is 0; anything
                        // else, including a null response, leaves the view and stored preferences
                        // unchanged.
                        if (response != null && (response.getStatus() == 0 || response.getCode() == 0)) {
                            PointInfoBean pointInfo = response.getData();
                            int isDisplay = pointInfo.getOpenMall();
                            // The open-mall flag is stored before updateSignLayout and
                            // buildToolsModule run, and both of those branch on
                            // AccountUtils.isPointOpen.
                            AppPrefs.setOpenMall(isDisplay);
                            updateSignLayout();
                            int displaySing = pointInfo.getDisplaySign();
                            AppPrefs.setDisplaySign(displaySing);
                            setSignLayoutVisible(displaySing);
                            // Rebuilt here so the order search entry, which is added only when
                            // points are open, follows the new switch.
                            buildToolsModule();
                            //  开关打开  展示积分相关数据
                            if (isDisplay == 1) {
                                bindPointInfo(pointInfo);
                            }

                            //提现提示点
                            int withdrawHint = pointInfo.getWithdrawStatus();
                            // The withdraw and store entry switches are applied whatever the
                            // open-mall flag is.
                            setWithdrawBadgeVisible(withdrawHint);

                            int mallHint = pointInfo.getHasMallGoods();
                            setMallBadgeVisible(mallHint);
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onResult((ResponsePointInfo) o);
                    }
                }, new Action1() {
                    // Failures are only printed; the section keeps the cached state it drew from
                    // AppPrefs.
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * 【工具方法】根据积分开关设置积分版块的展示和隐藏
     */
    private void updateSignLayout() {
        // Only the sign base layout is null-checked; the point info and goods status views are
        // assumed present, and their layout params must be RelativeLayout.LayoutParams or the
        // casts throw.
        if (view.getSignBaseLayout() != null) {
            if (AccountUtils.isPointOpen(context)) {
                // Points open: all three sections are visible, point info wraps its content, and
                // the goods status block gets a -10dp top margin, so it overlaps the block above
                // by that amount.
                view.getSignBaseLayout().setVisibility(View.VISIBLE);
                view.getGoodsStatusLayout().setVisibility(View.VISIBLE);
                view.getPointInfoLayout().setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams pointInfoParams = (RelativeLayout.LayoutParams) view.getPointInfoLayout().getLayoutParams();
                pointInfoParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                pointInfoParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                view.getPointInfoLayout().setLayoutParams(pointInfoParams);

                RelativeLayout.LayoutParams goodsStatusParams = (RelativeLayout.LayoutParams) view.getGoodsStatusLayout().getLayoutParams();
                goodsStatusParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                goodsStatusParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                goodsStatusParams.setMargins(0, DensityUtil.dpToPx(-10.0), 0, 0);
                view.getGoodsStatusLayout().setLayoutParams(goodsStatusParams);

            } else {
                // Points closed: point info is collapsed to zero height rather than hidden, and
                // the goods status overlap shrinks to -2dp; the visibility of those two views is
                // left as it was.
                view.getSignBaseLayout().setVisibility(View.GONE);

                RelativeLayout.LayoutParams pointInfoParams = (RelativeLayout.LayoutParams) view.getPointInfoLayout().getLayoutParams();
                pointInfoParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                pointInfoParams.height = 0;
                view.getPointInfoLayout().setLayoutParams(pointInfoParams);


                RelativeLayout.LayoutParams goodsStatusParams = (RelativeLayout.LayoutParams) view.getGoodsStatusLayout().getLayoutParams();
                goodsStatusParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                goodsStatusParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                goodsStatusParams.setMargins(0, DensityUtil.dpToPx(-2.0), 0, 0);
                view.getGoodsStatusLayout().setLayoutParams(goodsStatusParams);
            }
        }
    }

    /**
     * 【工具方法】设置积分商城入口的显示或隐藏
     *
     * @param isDisplay 是否显示
     */
    private void setMallBadgeVisible(int isDisplay) {
        // Like setWithdrawBadgeVisible, this shows or hides the whole store entry, and only 1
        // shows it.
        if (view.getStoreLayout() != null) {
            if (isDisplay == 1) {
                view.getStoreLayout().setVisibility(View.VISIBLE);
            } else {
                view.getStoreLayout().setVisibility(View.GONE);
            }
        }
    }

    private void bindPointInfo(PointInfoBean pointInfoBean) {
        // Three sign states: already signed hides the missed-days reminder; not signed with missed
        // days shows it and sets the bottom padding to 2dp; not signed with zero or negative
        // missed days hides it and sets 10dp.
        int hasSign = pointInfoBean.getHasSign();
        String signHintText;
        if (hasSign == 1) {
            view.getNotSignRemindLayout().setVisibility(View.GONE);
            view.getSignRemindText().setText("已签到");
        } else {
            int signHint = pointInfoBean.getNotSignDays();
            if (signHint > 0) {
                view.getNotSignRemindLayout().setVisibility(View.VISIBLE);
                // For 3 missed days the text is 已漏签 + PriceFormatter.format("3") + 天; the count is
                // turned into a string first because the formatter is called with one.
                signHintText = "已漏签" + PriceFormatter.format("" + signHint) + "天";
                view.getNotSignRemindText().setText(signHintText);
                view.getSignBaseLayout().setPadding(0, 0, 0, DensityUtil.dpToPx(2.0));
            } else {
                view.getNotSignRemindLayout().setVisibility(View.GONE);
                view.getSignBaseLayout().setPadding(0, 0, 0, DensityUtil.dpToPx(10.0));
            }
            view.getSignRemindText().setText("签到");
        }
        // The three point totals are shown as plain concatenated numbers with no formatting.
        String userPoint = "" + pointInfoBean.getUserIntegral();
        view.getPointNumText().setText(userPoint);
        String monthPoint = "" + pointInfoBean.getMonthIntegral();
        view.getEstimateMonthText().setText(monthPoint);
        String todayPoint = "" + pointInfoBean.getTodayIntegral();
        view.getEstimateTodayText().setText(todayPoint);
    }

    /**
     * 【工具方法】设置签到版块的显示或隐藏
     *
     * @param signIsVisible 是否显示签到版块
     */
    private void setSignLayoutVisible(int signIsVisible) {
        // Any value other than 1 hides the sign section with GONE; a missing sign base layout
        // makes this call do nothing.
        if (view.getSignBaseLayout() != null) {
            if (signIsVisible == 1) {
                view.getSignBaseLayout().setVisibility(View.VISIBLE);
            } else {
                view.getSignBaseLayout().setVisibility(View.GONE);
            }
        }
    }

    private void bindOrderClicks() {
        //我的订单
        view.getMyOrderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // My orders and favorites check login at click time and send logged-out users to
                // login.
                if (!AccountUtils.isLogin(context)) {
                    openLogin();
                } else {
                    openMyOrder();
                }
            }
        });
        //我的收藏
        view.getCollectLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.isLogin(context)) {
                    openLogin();
                } else {
                    openCollect();
                }
            }
        });
        //  最近浏览
        view.getFootprintLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recently browsed is the only entry in this group reachable without logging in.
                openBrowse();
            }
        });
    }

    private void openMyOrder() {
        Intent orderIntent = new Intent(activity, MyOrderActivity.class);
        activity.startActivity(orderIntent);
    }

    private void openCollect() {
        Intent collectIntent = new Intent(activity, CollectGoodsListActivity.class);
        activity.startActivity(collectIntent);
    }

    private void openBrowse() {
        Intent browseIntent = new Intent(activity, BrowseGoodsActivity.class);
        activity.startActivity(browseIntent);
    }

    private void initTools() {
        toolsList = new ArrayList<>();
        // Hidden with INVISIBLE, keeping its space, until buildToolsModule at the end of this
        // method decides its visibility.
        view.getToolsBaseLayout().setVisibility(View.INVISIBLE);
        /**
         * 绑定
         */
        toolsAdapter = new PersonalToolsAdapter(context, toolsList);
        view.getToolsGrid().setAdapter(toolsAdapter);
        // The version code and channel are read once here and reused by every later rebuild and
        // update check.
        version_code = AccountUtils.getVersionCode();
        appChannel = AccountUtils.getChannel();

        // The config table is queried twice with the same clause and only the first row is used;
        // with no rows, appServerUrl and appAboutUrl remain null.
        if (appConfigDao.query("id=id", "id").size() > 0) {
            app_config = appConfigDao.query("id=id", "id").get(0);
            appServerUrl = app_config.getApp_server();
            appAboutUrl = app_config.getAbout();
        }
        toolsAdapter.setOnItemClickListener(new PersonalToolsAdapter.ToolClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads toolsList at click time, and buildToolsModule replaces that field on each
                // rebuild.
                PersonalToolsBean toolBean = toolsList.get(position);
                onToolClick(toolBean);
            }
        });
        buildToolsModule();//用数据建立第一个模块
    }

    /**
     * 【工具方法】用本地数据建立模块
     */
    private void buildToolsModule() {
        LogUtil.debug("IndexPersonalCenterFgPresenter--setToolsModuleData---hasCustomService->" + hasCustomList);
        // A fresh list is built on every call from the current flags, so the entries follow the
        // latest point switch, customer-service result and stored update info; the order of
        // additions here is the order shown in the grid.
        toolsList = new ArrayList<>();

        /**
         * 是否显示订单查询
         */
        PersonalToolsBean order = new PersonalToolsBean();
        // Order search is listed only when points are open; onToolClick routes it by jump type -1
        // alone.
        if (AccountUtils.isPointOpen(context)) {
            order.setPicResourceId(R.drawable.icon_personal_center_order_search);
            order.setName("订单查询");
            order.setJump_type(-1);
            order.setJump_value(appAboutUrl);
            toolsList.add(order);
        }

        /**
         * 领券帮助
         */
        PersonalToolsBean couponHelp = new PersonalToolsBean();
        couponHelp.setPicResourceId(R.drawable.icon_personal_center_lq_help);
        couponHelp.setName("领券帮助");
        // Jump types are the keys onToolClick switches on: -1 order search, 0 coupon help, 1
        // customer service, 2 share, 3 feedback, 5 version update.
        couponHelp.setJump_type(0);
        couponHelp.setJump_value(appAboutUrl);
        toolsList.add(couponHelp);

        /**
         * 专属客服
         */
        if (hasCustomList) {
            PersonalToolsBean customService = new PersonalToolsBean();
            customService.setPicResourceId(R.drawable.icon_personal_center_custom_service);
            customService.setName("专属客服");
            customService.setJump_type(1);
            toolsList.add(customService);
        }

        /**
         * 分享APP
         */
        PersonalToolsBean shareApp = new PersonalToolsBean();
        shareApp.setPicResourceId(R.drawable.icon_personal_center_share_app);
        shareApp.setName("分享APP");
        shareApp.setJump_type(2);
        toolsList.add(shareApp);

        /**
         * 意见反馈
         */
        PersonalToolsBean feedback = new PersonalToolsBean();
        feedback.setPicResourceId(R.drawable.icon_personal_center_feedback);
        feedback.setName("意见反馈");
        feedback.setJump_type(3);
        toolsList.add(feedback);

        /**
         * 版本更新
         */
        PersonalToolsBean versionUpdate = new PersonalToolsBean();
        versionUpdate.setPicResourceId(R.drawable.icon_personal_center_download);
        versionUpdate.setName("版本更新");
        versionUpdate.setJump_type(5);
        // Starts as an empty bean and is swapped for the first stored update row when one exists.
        Update_Info_Bean updateInfo = new Update_Info_Bean();

        List updateInfoList = updateInfoDao.query("id=id", "id");
        if (updateInfoList.size() > 0) {
            updateInfo = (Update_Info_Bean) updateInfoList.get(0);
        }

        // The New label appears when the installed code is lower than the stored latest code, e.g.
        // installed 120 with stored 121; a stored code of 120 or lower adds no label.
        if (version_code < updateInfo.getLatest_version_code()) {
            updateInfo.getLatest_version_name();
            versionUpdate.setNewLab("New");
        }
        toolsList.add(versionUpdate);

        // The list always holds at least coupon help, share, feedback and version update, so the
        // grid is made visible and handed the new list.
        if (toolsList != null && toolsList.size() > 0) {
            view.getToolsBaseLayout().setVisibility(View.VISIBLE);
            toolsAdapter.setData(toolsList);
        } else {
            view.getToolsBaseLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 【工具方法】刷新工具模块 - 专属客服数据
     */
    private void refreshToolsModule() {
        LogUtil.debug("IndexPersonalCenterFgPresenter--updateToolsModuleData---updateToolsModuleData->" + hasCustomList);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("center/customer-service"));
        // No cache: each refresh asks the server again for the customer-service list.
        ApiClient.create2("http://api.guide-service.example/")
                .getCustomList(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    public void onResult(ResponseCustomList response) {
                        // hasCustomList becomes true only for status 0 with a non-empty data list;
                        // any other status, an empty or null list, or a request error sets it
                        // false. Every outcome except a null response rebuilds the tools grid.
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                List<ContactBean> contactValue = response.getData();
                                if (contactValue != null && contactValue.size() > 0) {
                                    hasCustomList = true;
                                    buildToolsModule();
                                } else {
                                    hasCustomList = false;
                                    buildToolsModule();
                                }
                            } else {
                                hasCustomList = false;
                                buildToolsModule();
                            }
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onResult((ResponseCustomList) o);
                    }
                }, new Action1() {
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hasCustomList = false;
                        buildToolsModule();
                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                });
    }

    public void checkUpdate() {
        //检查更新
        if (PermissionUtil.hasPermissions(activity, updatePermissions())) {
            // Reached only when every update permission is already granted; otherwise the tap does
            // nothing and no permission is requested.
            updateCallback = new AppUpdater.UpdateCallback() {
                @Override
                public void onUpdateSkipped() {
                    //网路错误
                    showNetworkError();
                }

                @Override
                public void onUpdateResponse(ResponseAppUpdate update) {
                    // The fetched data goes to handleUpdateInfo, which stores it and chooses
                    // between the update dialog and the up-to-date toast.
                    Update_Info_Bean updateInfo = update.getData();
                    //处理请求到的升级更新信息
                    handleUpdateInfo(updateInfo);
                }
            };
            // Uses the version code and channel read in initTools.
            AppUpdater.checkUpdate(activity, version_code, appChannel, updateCallback, 60001);
        }
    }

    private void showNetworkError() {
        ToastUtil.show("网络连接出错");
    }

    private void handleUpdateInfo(Update_Info_Bean updateInfo) {
        // Both branches replace the stored update row with this reply, so the New label in later
        // rebuilds follows the most recent check. Example: installed 120 and fetched 121 shows the
        // dialog and rebuilds the grid; fetched 120 or lower only shows the up-to-date toast.
        if (updateInfo.getLatest_version_code() > version_code) {
            //先删除原本的表
            updateInfoDao.clear();
            //插入新的表
            updateInfoDao.insert(updateInfo);
            showUpdateDialog(updateInfo);
            // Rebuilt after the insert, so the version entry reads the new row and shows its New
            // label.
            buildToolsModule();
        } else {
            //先删除原本的表
            updateInfoDao.clear();
            //插入新的表
            updateInfoDao.insert(updateInfo);
            ToastUtil.show("已是最新版");
        }
    }


    private void showUpdateDialog(final Update_Info_Bean updateInfo) {
        AlertDialogWidget.AlertDialogBuilder builder = new AlertDialogWidget.AlertDialogBuilder(activity);
        // The message is the latest version name on one line, followed by the description.
        builder.setCancelable(false);
        StringBuffer buffer = new StringBuffer();
        buffer.append("最新版本：").append(updateInfo.getLatest_version_name()).append("\n");
        buffer.append(updateInfo.getUpdate_description());
        SpannableString message = new SpannableString(buffer.toString());
        builder.setMessage(message);
        /**
         * 添加更新按钮
         */
        String buttonStr;
        // The button text tells whether a downloaded package is already present; the same check is
        // repeated on click, so the action follows the file state at that moment.
        if (UpdateNetworkUtil.isApkDownloaded(updateInfo)) {
            buttonStr = "无需流量，立即更新";
        } else {
            buttonStr = "下载更新";
        }
        builder.setPositiveButton(new SpannableString(buttonStr), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (UpdateNetworkUtil.isApkDownloaded(updateInfo)) {
                    // Installs from the path ApkPathUtil returns, with no check beyond
                    // isApkDownloaded.
                    String path = ApkPathUtil.getApkPath();
                    AppUpdater.installApk(activity, path);
                } else {
                    ApkDownloadRequest downloadRequest = new ApkDownloadRequest();
                    // The download request carries the apk name plus .apk as file name, the
                    // download URL, the MD5, the latest version code and a non-forced flag, and is
                    // started with null as the last argument.
                    downloadRequest.setFileName(updateInfo.getApk_name() + ".apk");
                    downloadRequest.setDownloadUrl(updateInfo.getApk_download());
                    downloadRequest.setMd5(updateInfo.getMd5_file());
                    downloadRequest.setVersionCode(updateInfo.getLatest_version_code());
                    downloadRequest.setForce(false);
                    AppUpdater.startDownload(activity, downloadRequest, null);
                }
            }
        });

        /**
         * 判断是否强制更新
         */
        if (updateInfo.getIs_force() == 1) {
            // Forced updates: the negative button gets false and an empty listener, so pressing it
            // does not dismiss the dialog from here.
            builder.setNegativeButton(false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        } else {
            builder.setNegativeButton(true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        AlertDialogWidget dialog = builder.create();

        // Forced updates also ignore outside touches and consume the first BACK key event (repeat
        // count 0); other key events return false and are handled normally.
        if (updateInfo.getIs_force() == 1) {
            dialog.setCanceledOnTouchOutside(false);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
    }

    private void onToolClick(PersonalToolsBean bean) {
        // Routes by jump type alone; a type not listed, such as 4, does nothing.
        switch (bean.getJump_type()) {
            case 0://领券帮助
                openCouponHelp();
                break;
            case -1://订单查询
                openOrderSearch();
                break;
            case 1://专属客服
                openCustomService();
                break;
            case 2://分享APP
                shareApp();
                break;
            case 3://意见反馈
                openFeedback();
                break;
            case 5:
                //版本更新
                checkUpdate();
                break;
        }
    }

    private void openCouponHelp() {
        Intent helpIntent = new Intent(activity, WebViewNativeActivity.class);
        // Opens the about URL from app config with a fixed title and intent type; the URL is null
        // when no config row exists.
        helpIntent.putExtra("intent_title", "领券帮助");
        helpIntent.putExtra("intent_webview_address", appAboutUrl);
        helpIntent.putExtra("intent_type", 30000);
        activity.startActivity(helpIntent);
    }

    private void openOrderSearch() {
        // Login is checked at click time; logged-out users are sent to login instead.
        if (AccountUtils.isLogin(context)) {
            Intent orderSearchIntent = new Intent(activity, MyOrderSearchActivity.class);
            orderSearchIntent.putExtra("intent_title", "订单查询");
            activity.startActivity(orderSearchIntent);
        } else {
            openLogin();
        }
    }

    private void openCustomService() {
        Intent serviceIntent = new Intent(activity, CustomServiceActivity.class);
        serviceIntent.putExtra("intent_title", "客服服务");
        activity.startActivity(serviceIntent);
    }

    private void shareApp() {
        // The share popup is shown with the activity and the tools grid view.
        SharePopup.show(activity, view.getToolsGrid());
    }

    private void openFeedback() {
        Intent intent = new Intent(activity, PersonalFbActivity.class);
        Bundle bundle = new Bundle();
        //意见反馈
        bundle.putInt("intentFrom", 0);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /***
     * ************************************************淘客配置************************************************
     * 加载
     */

    private void initActivityList() {
        // Same pattern as the tools grid: empty list, INVISIBLE base, adapter bound, then
        // refreshActivityArea, which turns the still-empty area GONE until loadTkConfig delivers
        // data.
        activityList = new ArrayList<>();
        view.getActivityBaseLayout().setVisibility(View.INVISIBLE);
        /**
         * 绑定
         */
        activityAdapter = new PersonalActivityAdapter(context, activityList);
        view.getActivityGrid().setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(new PersonalActivityAdapter.ActivityClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Reads activityList at click time; loadTkConfig replaces that field and passes
                // the new list to the adapter together.
                PersonalTkConfigBean bean = activityList.get(position);
                jumpActivity(bean);
            }
        });
        /**
         * 数据绘图
         */
        refreshActivityArea();
    }

    private void refreshActivityArea() {
        if (view.getActivityBaseLayout() != null) {
            // Shown only for a non-null, non-empty list; a null list from the server is treated as
            // empty.
            if (activityList != null && activityList.size() > 0) {
                view.getActivityBaseLayout().setVisibility(View.VISIBLE);
                activityAdapter.setData(activityList);
            } else {
                view.getActivityBaseLayout().setVisibility(View.GONE);
            }
        }
    }

    private void jumpActivity(PersonalTkConfigBean bean) {
        JumpBean jumpBean = bean.getJump();
        // Items without a jump are ignored; with a jump, logged-out users go to login and others
        // are dispatched with an empty second argument.
        if (jumpBean != null) {
            if (AccountUtils.isLogin(context)) {
                GlobalIntentDispatcher.jumpFromBean(jumpBean, "", activity);
            } else {
                openLogin();
            }
        }
    }

    /**
     * 加载淘客云配置的数据(没有缓存)
     */
    private void loadTkConfig() {
        Map<String, Object> tkConfigParams = new HashMap<>();
        // Called from both onViewCreated and onRefresh, with no caching.
        tkConfigParams.put("r", ParamAssemble.urlEncode("center/activities"));
        ApiClient.create2("http://api.guide-service.example/")
                .getPersonalTkConfig(ParamAssemble.createRequestBody(tkConfigParams, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    public void onResult(ResponsePersonalTkConfigActivity response) {
                        // A null response or a non-zero status leaves both lists and both areas
                        // unchanged.
                        if (response != null && response.getStatus() == 0) {
                            tkConfigList = response.getData().getTools();
                            activityList = response.getData().getActivities();

                            refreshTkList();//将tkConfigList刷新到界面
                            refreshActivityArea();//将activityList刷新到界面
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onResult((ResponsePersonalTkConfigActivity) o);
                    }
                }, new Action1() {
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error both areas are redrawn from the lists already held, so they
                        // keep the last good data or stay hidden.
                        refreshTkList();//将tkConfigList刷新到界面
                        refreshActivityArea();//将activityList刷新到界面
                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * 淘客云加载
     */
    private void initTkList() {
        tkConfigList = new ArrayList<>();
        // Same setup order as initActivityList: empty list, INVISIBLE base, adapter and click
        // listener, then a first refresh.
        view.getTkToolsBaseLayout().setVisibility(View.INVISIBLE);
        /**
         * 绑定
         */
        tkConfigAdapter = new PersonalTkConfigAdapter(context, tkConfigList);
        view.getTkToolsGrid().setAdapter(tkConfigAdapter);
        tkConfigAdapter.setOnItemClickListener(new PersonalTkConfigAdapter.TkConfigClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PersonalTkConfigBean bean = tkConfigList.get(position);
                jumpTkConfig(bean);
            }
        });
        /**
         * 数据绘图
         */
        view.getTkToolsGrid().setHorizontalSpacing(DensityUtil.dpToPx(-8.0));
        // A -8dp horizontal spacing is set just before this, pulling the grid's columns closer;
        // this first refresh hides the still-empty area.
        refreshTkList();

    }

    /**
     * 刷新淘客云view
     */
    private void refreshTkList() {
        if (view.getTkToolsBaseLayout() != null) {
            // Shown only for a non-null, non-empty list; otherwise the whole area becomes GONE.
            if (tkConfigList != null && tkConfigList.size() > 0) {
                view.getTkToolsBaseLayout().setVisibility(View.VISIBLE);
                tkConfigAdapter.setData(tkConfigList);
            } else {
                view.getTkToolsBaseLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 淘客云跳转
     */
    private void jumpTkConfig(PersonalTkConfigBean bean) {
        // Same gate as jumpActivity: no jump means no action, and a jump needs a logged-in user.
        JumpBean jumpBean = bean.getJump();
        if (jumpBean != null) {
            if (AccountUtils.isLogin(context)) {
                GlobalIntentDispatcher.jumpFromBean(jumpBean, "", activity);
            } else {
                openLogin();
            }
        }
    }
}
