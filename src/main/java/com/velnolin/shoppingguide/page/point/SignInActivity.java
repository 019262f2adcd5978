/*
 * Hosts the sign-in centre page. It inflates its layout, looks up every widget once, and hands
 * each one out through the SignInView getters, so the presenter reads and fills the page without
 * touching layout ids. Startup order matters: initPresenter creates the presenter, and initView
 * binds all views before calling presenter.start. This class wires only the back button itself.
 * Every other tap target is returned through a getter and does nothing until some other code gives
 * it a listener.
 */
package com.velnolin.shoppingguide.page.point;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.presenter.ISignInPresenter;
import com.velnolin.shoppingguide.page.point.presenter.SignInPresenter;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;


/**
 * 签到中心: the 7-day board, totals, today's sign-in, the rules and recommended goods
 * (SignInPresenter).
 */
public class SignInActivity extends BaseActivity implements SignInView {

    /**
     * All widget fields stay null until initView runs, so no getter below may be used before it.
     */
    View linear_left_back;
    View linear_sign_rules;
    RecyclerView recycler_sign_recommend;
    TextView tv_sign_total_point;
    TextView tv_sign_today_integral;
    TextView tv_sign_continuous_days;
    TextView tv_sign_tip;
    TextView tv_sign_continuous_tip;
    /**
     * Seven point labels, suffixed 0 to 6, matching the seven date labels below. They are handed
     * out one by one through getPointText0 to getPointText6.
     */
    TextView tv_sign_point_0;
    TextView tv_sign_point_1;
    TextView tv_sign_point_2;
    TextView tv_sign_point_3;
    TextView tv_sign_point_4;
    TextView tv_sign_point_5;
    TextView tv_sign_point_6;
    TextView tv_sign_date_0;
    TextView tv_sign_date_1;
    TextView tv_sign_date_2;
    TextView tv_sign_date_3;
    TextView tv_sign_date_4;
    TextView tv_sign_date_5;
    TextView tv_sign_date_6;
    /**
     * Two marker views, handed out as getYesterdayBall (suffix 0) and getTodayBall (suffix 1).
     */
    View view_sign_ball_0;
    View view_sign_ball_1;
    View linear_sign_signed;
    View linear_sign_unsigned;
    View linear_sign_continuous;
    View linear_sign_bonus;
    View linear_sign_continuous_tip;
    View linear_sign_day_board;
    View linear_sign_recommend_base;
    View linear_net_error_reload;
    View linear_loading;
    View linear_sign_point_detail;
    View linear_sign_do_sign;
    View btn_net_error_reload;

    /**
     * Created in initPresenter and started at the end of initView, so initPresenter must run first
     * or initView would dereference null.
     */
    private ISignInPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this activity as its SignInView, so it reaches widgets only
        // through the getters below.
        presenter = new SignInPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every lookup happens before presenter.start, so any getter called from start already
        // returns a bound view rather than null.
        linear_left_back = findViewById(R.id.linear_left_back);
        linear_sign_rules = findViewById(R.id.linear_sign_rules);
        recycler_sign_recommend = (RecyclerView) findViewById(R.id.recycler_sign_recommend);
        tv_sign_total_point = (TextView) findViewById(R.id.tv_sign_total_point);
        tv_sign_today_integral = (TextView) findViewById(R.id.tv_sign_today_integral);
        tv_sign_continuous_days = (TextView) findViewById(R.id.tv_sign_continuous_days);
        tv_sign_tip = (TextView) findViewById(R.id.tv_sign_tip);
        tv_sign_continuous_tip = (TextView) findViewById(R.id.tv_sign_continuous_tip);
        tv_sign_point_0 = (TextView) findViewById(R.id.tv_sign_point_0);
        tv_sign_point_1 = (TextView) findViewById(R.id.tv_sign_point_1);
        tv_sign_point_2 = (TextView) findViewById(R.id.tv_sign_point_2);
        tv_sign_point_3 = (TextView) findViewById(R.id.tv_sign_point_3);
        tv_sign_point_4 = (TextView) findViewById(R.id.tv_sign_point_4);
        tv_sign_point_5 = (TextView) findViewById(R.id.tv_sign_point_5);
        tv_sign_point_6 = (TextView) findViewById(R.id.tv_sign_point_6);
        tv_sign_date_0 = (TextView) findViewById(R.id.tv_sign_date_0);
        tv_sign_date_1 = (TextView) findViewById(R.id.tv_sign_date_1);
        tv_sign_date_2 = (TextView) findViewById(R.id.tv_sign_date_2);
        tv_sign_date_3 = (TextView) findViewById(R.id.tv_sign_date_3);
        tv_sign_date_4 = (TextView) findViewById(R.id.tv_sign_date_4);
        tv_sign_date_5 = (TextView) findViewById(R.id.tv_sign_date_5);
        tv_sign_date_6 = (TextView) findViewById(R.id.tv_sign_date_6);
        view_sign_ball_0 = findViewById(R.id.view_sign_ball_0);
        view_sign_ball_1 = findViewById(R.id.view_sign_ball_1);
        linear_sign_signed = findViewById(R.id.linear_sign_signed);
        linear_sign_unsigned = findViewById(R.id.linear_sign_unsigned);
        linear_sign_continuous = findViewById(R.id.linear_sign_continuous);
        linear_sign_bonus = findViewById(R.id.linear_sign_bonus);
        linear_sign_continuous_tip = findViewById(R.id.linear_sign_continuous_tip);
        linear_sign_day_board = findViewById(R.id.linear_sign_day_board);
        linear_sign_recommend_base = findViewById(R.id.linear_sign_recommend_base);
        linear_net_error_reload = findViewById(R.id.linear_net_error_reload);
        linear_loading = findViewById(R.id.linear_loading);
        linear_sign_point_detail = findViewById(R.id.linear_sign_point_detail);
        linear_sign_do_sign = findViewById(R.id.linear_sign_do_sign);
        btn_net_error_reload = findViewById(R.id.btn_net_error_reload);
        // Only the back view is given this activity as its click listener here; onClick therefore
        // ignores every other id.
        linear_left_back.setOnClickListener(this);
        // Runs last, after every field has been assigned.
        presenter.start();
    }

    @Override
    public void onClick(View v) {
        // Any id other than the back view falls through and does nothing.
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        // The activity returns itself, so the presenter can use it as a Context or to finish the
        // page.
        return this;
    }

    @Override
    public RecyclerView getRecommendRecycler() {
        return recycler_sign_recommend;
    }

    @Override
    public TextView getTotalPointView() {
        return tv_sign_total_point;
    }

    @Override
    public TextView getTodayIntegralView() {
        return tv_sign_today_integral;
    }

    @Override
    public TextView getContinuousDaysView() {
        return tv_sign_continuous_days;
    }

    @Override
    public TextView getSignTipView() {
        return tv_sign_tip;
    }

    @Override
    public TextView getContinuousTipText() {
        return tv_sign_continuous_tip;
    }

    @Override
    public TextView getPointText0() {
        return tv_sign_point_0;
    }

    @Override
    public TextView getPointText1() {
        return tv_sign_point_1;
    }

    @Override
    public TextView getPointText2() {
        return tv_sign_point_2;
    }

    @Override
    public TextView getPointText3() {
        return tv_sign_point_3;
    }

    @Override
    public TextView getPointText4() {
        return tv_sign_point_4;
    }

    @Override
    public TextView getPointText5() {
        return tv_sign_point_5;
    }

    @Override
    public TextView getPointText6() {
        return tv_sign_point_6;
    }

    @Override
    public TextView getDateText0() {
        return tv_sign_date_0;
    }

    @Override
    public TextView getDateText1() {
        return tv_sign_date_1;
    }

    @Override
    public TextView getDateText2() {
        return tv_sign_date_2;
    }

    @Override
    public TextView getDateText3() {
        return tv_sign_date_3;
    }

    @Override
    public TextView getDateText4() {
        return tv_sign_date_4;
    }

    @Override
    public TextView getDateText5() {
        return tv_sign_date_5;
    }

    @Override
    public TextView getDateText6() {
        return tv_sign_date_6;
    }

    @Override
    public View getYesterdayBall() {
        // The view with suffix 0 counts as yesterday's marker.
        return view_sign_ball_0;
    }

    @Override
    public View getTodayBall() {
        // The view with suffix 1 counts as today's marker.
        return view_sign_ball_1;
    }

    @Override
    public View getSignedView() {
        return linear_sign_signed;
    }

    @Override
    public View getUnsignedView() {
        return linear_sign_unsigned;
    }

    @Override
    public View getContinuousView() {
        return linear_sign_continuous;
    }

    @Override
    public View getBonusView() {
        return linear_sign_bonus;
    }

    @Override
    public View getContinuousTipView() {
        return linear_sign_continuous_tip;
    }

    @Override
    public View getDayBoard() {
        return linear_sign_day_board;
    }

    @Override
    public View getLoadingIndicator() {
        // Returns the recommended-goods container view, not the linear_loading view; the latter is
        // returned by getProgressView.
        return linear_sign_recommend_base;
    }

    @Override
    public View getErrorView() {
        // Returns the network-error container; the tappable retry control inside it is returned
        // separately by getRetryButton.
        return linear_net_error_reload;
    }

    @Override
    public View getProgressView() {
        return linear_loading;
    }

    @Override
    public View getPointDetailButton() {
        // Returned without a listener, so it is inert until the caller attaches one.
        return linear_sign_point_detail;
    }

    @Override
    public View getSignInButton() {
        // Also returned without a listener, so it is inert until the caller attaches one.
        return linear_sign_do_sign;
    }

    @Override
    public View getRuleButton() {
        return linear_sign_rules;
    }

    @Override
    public View getRetryButton() {
        return btn_net_error_reload;
    }
}
