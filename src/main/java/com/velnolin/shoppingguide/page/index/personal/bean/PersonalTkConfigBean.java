/*
 * Read-only item for a server-configured tool or activity: its name, pic, resource id, text and
 * jump target. PersonalTkConfigAdapter reads only the name and pic.
 */
package com.velnolin.shoppingguide.page.index.personal.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * 个人中心由服务器配置的工具或活动
 */
public class PersonalTkConfigBean {

    private String name;
    private String pic;
    private int imgResourceId;
    private String text;
    private JumpBean jump;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getText() {
        return text;
    }

    public JumpBean getJump() {
        return jump;
    }
}
