/*
 * Tests the withdrawal page with 10 points earned by signing in today, reached from the personal
 * center's withdraw entry. apply() types an amount, taps apply and waits for the exact toast the
 * page answers with, so each call ends before the next begins. The amounts go through empty, above
 * the balance and within it; then the record list, the total and the balance are checked.
 */
package com.velnolin.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppLogin;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointWithdrawTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AppLogin.signIn("13800138000");
    }

    private static void apply(PointWithdrawActivity page, String amount, String reply) {
        ((EditText) page.findViewById(R.id.edt_withdraw_amount)).setText(amount);
        page.findViewById(R.id.linear_withdraw_apply).performClick();
        AppStart.waitFor(() -> reply.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aWithdrawalWithinThePointsIsRecorded() {
        PointPages.signInToday();
        PointWithdrawActivity page = PointPages.openFromPersonalCenter(R.id.linear_personal_module_point_info_withdraw, PointWithdrawActivity.class);
        RecyclerView records = (RecyclerView) page.findViewById(R.id.swipe_target);
        AppStart.waitFor(() -> records.getAdapter() != null && PointPages.text(page, R.id.tv_withdraw_available).equals("10"));
        // Before any withdrawal the first row is the empty reminder.
        assertEquals("暂无提现记录", PointPages.text(PointPages.row(records, 0), R.id.tv_empty_reminder));

        apply(page, "", "请输入提现金额");
        // 11 exceeds the 10 available and is refused, while 6 fits.
        apply(page, "11", "积分不足");
        apply(page, "6", "提现申请成功");
        // One record plus two added rows; the record at position 1 shows ¥6, and the available
        // balance falls from 10 to 4.
        AppStart.waitFor(() -> records.getAdapter().getItemCount() == 1 + 2);
        assertEquals("¥6", PointPages.text(PointPages.row(records, 1), R.id.tv_withdraw_amount));
        assertEquals("提现申请成功", PointPages.text(PointPages.row(records, 1), R.id.tv_withdraw_status_str));
        assertEquals("6", PointPages.text(page, R.id.tv_withdraw_total));
        AppStart.waitFor(() -> PointPages.text(page, R.id.tv_withdraw_available).equals("4"));
    }
}
