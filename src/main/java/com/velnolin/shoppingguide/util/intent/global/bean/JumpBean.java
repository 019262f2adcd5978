/*
 * Holds a server-sent jump setting: a title, an integer jump type, a jump value and a sub-column,
 * with plain getters and setters. Being Serializable, it can be put into an Intent extra or a
 * Bundle.
 */
package com.velnolin.shoppingguide.util.intent.global.bean;

import java.io.Serializable;

/**
 * 服务端下发的跳转配置：标题、跳转类型、跳转值与子栏目
 */
public class JumpBean implements Serializable {

    private String jump_title;
    /**
     * Stays 0 until it is set.
     */
    private int jump_type;
    private String jump_value;
    private String jump_sub_column;

    public String getJump_title() {
        return jump_title;
    }

    public void setJump_title(String jump_title) {
        this.jump_title = jump_title;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public String getJump_sub_column() {
        return jump_sub_column;
    }

    public void setJump_sub_column(String jump_sub_column) {
        this.jump_sub_column = jump_sub_column;
    }
}
