/*
 * Checks the point history page reached from the personal center's point count, before and after
 * today's sign-in, and its filtering by type and by month. setUp signs in one account for each
 * test, and list() waits for the recycler's adapter because the page sets one only after loading.
 * A filter change is detected by the adapter being replaced, so each step keeps the previous
 * adapter and waits for a different one with the expected count.
 */
package com.velnolin.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppLogin;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointDetailTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        AppLogin.signIn("13800138000");
    }

    private static RecyclerView list(PointDetailActivity detail) {
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycler_point_detail);
        AppStart.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void theHistoryShowsThisMonthsPointsByType() {
        PointDetailActivity empty = PointPages.openFromPersonalCenter(R.id.tv_personal_module_point_info_num, PointDetailActivity.class);
        // With no points yet, the first row holds the empty reminder.
        assertEquals("暂无积分明细", PointPages.text(PointPages.row(list(empty), 0), R.id.tv_empty_reminder));

        PointPages.signInToday();
        PointDetailActivity detail = PointPages.openFromPersonalCenter(R.id.tv_personal_module_point_info_num, PointDetailActivity.class);
        RecyclerView all = list(detail);
        // One record plus two rows the adapter adds; the record sits at position 1, and its +10
        // matches the points signInToday earns.
        assertEquals(1 + 2, all.getAdapter().getItemCount());
        assertEquals("签到", PointPages.text(PointPages.row(all, 1), R.id.tv_point_detail_type_remind));
        assertEquals("+10", PointPages.text(PointPages.row(all, 1), R.id.tv_point_detail_point_num));

        RecyclerView.Adapter<?> thisMonth = all.getAdapter();
        ((LinearLayout) detail.findViewById(R.id.linear_point_detail_types)).getChildAt(3).performClick(); // 购物
        // Child 3 of the type bar filters by shopping, which has no records this month, so the new
        // adapter holds only the two added rows (0 + 2).
        AppStart.waitFor(() -> all.getAdapter() != thisMonth && all.getAdapter().getItemCount() == 2);
        ((LinearLayout) detail.findViewById(R.id.linear_point_detail_types)).getChildAt(1).performClick(); // 签到
        AppStart.waitFor(() -> all.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter<?> signed = all.getAdapter();
        // The previous month has no sign-in either, so its adapter again holds only the two added
        // rows; comparing with signed separates the reload from the old list, which also had a
        // count to match.
        detail.findViewById(R.id.linear_point_detail_prev_month).performClick();
        AppStart.waitFor(() -> all.getAdapter() != signed && all.getAdapter().getItemCount() == 2);
    }
}
