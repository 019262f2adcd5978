/*
 * Describes a brand-sale module: a BasicBean visibility flag, a list of ConfigBean entries and a
 * CssBean with an int layout. Each entry pairs an address string with a JumpBean and a ChooseBean.
 * All values are plain fields with no checks, stored and returned by reference.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

public class ModuleBrandSale {

    private BasicBean basic;
    /**
     * The list passed to setConfig is kept as is, so later changes the caller makes to it show
     * through getConfig; null until set.
     */
    private List<ConfigBean> config;
    private CssBean css;

    public BasicBean getBasic() {
        return basic;
    }

    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    public CssBean getCss() {
        return css;
    }

    public void setCss(CssBean css) {
        this.css = css;
    }

    public static class BasicBean {

        private boolean moduleVisible;

        public boolean isModuleVisible() {
            return moduleVisible;
        }

        public void setModuleVisible(boolean moduleVisible) {
            this.moduleVisible = moduleVisible;
        }
    }

    public static class CssBean {

        /**
         * An int, so a CssBean with no layout set reads as 0 rather than null.
         */
        private int layout;

        public int getLayout() {
            return layout;
        }

        public void setLayout(int layout) {
            this.layout = layout;
        }
    }

    /**
     * Has the same fields as ModuleActPoster.ConfigBean minus showClose, but it is a different
     * class, so instances of the two cannot be swapped.
     */
    public static class ConfigBean {

        private ChooseBean choose;
        private String address;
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

        public JumpBean getJump() {
            return jump;
        }

        public void setJump(JumpBean jump) {
            this.jump = jump;
        }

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
