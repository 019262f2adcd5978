/*
 * Exercises UserLoginActivity: a full sign-in through AppLogin.signIn, and the refusals for an
 * empty phone, a malformed phone, an empty code and a wrong code. Each refusal is read from the
 * latest toast. AppLogin.smsCode returns the code sent to a phone, and returns null for a phone
 * that was sent none. The wrong-code case uses it to pick a value that differs from the real code.
 */
package com.velnolin.shoppingguide.page.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppLogin;
import com.velnolin.shoppingguide.AppStart;
import com.velnolin.shoppingguide.TestServer;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.util.common.AccountUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void signInWithTheSmsCodeStoresTheUser() throws Exception {
        UserLoginActivity login = AppLogin.signIn("13800138000");
        // After a successful sign-in, the activity finishes and AccountUtils reads back the stored
        // phone and a non-empty user id.
        assertTrue(login.isFinishing());
        assertEquals("13800138000", AccountUtils.getUserInfo().getU_phone());
        assertFalse(AccountUtils.getUserId().isEmpty());
    }

    @Test
    public void emptyAndMalformedPhonesAndAWrongCodeAreRefused() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Get-code with an empty phone field is refused before any code is sent.
        login.findViewById(R.id.linear_login_get_code).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText("12345");
        login.findViewById(R.id.btn_login_submit).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // The malformed phone was refused at submit and no code was sent to it, so smsCode returns
        // null.
        assertNull(AppLogin.smsCode("12345"));

        ((EditText) login.findViewById(R.id.edt_login_phone)).setText("13900139000");
        login.findViewById(R.id.btn_login_submit).performClick();
        // A well-formed phone with an empty code field is refused at submit, before any code has
        // been requested.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.linear_login_get_code).performClick();
        AppStart.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = AppLogin.smsCode("13900139000");
        ((EditText) login.findViewById(R.id.edt_login_code)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login_submit).performClick();
        // Unlike the earlier toasts, which are read at once, the wrong-code toast is polled for
        // with waitFor.
        AppStart.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // isLogin stays false after the refused code.
        assertFalse(AccountUtils.isLogin(login));
    }
}
