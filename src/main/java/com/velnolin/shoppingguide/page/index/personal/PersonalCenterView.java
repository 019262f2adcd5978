/*
 * Lists what the personal center presenter can obtain from its screen: the host Activity and the
 * widgets it fills, grouped by page section. The sections cover the activity grid, point info,
 * tools, user logo and login text, sign-in, goods status, shortcuts and the tk tools grid.
 * IndexPersonalCenterFragment implements it by returning its bound fields, so each widget getter
 * returns null once the fragment's views are unbound.
 */
package com.velnolin.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnolin.shoppingguide.ui.widget.MyGridView;

public interface PersonalCenterView {

    LinearLayout getActivityBaseLayout();

    MyGridView getActivityGrid();

    Activity getHostActivity();

    LinearLayout getPointInfoLayout();
    TextView getPointNumText();
    TextView getEstimateMonthText();

    LinearLayout getToolsBaseLayout();
    MyGridView getToolsGrid();

    ImageView getUserLogoView();

    TextView getLoginRegisterText();

    RelativeLayout getSignBaseLayout();
    TextView getSignRemindText();
    LinearLayout getSignInLayout();
    LinearLayout getNotSignRemindLayout();
    TextView getNotSignRemindText();


    LinearLayout getRulesLayout();
    LinearLayout getWithdrawLayout();

    LinearLayout getStoreLayout();
    TextView getEstimateTodayText();


    LinearLayout getGoodsStatusLayout();


    LinearLayout getMyOrderLayout();
    LinearLayout getCollectLayout();
    LinearLayout getFootprintLayout();


    LinearLayout getTkToolsBaseLayout();
    MyGridView getTkToolsGrid();
}
