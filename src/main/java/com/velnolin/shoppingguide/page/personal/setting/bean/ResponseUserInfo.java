/*
 * Response shape for the user-info request: a status code plus a nested UserInfo holding the id,
 * phone, nickname, two integer flags, and the Alipay name and account. It has only getters, so its
 * values come from whatever fills the object.
 */
package com.velnolin.shoppingguide.page.personal.setting.bean;

/**
 * 用户信息：淘宝授权、支付宝绑定状态
 */
public class ResponseUserInfo {

    private int status;
    private UserInfo data;

    public int getStatus() {
        return status;
    }

    public UserInfo getData() {
        return data;
    }

    /**
     * Static, so it can be created without an enclosing ResponseUserInfo instance.
     */
    public static class UserInfo {
        private String u_id;
        private String u_phone;
        private String u_nickname;
        private int is_authorized;
        private int is_bind_alipay;
        private String alipay_name;
        private String alipay_account;

        public String getU_id() {
            return u_id;
        }

        public String getU_phone() {
            return u_phone;
        }

        public String getU_nickname() {
            return u_nickname;
        }

        public int getIs_authorized() {
            return is_authorized;
        }

        public int getIs_bind_alipay() {
            return is_bind_alipay;
        }

        public String getAlipay_name() {
            return alipay_name;
        }

        public String getAlipay_account() {
            return alipay_account;
        }
    }
}
