/*
 * Holds one user's profile as a LitePal record. The class extends DataSupport, so its private
 * fields map to table columns and instances can be saved and queried through LitePal. It carries
 * identity and contact data, gender in both numeric and text form, and two integer status flags
 * for Taobao authorization and Alipay binding. It also holds the bound Alipay name and account and
 * a login flag. Every member is a plain getter or setter with no checks, so any value, including a
 * null string, is stored as given.
 */
package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 用户信息
 */

public class User_Info extends DataSupport {
    private String u_id;
    private String u_phone;
    private String u_nickname;
    private String u_pic;
    /**
     * Numeric and text gender are kept in separate fields, and neither setter updates the other,
     * so callers must set both to keep them consistent.
     */
    private int u_gender;
    private String u_gender_str;
    private int tb_auth;
    private int alipay_bind;
    private String alipay_name;
    private String alipay_account;
    /**
     * The getter for this flag is isLogin and the setter is setLogin.
     */
    private boolean isLogin;

    public String getAlipay_account() {
        return alipay_account;
    }

    public int getAlipay_bind() {
        return alipay_bind;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public int getTb_auth() {
        return tb_auth;
    }

    public int getU_gender() {
        return u_gender;
    }

    public String getU_gender_str() {
        return u_gender_str;
    }

    public String getU_id() {
        return u_id;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getU_phone() {
        return u_phone;
    }

    public String getU_pic() {
        return u_pic;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setAlipay_bind(int alipay_bind) {
        this.alipay_bind = alipay_bind;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setTb_auth(int tb_auth) {
        this.tb_auth = tb_auth;
    }

    public void setU_gender(int u_gender) {
        this.u_gender = u_gender;
    }

    public void setU_gender_str(String u_gender_str) {
        this.u_gender_str = u_gender_str;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setU_nickname(String u_nickname) {
        this.u_nickname = u_nickname;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public void setU_pic(String u_pic) {
        this.u_pic = u_pic;
    }

}
