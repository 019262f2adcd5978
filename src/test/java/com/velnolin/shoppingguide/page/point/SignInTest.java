/*
 * Tests the sign-in page reached from the personal center for one signed-in account: the board
 * before and after today's sign-in, that a second tap sends nothing, and the rules dialog. Each
 * test waits for the second date label to read today first, because the board is filled only after
 * the page's data arrives.
 */
package com.velnolin.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppLogin;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.ui.widget.dialog.RulesDialog;
import com.velnolin.shoppingguide.ui.widget.dialog.SignSuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AppLogin.signIn("13800138000");
    }

    @Test
    public void todaysSignInAddsPointsOnceAndTheBoardShowsIt() {
        SignInActivity sign = PointPages.openFromPersonalCenter(R.id.linear_personal_sign_in, SignInActivity.class);
        AppStart.waitFor(() -> PointPages.text(sign, R.id.tv_sign_date_1).equals("今天"));
        // Yesterday is slot 0 and today slot 1, worth +10, and the total starts at 0.
        assertEquals("0", PointPages.text(sign, R.id.tv_sign_total_point));
        assertEquals("昨天", PointPages.text(sign, R.id.tv_sign_date_0));
        assertEquals("+10", PointPages.text(sign, R.id.tv_sign_point_1));
        assertEquals("连续签到赢奖利", PointPages.text(sign, R.id.tv_sign_tip));
        RecyclerView recommend = (RecyclerView) sign.findViewById(R.id.recycler_sign_recommend);
        // The recommendation list holds 10 goods plus two added rows.
        AppStart.waitFor(() -> recommend.getAdapter().getItemCount() == 10 + 2);

        sign.findViewById(R.id.linear_sign_do_sign).performClick();
        // Signing in shows the success dialog, raises the total from 0 to 10 and starts a one-day
        // streak.
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);
        AppStart.waitFor(() -> PointPages.text(sign, R.id.tv_sign_total_point).equals("10"));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.linear_sign_signed).getVisibility());
        assertEquals("已连续签到1天", PointPages.text(sign, R.id.tv_sign_tip));

        // The dialog is kept so the second tap can be shown to open no new one.
        Dialog success = ShadowDialog.getLatestDialog();
        sign.findViewById(R.id.linear_sign_do_sign).performClick(); // signed already: nothing is sent
        assertEquals(success, ShadowDialog.getLatestDialog());
        // A newly opened page reads the signed state back, so it outlives the first page.
        SignInActivity again = PointPages.openFromPersonalCenter(R.id.linear_personal_sign_in, SignInActivity.class);
        AppStart.waitFor(() -> PointPages.text(again, R.id.tv_sign_total_point).equals("10"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.linear_sign_signed).getVisibility());

        sign.findViewById(R.id.linear_sign_point_detail).performClick();
        assertEquals(PointDetailActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRulesOpenOnceTheyAreLoaded() {
        SignInActivity sign = PointPages.openFromPersonalCenter(R.id.linear_personal_sign_in, SignInActivity.class);
        AppStart.waitFor(() -> PointPages.text(sign, R.id.tv_sign_date_1).equals("今天"));
        // The board was loaded before the tap, so the rules dialog opens at once with no wait.
        sign.findViewById(R.id.linear_sign_rules).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RulesDialog);
        assertTrue(PointPages.text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.f2_dialog_message).startsWith("每日签到可得10积分"));
    }
}
