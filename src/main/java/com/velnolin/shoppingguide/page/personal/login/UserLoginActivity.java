package com.velnolin.shoppingguide.page.personal.login;

import android.support.v7.app.AppCompatActivity;

/**
 * The sign-in page (shell: its callers only start it; the lead completes it).
 */
public class UserLoginActivity extends AppCompatActivity {
}
