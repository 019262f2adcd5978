/*
 * Fills the plain page's title, and fills its content from AccountUtils' current user.
 */
package com.velnolin.shoppingguide.page.personal.setting;

import android.os.Bundle;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.db.User_Info;
import com.velnolin.shoppingguide.ui.activity.base.PlainPageActivity;
import com.velnolin.shoppingguide.util.common.AccountUtils;

/**
 * 个人资料：当前登录用户的昵称和手机号
 */
public class UserSettingUserInfoActivity extends PlainPageActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs first, so the inherited tvTitle and tvContent are used only after the base page has
        // set them up.
        super.initView(savedInstanceState);
        tvTitle.setText(R.string.a9_user_info);
        User_Info user = AccountUtils.getUserInfo();
        // With no logged-in user the content keeps its layout default; otherwise the nickname and
        // phone fill two lines.
        if (user != null) {
            tvContent.setText(user.getU_nickname() + "\n" + user.getU_phone());
        }
    }
}
