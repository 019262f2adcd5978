package com.velnolin.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;

/** What the point tests share: opening a page from the personal center, reading lists. */
final class PointPages {

    private PointPages() {
    }

    /** Taps the personal center's view and opens the page it starts. */
    static <T extends Activity> T openFromPersonalCenter(int viewId, Class<T> page) {
        IndexActivity index = AppStart.openIndex();
        AppStart.selectTab(index, R.string.index_tab_personal);
        index.findViewById(viewId).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        // Fails here if the tap started some other page.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** Lays the list out (nothing draws under Robolectric) and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        // The 20000 height lays out rows far down the list. findViewByPosition returns null for
        // any row that isn't laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The user scrolls the list to its end and lets go. */
    static void scrollToEnd(RecyclerView list) throws Exception {
        // Lays out, jumps to the last position, then lays out again so the jump takes effect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // setScrollState is not public, so reflection drives dragging then idle. That is the
        // sequence a load-more scroll listener sees when the user lets go.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Signs in today on the sign-in centre (10 points). */
    static SignInActivity signInToday() {
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The first date cell reads 今天 only after the sign-in calendar has loaded.
        AppStart.waitFor(() -> text(sign, R.id.tv_sign_date_1).equals("今天"));
        sign.findViewById(R.id.linear_sign_do_sign).performClick();
        AppStart.waitFor(() -> sign.findViewById(R.id.linear_sign_signed).getVisibility() == View.VISIBLE);
        return sign;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
