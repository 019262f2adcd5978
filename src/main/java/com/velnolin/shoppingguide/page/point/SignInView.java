/*
 * Exposes the sign-in centre's widgets to its presenter: summary texts, a seven-day board of point
 * and date labels, state containers and buttons. All are returned as plain views, and the
 * presenter sets text, visibility and listeners on them.
 */
package com.velnolin.shoppingguide.page.point;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * The sign-in centre as SignInPresenter sees it (SignInActivity).
 */
public interface SignInView {

    Activity getActivity();

    TextView getTotalPointView();

    TextView getTodayIntegralView();

    TextView getContinuousDaysView();

    TextView getSignTipView();

    TextView getContinuousTipText();

    /**
     * The point labels and the date labels each run from 0 to 6, one pair per column of the day
     * board.
     */
    TextView getPointText0();

    TextView getPointText1();

    TextView getPointText2();

    TextView getPointText3();

    TextView getPointText4();

    TextView getPointText5();

    TextView getPointText6();

    TextView getDateText0();

    TextView getDateText1();

    TextView getDateText2();

    TextView getDateText3();

    TextView getDateText4();

    TextView getDateText5();

    TextView getDateText6();
    View getYesterdayBall();

    View getTodayBall();

    View getSignedView();

    View getUnsignedView();

    View getContinuousView();

    View getBonusView();

    View getContinuousTipView();

    View getDayBoard();

    /**
     * Each of these four state views can be shown or hidden on its own by the caller.
     */
    View getLoadingIndicator();

    View getErrorView();

    View getProgressView();

    View getPointDetailButton();

    View getSignInButton();

    View getRuleButton();

    View getRetryButton();

    RecyclerView getRecommendRecycler();
}
