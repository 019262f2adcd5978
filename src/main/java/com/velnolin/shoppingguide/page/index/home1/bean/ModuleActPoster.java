/*
 * Holds the settings of a poster module as a single ConfigBean, whereas the banner, brand-sale and
 * cabinet module beans keep a list of them. The ConfigBean carries a ChooseBean, an address, a
 * showClose string and a JumpBean. All of these start null until set, and nested objects are
 * stored and returned by reference.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

public class ModuleActPoster {

    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public static class ConfigBean {

        private ChooseBean choose;
        private String address;
        /**
         * showClose is a String rather than a boolean, so callers compare its text instead of
         * testing a flag.
         */
        private String showClose;
        private JumpBean jump;

        public ChooseBean getChoose() {
            return choose;
        }

        public void setChoose(ChooseBean choose) {
            this.choose = choose;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getShowClose() {
            return showClose;
        }

        public void setShowClose(String showClose) {
            this.showClose = showClose;
        }

        public JumpBean getJump() {
            return jump;
        }

        public void setJump(JumpBean jump) {
            this.jump = jump;
        }

        /**
         * A separate type from the ChooseBean classes nested in the other module beans, even
         * though the fields match.
         */
        public static class ChooseBean {

            private String choose_1;
            private String choose_2;

            public String getChoose_1() {
                return choose_1;
            }

            public void setChoose_1(String choose_1) {
                this.choose_1 = choose_1;
            }

            public String getChoose_2() {
                return choose_2;
            }

            public void setChoose_2(String choose_2) {
                this.choose_2 = choose_2;
            }
        }

    }
}
