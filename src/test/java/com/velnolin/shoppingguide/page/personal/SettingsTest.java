/*
 * Covers the account-safety page, the payment-account binding form and the customer service page,
 * each built directly with Robolectric rather than reached through the index. The binding test
 * threads one signed-in session through several pages. It requests an SMS code, fills the form
 * with AppLogin.smsCode for the same phone, submits, and then reopens account safety to see the
 * bound state, so its steps depend on that order. Toasts, started activities and the clipboard are
 * read through Robolectric.
 */
package com.velnolin.shoppingguide.page.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppLogin;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.page.personal.setting.SettingAlipayBindActivity;
import com.velnolin.shoppingguide.page.personal.setting.UserSettingAccountSafeActivity;
import com.velnolin.shoppingguide.page.personal.tools.CustomServiceActivity;
import com.velnolin.shoppingguide.page.web.WebViewTbAuthActivity;
import com.velnolin.shoppingguide.util.common.AccountUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void accountSafetySignedOutOpensLogin() {
        // Opening account safety without a session starts login at once and leaves the password
        // row hidden.
        UserSettingAccountSafeActivity safe = Robolectric.buildActivity(UserSettingAccountSafeActivity.class).setup().get();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, safe.getLinearPassword().getVisibility());
    }

    @Test
    public void alipayBindingChecksItsFieldsThenBindsWithTheSmsCode() throws Exception {
        AppLogin.signIn("13600136000");
        SettingAlipayBindActivity bind = Robolectric.buildActivity(SettingAlipayBindActivity.class).setup().get();
        // The phone field is prefilled from the signed-in account, and submit stays disabled while
        // the other fields are empty.
        assertEquals("13600136000", bind.getEdtPhone().getText().toString());
        assertFalse(bind.getBtnSubmit().isEnabled());

        bind.getBtnGetCode().performClick();
        AppStart.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code is sent the button is disabled and its label counts down; the wait checks
        // only the suffix because the number of seconds keeps changing.
        assertFalse(bind.getBtnGetCode().isEnabled());
        AppStart.waitFor(() -> bind.getTvGetCode().getText().toString().endsWith("秒后获取"));

        bind.getEdtRealName().setText("张三");
        bind.getEdtAlipayAccount().setText("zhangsan@example.com");
        // The code must be the one sent to this same phone; filling all three fields is what
        // enables submit.
        bind.getEdtVerificationCode().setText(AppLogin.smsCode("13600136000"));
        assertTrue(bind.getBtnSubmit().isEnabled());
        bind.getBtnSubmit().performClick();
        AppStart.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new account-safety page shows the binding: the password row is now visible and the
        // status label is filled after a fetch, hence the wait.
        UserSettingAccountSafeActivity safe = Robolectric.buildActivity(UserSettingAccountSafeActivity.class).setup().get();
        assertEquals(View.VISIBLE, safe.getLinearPassword().getVisibility());
        AppStart.waitFor(() -> "已绑定".equals(safe.getTvAlipayStatus().getText().toString()));
        // AccountUtils is checked as well, so the bound state is visible to code outside this page
        // and not only in its label.
        assertTrue(AccountUtils.isAlipayBound(safe));
        safe.getLinearAlipay().performClick();
        assertEquals(SettingAlipayBindActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
        safe.getLinearAuth().performClick();
        // The authorisation entry starts its page only after a delay, so the test peeks until an
        // intent appears before taking it.
        AppStart.waitFor(() -> shadowOf(safe).peekNextStartedActivity() != null);
        assertEquals(WebViewTbAuthActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerServiceListsTheServersContacts() {
        CustomServiceActivity service = Robolectric.buildActivity(CustomServiceActivity.class).setup().get();
        RecyclerView list = (RecyclerView) service.findViewById(R.id.recycler_custom_service);
        // The service list has four entries once loaded; measuring and laying it out with fixed
        // bounds makes its rows, including the nested contact list, exist under Robolectric.
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        ListView contacts = (ListView) service.findViewById(R.id.lv_service_list);
        assertEquals(4, contacts.getAdapter().getCount());
        View phone = contacts.getAdapter().getView(0, null, contacts);
        assertEquals("4008001234", ((TextView) phone.findViewById(R.id.tv_contact_value)).getText().toString());
        // Row 0 holds a phone number and its action opens the dialer; row 2's action copies its
        // value to the clipboard instead.
        phone.findViewById(R.id.linear_contact_op).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(service).getNextStartedActivity().getAction());
        contacts.getAdapter().getView(2, null, contacts).findViewById(R.id.linear_contact_op).performClick();
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("guide_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
