/*
 * Mutable item of the personal-center tools grid, filled through setters. PersonalToolsAdapter
 * reads picResourceId, name and newLab; it does not read jump_type or jump_value.
 */
package com.velnolin.shoppingguide.page.index.personal.bean;

/**
 * 个人中心工具模块的一项
 */
public class PersonalToolsBean {

    private int picResourceId;
    private String name;
    private int jump_type;
    private String jump_value;
    /**
     * Label text shown on the cell. When it is null or empty, the label view is hidden.
     */
    private String newLab;

    public int getPicResourceId() {
        return picResourceId;
    }

    public void setPicResourceId(int picResourceId) {
        this.picResourceId = picResourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getNewLab() {
        return newLab;
    }

    public void setNewLab(String newLab) {
        this.newLab = newLab;
    }
}
