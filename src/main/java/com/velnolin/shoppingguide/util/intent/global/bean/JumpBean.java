package com.velnolin.shoppingguide.util.intent.global.bean;

import java.io.Serializable;

/**
 * A jump target as the server sends it (type, value, sub column, title); GlobalIntentDispatcher
 * turns it into an IntentDataBean.
 */
public class JumpBean implements Serializable {

    private String jump_title;
    private int jump_type;
    private String jump_value;
    private String jump_sub_column;

    public String getJump_title() {
        return jump_title;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public String getJump_sub_column() {
        return jump_sub_column;
    }
}
