/*
 * Runs the sign-in page. start() wires the buttons and placeholder panels, requests the user's
 * sign-in details and sets up a two-column grid of recommended goods. The sign-in details response
 * fills the point totals, the tip text, a seven-slot calendar and either the signed or the
 * unsigned panel, and stores the rule text and the hasSign flag. Tapping sign-in posts a request
 * only while hasSign is 0; a successful reply stores the earned points, shows a success dialog
 * whose buttons lead into an optional bonus dialog, and reloads the details. Recommendations are
 * requested with the newest saved search keyword and the latest browsed goods id from local DAOs,
 * and tapping one opens its detail page.
 */
package com.velnolin.shoppingguide.page.point.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.dao.GoodsDbHelper;
import com.velnolin.shoppingguide.dao.LocalSearchHistoryDao;
import com.velnolin.shoppingguide.dao.base.FootGoodsDao;
import com.velnolin.shoppingguide.dao.base.SearchHistoryDao;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.db.Foot_Goods_Local;
import com.velnolin.shoppingguide.model.db.Goods_Search_History;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.point.PointDetailActivity;
import com.velnolin.shoppingguide.page.point.SignInView;
import com.velnolin.shoppingguide.page.point.adapter.RecRecommendGoodsListAdapter;
import com.velnolin.shoppingguide.page.point.bean.RecommendGoodsBean;
import com.velnolin.shoppingguide.page.point.bean.ResponseRecommendList;
import com.velnolin.shoppingguide.page.point.bean.ResponseSignIn;
import com.velnolin.shoppingguide.page.point.bean.ResponseSignInfo;
import com.velnolin.shoppingguide.page.point.bean.SignTreeBean;
import com.velnolin.shoppingguide.ui.widget.dialog.RulesDialog;
import com.velnolin.shoppingguide.ui.widget.dialog.SignSuccessDialog;
import com.velnolin.shoppingguide.ui.widget.dialog.TipDialog;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.recycler.RecommendSpaceItemDecoration;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：签到中心Presenter
 */
public class SignInPresenter implements ISignInPresenter {
    private SignInView view;
    private Activity activity;
    private Context context;
    private GridLayoutManager gridLayoutManager;
    private RecommendSpaceItemDecoration spaceDecoration;
    private RecRecommendGoodsListAdapter goodsAdapter;
    private List<RecommendGoodsBean> recommendGoods;

    /**
     * Rule text from the last sign-in details response; it stays empty until then, and showRules
     * does nothing while it is empty.
     */
    private String ruleText = "";
    /**
     * Holds the server's signed flag; signIn sends a request only while this is 0, and
     * bindSignInfo shows the signed panel only when it is 1.
     */
    private int hasSign = 0;
    /**
     * Set from today's calendar entry in bindSignMap and overwritten by a sign-in reply; the
     * success dialog displays it.
     */
    private int signIntegral = 0;
    /**
     * Extra points and continuous days both come from the sign-in reply and are read by
     * showBonusDialog.
     */
    private int extraIntegral = 0;
    private int continueDays = 0;

    /**
     * 搜索历史记录DAO
     */
    private SearchHistoryDao searchHistoryDao = new LocalSearchHistoryDao();
    /**
     * 足迹历史记录DAO
     */
    private FootGoodsDao foot_goodsDbHelper = new GoodsDbHelper();

    /**
     * The view's activity must be non-null, since dialogs, the adapters and the detail intent all
     * use it.
     */
    public SignInPresenter(SignInView view) {
        this.view = view;
        activity = this.view.getActivity();
        context = activity.getApplicationContext();
    }

    /**
     * 跳转详情
     */
    private void openGoodsDetail(RecommendGoodsBean goodsBean) {
        // Copies the tapped recommendation into the bean that IntentDetailUtils uses to open the
        // detail page.
        IntentGoodsDetailBean intentGoodsDetailBean = new
                IntentGoodsDetailBean();
        // getId fills both the id and the DtkGoodsId field, while TbGoodsId takes getGoodsId; the
        // values become strings by concatenation.
        intentGoodsDetailBean.setId("" +
                goodsBean.getId());
        intentGoodsDetailBean
                .setDtkGoodsId("" + goodsBean
                        .getId());
        intentGoodsDetailBean
                .setTbGoodsId("" + goodsBean
                        .getGoodsId());
        intentGoodsDetailBean.setGoodsType(goodsBean
                .getType());
        intentGoodsDetailBean.setImage(goodsBean.getPic());
        intentGoodsDetailBean.setGoodsName(goodsBean
                .getDtitle());
        intentGoodsDetailBean.setPrice(goodsBean
                .getJiage());
        intentGoodsDetailBean.setCoupon_value("" +
                goodsBean
                        .getQuanJine());
        intentGoodsDetailBean.setSell_num(goodsBean
                .getXiaoliang());
        // Every detail page opened from here carries the fixed source type 20011.
        intentGoodsDetailBean.setFromType(20011);
        IntentDetailUtils.openDetail(activity,
                intentGoodsDetailBean);
    }

    /**
     * 功能描述：绑定签到信息
     *
     * @param dataBean
     */
    private void bindSignInfo(ResponseSignInfo.DataBean dataBean) {
        //显示sign map和整系信息
        bindSignMap(dataBean);
        ruleText = dataBean.getRule() + ""; //签到规则

        // Both totals are written as text; today's value gets a leading plus sign, so 5 becomes
        // "+5".
        String totalIntegral = dataBean
                .getTotalIntegral()
                + "";
        view.getTotalPointView().setText
                (totalIntegral); //总积分

        String todaySignIntegral = dataBean
                .getTodaySignIntegral()
                + "";
        view.getTodayIntegralView().setText
                ("+" +
                        todaySignIntegral); //今日签到积分
        //显示连续签到天数区域
        int hasSignDays = dataBean.getHasSignDays();
        view.getContinuousDaysView().setText
                (hasSignDays +
                        ""); //连续签到天数
        //签到天数为0的情况，显示 连续签到赢奖利
        String tipStr;
        // For example, 3 days gives "已连续签到3天", while 0 or a negative count shows the fixed slogan
        // instead.
        if (hasSignDays > 0) {
            tipStr = "已连续签到" + hasSignDays +
                    "天";
        } else {
            tipStr = "连续签到赢奖利";
        }
        view.getSignTipView().setText(tipStr); //连续签到提示（提示语）
        hasSign = dataBean.getHasSign();//是否签到状态
        // A yesterday flag of 1 gives the leftmost ball bac3 and hides pointText0, whose text
        // bindSignMap set just above; any other value uses bac4.
        if (dataBean.getHasSignYestoday() == 1) {
            view.getYesterdayBall().setBackgroundResource(R.drawable
                            .shape_sign_in_ball_bac3);
            view.getPointText0().setVisibility(View.INVISIBLE);
        } else {
            view.getYesterdayBall().setBackgroundResource(R.drawable
                            .shape_sign_in_ball_bac4);
        }
        // The signed state shows the signed, continuous and bonus panels and hides the unsigned
        // one; the branch below does the reverse and also hides the continuous tip.
        if (hasSign == 1) {
            view.getSignedView().setVisibility(View.VISIBLE);
            view.getUnsignedView().setVisibility(View.GONE);
            view.getContinuousView().setVisibility(View.VISIBLE);
            view.getBonusView().setVisibility(View.VISIBLE);
            // 显示连续奖励奖赏区域
            int coninueDayNum = dataBean
                    .getConinueDayNum();
            int coninueIntegralNum = dataBean
                    .getConinueIntegralNum();
            // Both numbers must be non-zero for the tip to show; for example, 7 days and 20 points
            // give "连续签到7天，可额外获得20个积分". If either is 0, the tip row is hidden.
            if (coninueDayNum != 0 && coninueIntegralNum
                    != 0) { //有连续奖励信息
                view.getContinuousTipView().setVisibility
                        (View.VISIBLE);
                String continuousBonusTipText = "连续签到" +
                        coninueDayNum +
                        "天，可额外获得" + coninueIntegralNum +
                        "个积分";
                view.getContinuousTipText().setText
                        (continuousBonusTipText);
            } else {
                view.getContinuousTipView().setVisibility
                        (View.GONE);
            }
            // 设置指示球（最右）处于选中状态
            view.getTodayBall().setBackgroundResource(R.drawable
                            .shape_sign_in_ball_bac3);
            view.getPointText1().setVisibility(View.INVISIBLE);
        } else {
            view.getSignedView().setVisibility(View.GONE);
            view.getUnsignedView().setVisibility(View.VISIBLE);
            view.getContinuousView().setVisibility(View.GONE);
            view.getBonusView().setVisibility(View.GONE);
            view.getContinuousTipView().setVisibility(View.GONE);
            // When unsigned, today's ball uses bac2 rather than the bac3 used after signing.
            view.getTodayBall().setBackgroundResource(R.drawable
                            .shape_sign_in_ball_bac2);
        }
    }

    /**
     * 功能描述：显示或隐藏推荐区域
     *
     * @param isShow
     */
    private void showRecommendArea(boolean isShow) {
        // Toggles only the view returned by getLoadingIndicator; INVISIBLE keeps its layout space,
        // whereas GONE would not.
        if (isShow) {
            view.getLoadingIndicator().setVisibility(View.VISIBLE);
        } else {
            view.getLoadingIndicator().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 功能描述：绑定签到日历的积分和日期
     */
    private void bindSignMap(final ResponseSignInfo.DataBean dataBean) {
        // Builds one SignTreeBean per calendar entry, then writes each bean into the point and
        // date TextViews at the same index.
        List<ResponseSignInfo.DataBean.SignMapBean> signMapBeans = dataBean
                .getSignMap();
        List<SignTreeBean> signTreeBeans = new ArrayList<SignTreeBean>();
        // From the fourth entry on, dates are parsed with MM.dd and printed with M.d, which drops
        // leading zeros from month and day; if parsing fails, the error is logged and the label is
        // left empty.
        SimpleDateFormat sdf = new SimpleDateFormat
                ("MM.dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat
                ("M.d");
        for (int i = 0; i < signMapBeans.size(); i++) {
            ResponseSignInfo.DataBean.SignMapBean signMapBean =
                    signMapBeans.get(i);
            SignTreeBean signTreeBean = new SignTreeBean();
            String dateFormat;
            String date = signMapBean.getDate();
            int pointNo = signMapBean.getCount();
            // The first three positions get fixed labels for yesterday, today and tomorrow instead
            // of a date.
            switch (i) {
                case 0:
                    dateFormat = "昨天";
                    break;
                case 1:
                    dateFormat = "今天";
                    // Today's count is kept in signIntegral.
                    signIntegral = pointNo;
                    break;
                case 2:
                    dateFormat = "明天";
                    break;
                default:
                    try {
                        dateFormat = sdf1.format(sdf
                                .parse(date));
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                        dateFormat = "";
                    }
                    break;
            }
            signTreeBean.setDateFormat(dateFormat);
            signTreeBean.setPointNo(pointNo);
            // The point text carries a plus sign, so a count of 10 becomes "+10".
            signTreeBean.setPointNoStr("+" +
                    pointNo);
            signTreeBeans.add(signTreeBean);
        }
        // Entry i goes to index i of pointTexts and dateTexts. Those lists hold seven views, so
        // the calendar is expected to have at most seven entries, and initViews must have filled
        // the lists before any response arrives.
        for (int i = 0; i < signTreeBeans.size();
             i++) {
            SignTreeBean signTreeBean =
                    signTreeBeans.get(i);
            pointTexts.get(i).setText(signTreeBean
                    .getPointNoStr());
            dateTexts.get(i).setText(signTreeBean
                    .getDateFormat());
        }
    }

    /**
     * Seven point views and seven date views in calendar order, with index 0 for yesterday;
     * initViews fills them once.
     */
    List<TextView> pointTexts;
    List<TextView> dateTexts;
    /**
     * 功能描述：初始化控件
     */
    private void initViews() {
        // Sets the listeners first, then the placeholder panel state, then the TextView lists, and
        // sends the request last because its response writes into those lists.
        view.getPointDetailButton().setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                openPointDetail();
            }
        }); //积分明细入口
        view.getTotalPointView().setText("00"); //总积分（未获取到服务器返回时）
        view.getRuleButton().setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                showRules();
            }
        }); //签到规则
        view.getSignInButton().setOnClickListener(new
                View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signIn(); //请求签到
                    }
                });
        view.getTotalPointView().setText("00"); //总积分
        view.getSignedView().setVisibility(View.GONE); //隐藏 已签到 面板
        view.getUnsignedView().setVisibility(View.VISIBLE); //显示 未签到 面板
        view.getContinuousView().setVisibility(View.GONE); //隐藏 连续奖励奖赏区域
        view.getBonusView().setVisibility(View.GONE);
        view.getContinuousTipView().setVisibility(View.GONE);
        view.getDayBoard().setVisibility(View.VISIBLE); //签到 日历
        // Placeholder tip with a literal X, replaced once bindSignInfo runs.
        view.getSignTipView().setText("已连续签到X天");

        // Order matters: index i must be the view for calendar position i.
        pointTexts = new ArrayList<>();
        pointTexts.add(view.getPointText0());
        pointTexts.add(view.getPointText1());
        pointTexts.add(view.getPointText2());
        pointTexts.add(view.getPointText3());
        pointTexts.add(view.getPointText4());
        pointTexts.add(view.getPointText5());
        pointTexts.add(view.getPointText6());

        dateTexts = new ArrayList<>();
        dateTexts.add(view.getDateText0());
        dateTexts.add(view.getDateText1());
        dateTexts.add(view.getDateText2());
        dateTexts.add(view.getDateText3());
        dateTexts.add(view.getDateText4());
        dateTexts.add(view.getDateText5());
        dateTexts.add(view.getDateText6());

        loadSignInfo(); //请求接口，
    }

    /**
     * 功能描述：打开积分明细
     */
    private void openPointDetail() {
        // Opens the points detail screen on top of the current activity.
        Intent intent = new Intent(activity,
                PointDetailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 功能描述：显示规则
     */
    private void showRules() {
        // Rules become available only after a successful sign-info load has set ruleText.
        if (!TextUtils.isEmpty(ruleText)) {
            RulesDialog.RulesDialogBuilder builder = new
                    RulesDialog
                            .RulesDialogBuilder
                            (activity);
            builder.setCancelable(true); //设置是否可以点击返回键取消dialog
            builder.setTitle("签到规则说明");
            builder.setMessage(ruleText);
            builder.setPositiveButton(new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface
                                            dialog,
                                    int which) {
                    dialog.dismiss();
                }
            });
            RulesDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false); //设置点击外部不会消失
            dialog.show();
        }
    }

    /**
     * 功能描述：签到
     */
    private void signIn() {
        // When hasSign is not 0, a tap does nothing, so no request is sent.
        if (hasSign == 0) {
            Map<String, Object> paramsMap = new
                    HashMap<>();
            paramsMap.put(
                    "r",
                    ParamAssemble.urlEncode
                            ("sign/sign"));
            ApiClient
                    .create2("http://api.example/")
                    .getSignIn(ParamAssemble.createRequestBody
                            (paramsMap, activity))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResponseSignIn>() {
                        @Override
                        public void call(final
                                         ResponseSignIn
                                                 responseSignIn) {
                            if (responseSignIn != null)
                            {
                                // A reply counts as success if either code or status is 0; a null
                                // reply or any other values are dropped with no feedback.
                                if (responseSignIn
                                        .getCode() ==
                                        0
                                        || responseSignIn
                                        .getStatus() ==
                                        0) {
                                    // The dialog is built from these values before loadSignInfo
                                    // runs; the reload then applies the server's new hasSign and
                                    // resets signIntegral from the calendar, but by then the
                                    // dialog message is already a string.
                                    ResponseSignIn.DataBean
                                            dataBean = responseSignIn
                                            .getData();
                                    signIntegral =
                                            dataBean
                                                    .getSignIntegral();
                                    extraIntegral =
                                            dataBean
                                                    .getExtraIntegral();
                                    continueDays =
                                            dataBean
                                                    .getSignContinueDays();
                                    showSignSuccessDialog(); //显示签到成功弹窗
                                    loadSignInfo(); //重新请求签到信息，
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable
                                                 throwable) {
                            // A failed sign request only hides the progress view and logs the
                            // error; hasSign stays 0, so the user can tap again.
                            hideLoading();
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * 功能描述：显示签到成功弹窗
     */
    private void showSignSuccessDialog() {
        // Both buttons dismiss the dialog and then call showBonusDialog, so the bonus check
        // follows whichever button is pressed.
        SignSuccessDialog.Builder builder = new SignSuccessDialog
                .Builder(activity);
        builder.setCancelable(true); //设置是否可以点击返回键取消dialog
        // The message is the points just earned, as text.
        builder.setMessage("" + signIntegral);
        builder.setPositiveButton(new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface
                                        dialog, int
                                        which) {
                dialog.dismiss();
                showBonusDialog(); //显示签到成功弹窗后，立即显示连续签到获得额外奖励弹窗
            }
        });
        builder.setNegativeButton(new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface
                                        dialog, int
                                        which) {
                dialog.dismiss();
                showBonusDialog(); //显示签到成功弹窗后，立即显示连续签到获得额外奖励弹窗
            }
        });
        SignSuccessDialog dialog = builder.build();
        dialog.setCanceledOnTouchOutside(false); //设置点击外部不会消失
        dialog.show();
    }

    /**
     * 功能描述：显示连续签到获得额外奖励弹窗
     */
    private void showBonusDialog() {
        // Shown only when the product of extra points and days is positive; for example, 5 points
        // and 3 days give 15, while a 0 in either skips the dialog.
        if (extraIntegral * continueDays > 0) {
            TipDialog.TipDialogBuilder builder2 = new
                    TipDialog.TipDialogBuilder(activity);
            builder2.setCancelable(true); //设置是否可以点击返回键取消dialog
            builder2.setIcon(R.drawable
                    .icon_norm_dialog_remind_point_ex);
            // The title and message embed the two values, so 5 and 3 give "恭喜您额外获得5个积分" and
            // "连续签到3天奖励".
            builder2.setTitle("恭喜您额外获得" + extraIntegral +
                    "个积分");
            builder2.setMessage("连续签到" +
                    continueDays + "天奖励");
            builder2.setPositiveText("我知道了");
            // Both buttons only dismiss the dialog.
            builder2.setPositiveListener(new
                    DialogInterface.OnClickListener
                    () {
                @Override
                public void onClick
                        (DialogInterface dialog,
                         int which) {
                    dialog.dismiss();
                }
            });
            builder2.setNegativeListener(new
                    DialogInterface.OnClickListener
                    () {
                @Override
                public void onClick
                        (DialogInterface dialog,
                         int which) {
                    dialog.dismiss();
                }
            });
            TipDialog dialog2 = builder2.create();
            dialog2.setCanceledOnTouchOutside(false); //设置点击外部不会消失
            dialog2.show();
        }
    }

    /**
     * 功能描述：网络请求，获取签到信息
     */
    private void loadSignInfo() {
        // Clears any earlier error view and shows the progress view before the request; the
        // initial load, a successful sign-in and the retry button all come through here.
        view.getErrorView().setVisibility(View.GONE);
        showLoading();
        Map<String, Object> paramsMap = new
                HashMap<>();
        paramsMap.put(
                "r",
                ParamAssemble.urlEncode
                        ("sign/sign-detail"));
        ApiClient
                .create2("http://api.example/")
                .getSignInfo(ParamAssemble
                        .createRequestBody
                                (paramsMap,
                                        activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSignInfo>() {
                    @Override
                    public void call(final
                                     ResponseSignInfo
                                             responseSignInfo) {
                        // The progress view hides on any reply. A null reply changes nothing else,
                        // a success binds the data, and a reply whose code and status are both
                        // non-zero shows the error view with retry.
                        hideLoading();
                        if (responseSignInfo != null)
                        {
                            if (responseSignInfo
                                    .getCode() ==
                                    0 ||
                                    responseSignInfo
                                            .getStatus()
                                            == 0) {
                                ResponseSignInfo.DataBean
                                        dataBean =
                                        responseSignInfo
                                                .getData();
                                bindSignInfo(dataBean);
                            } else { //显示重新加载数据
                                showError();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable
                                             throwable) {
                        // A network failure also shows the error view, so the user can retry.
                        hideLoading();
                        showError();
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 功能描述：初始化推荐商品列表
     */
    private void initRecommendList() {
        view.getRecommendRecycler().setHasFixedSize(true);
        // A two-span grid; the span lookup below decides how many spans each item takes.
        gridLayoutManager = new GridLayoutManager(activity,
                2);
        view.getRecommendRecycler().setLayoutManager
                (gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setSpanSizeLookup(new
                GridLayoutManager
                        .SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 0 take one span, so two sit side by side; every other type
                // spans both columns as a full row.
                int spanSize = 2;
                switch (goodsAdapter
                        .getItemViewType(position)) {
                    // 商品项占一列，其余占满一行
                    case 0:
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });
        // RecommendSpaceItemDecoration is built with the application context and the value 5.
        spaceDecoration = new
                RecommendSpaceItemDecoration
                (activity.getApplicationContext(),
                        5);
        view.getRecommendRecycler().removeItemDecoration
                (spaceDecoration);
        view.getRecommendRecycler().addItemDecoration
                (spaceDecoration);
        // The adapter starts with an empty list so that the grid and span lookup have an adapter
        // before loadRecommend fills it.
        recommendGoods = new ArrayList
                <RecommendGoodsBean>();
        goodsAdapter = new
                RecRecommendGoodsListAdapter
                (activity, recommendGoods);
        view.getRecommendRecycler().setAdapter
                (goodsAdapter);
        // A tap opens the detail page for the item at the tapped position.
        goodsAdapter.setOnItemClickListener(new
                RecRecommendGoodsListAdapter
                        .OnItemClickListener() {
            @Override
            public void onItemClick(
                    View v, final int position) {
                RecommendGoodsBean goodsBean =
                        goodsAdapter.getItem(position);
                openGoodsDetail(goodsBean);
            }
        });
        showRecommendArea(false); //隐藏推荐区域
        loadRecommend();
    }

    /**
     * 功能描述：请求推荐商品
     */
    private void loadRecommend() {
        // The keyword is "" unless the search history, ordered by search_time descending, has
        // entries; in that case the newest entry's keyword is used.
        String keyWords = "";
        List<Goods_Search_History> goods_search_historyList = new
                ArrayList<>();
        goods_search_historyList = searchHistoryDao
                .querySearchHistory("search_time DESC");
        if (goods_search_historyList != null && goods_search_historyList
                .size() > 0) {
            Goods_Search_History search_history =
                    goods_search_historyList.get(0);
            keyWords = search_history.getKeyword();
        }
        LogUtil.debug("SignInAcPresenter----setRecommendData---keyWords--->"
                + keyWords);
        String goodsId = "";
        // The goods id is "" unless the footprint query, ordered by browsing_time descending,
        // returns rows; in that case the first row's detail id is used.
        List<Foot_Goods_Local> list = foot_goodsDbHelper.query("id = id",
                "browsing_time DESC", 5,
                0);
        if (list != null && list.size() > 0) {
            goodsId = list.get(0).getDetail_id();
        }
        LogUtil.debug("SignInAcPresenter----setRecommendData---goodsId--->"
                + goodsId);

        // The source id sent is always "1".
        final String sourceId = 1 + "";
        Map<String, Object> paramsMap = new
                HashMap<>();
        paramsMap.put(
                "r",
                ParamAssemble.urlEncode
                        ("goods/recommend"));
        // All three values are URL-encoded, and an empty keyword or goods id is still sent.
        paramsMap.put("sourceId",
                ParamAssemble.urlEncode(sourceId));
        paramsMap.put("keyWords", ParamAssemble
                .urlEncode(keyWords));
        paramsMap.put("goodsId",
                ParamAssemble.urlEncode(goodsId
                        + ""));
        ApiClient
                .create2
                ("http://api.example/")
                        .getRecommendList(ParamAssemble
                                .createRequestBody(
                                        paramsMap,
                                        activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRecommendList>() {
                    @Override
                    public void call(
                            final ResponseRecommendList
                                    responseRecommendList) {
                        hideLoading();
                        if (responseRecommendList
                                != null) {
                            if (responseRecommendList
                                    .getCode
                                            () == 0 ||
                                    responseRecommendList
                                            .getStatus
                                                    () ==
                                            0) {
                                // On success the response list replaces recommendGoods; a
                                // non-empty list shows the indicator and is passed to the adapter.
                                recommendGoods = responseRecommendList
                                        .getData();
                                if (recommendGoods != null
                                        && recommendGoods
                                        .size() > 0) {
                                    showRecommendArea
                                            (true);
                                    // initRecommendList creates goodsAdapter before calling here,
                                    // so this first branch is the usual one; the other branch
                                    // builds and attaches an adapter with the same click handling
                                    // when none exists and the grid is present.
                                    if (goodsAdapter
                                            != null) {
                                        goodsAdapter
                                                .setGoodsList
                                                        (recommendGoods); //重新绑定数据
                                    } else {
                                        if (view
                                                .getRecommendRecycler
                                                        () != null) {
                                            goodsAdapter
                                                    = new
                                                    RecRecommendGoodsListAdapter
                                                    (activity,
                                                            recommendGoods);
                                            view
                                                    .getRecommendRecycler()
                                                    .setAdapter
                                                            (goodsAdapter);
                                            goodsAdapter.setOnItemClickListener(new
                                                    RecRecommendGoodsListAdapter
                                                            .OnItemClickListener() {
                                                @Override
                                                public void onItemClick(
                                                        View v,
                                                        final
                                                        int position) {
                                                    RecommendGoodsBean
                                                            goodsBean =
                                                            goodsAdapter.getItem
                                                                    (position);
                                                    openGoodsDetail
                                                            (goodsBean);
                                                }
                                            });
                                        }
                                    }
                                } else { //隐藏推荐区域
                                    // An empty or null list hides the indicator.
                                    showRecommendArea
                                            (false);
                                }
                            } else {
                                // A reply whose code and status are both non-zero also hides the
                                // indicator, provided the grid exists.
                                if (view.getRecommendRecycler
                                        () != null) {
                                    showRecommendArea
                                            (false);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable
                                             throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        // On failure the error is logged and the indicator is hidden when the grid
                        // exists.
                        if (view.getRecommendRecycler
                                () != null) {
                            showRecommendArea(false);
                        }
                    }
                });
    }

    /**
     * 功能描述：显示加载布局
     */
    private void showLoading() {
        // This progress view belongs to the sign-info request and is separate from the recommend
        // indicator.
        if (view.getProgressView() != null) {
            view.getProgressView().setVisibility
                    (View.VISIBLE);
        }
    }

    /**
     * 功能描述：隐藏加载布局
     */
    private void hideLoading() {
        if (view.getProgressView() != null) {
            view.getProgressView().setVisibility
                    (View.GONE);
        }
    }

    /**
     * initViews runs first, so the sign-in details request goes out before the grid is set up and
     * the recommend request is sent.
     */
    @Override
    public void start() {
        initViews();
        initRecommendList();
    }

    /**
     * Shows the error view and points its retry button at loadSignInfo, which hides the error view
     * again when it starts.
     */
    public void showError() {
        if (view.getErrorView() != null) {
            view.getErrorView().setVisibility(View.VISIBLE);
            view.getRetryButton().setOnClickListener(new
                    View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadSignInfo();
                        }
                    });
        }
    }
}
