package com.velnolin.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.util.common.AccountUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Signs a user in through the login page against the API stand-in, reading the code the stand-in
 * sent as the user reads the SMS.
 */
public final class AppLogin {

    private AppLogin() {
    }

    /** The code the stand-in last sent to this phone, or null. */
    public static String smsCode(String phone) throws Exception {
        try (InputStream in = new URL("http://localhost/__sms?phone=" + phone).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            // The server answers a JSON string or the literal null; quotes are stripped from the
            // former.
            return body.equals("null") ? null : body.replace("\"", "");
        }
    }

    /** Opens the login page, asks for a code, types it and signs in; returns the finished page. */
    public static UserLoginActivity signIn(String phone) throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(phone);
        login.findViewById(R.id.linear_login_get_code).performClick();
        // Reading the code before the success toast could find none, or one sent earlier.
        AppStart.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.edt_login_code)).setText(smsCode(phone));
        login.findViewById(R.id.btn_login_submit).performClick();
        AppStart.waitFor(() -> AccountUtils.isLogin(login));
        // Takes the index start off the queue, so later reads of the next started activity don't
        // see it.
        shadowOf(login).getNextStartedActivity();
        return login;
    }
}
