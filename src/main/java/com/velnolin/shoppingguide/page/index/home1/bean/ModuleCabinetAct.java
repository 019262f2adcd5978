/*
 * Describes a cabinet activity module: a BasicBean visibility flag, a list of ConfigBean entries
 * and a CssBean with an int layout. Each entry holds showClose, address and iconNum as strings,
 * alongside a ChooseBean and a JumpBean. No method here validates or computes anything; unset
 * references stay null and unset numbers read as 0.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

public class ModuleCabinetAct {

    private BasicBean basic;
    /**
     * Held as the caller's list without copying; null until setConfig is called.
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

        /**
         * Defaults to false, so a BasicBean that is built but never set reports moduleVisible as
         * false.
         */
        private boolean moduleVisible;

        public boolean isModuleVisible() {
            return moduleVisible;
        }

        public void setModuleVisible(boolean moduleVisible) {
            this.moduleVisible = moduleVisible;
        }
    }

    public static class CssBean {

        private int layout;

        public int getLayout() {
            return layout;
        }

        public void setLayout(int layout) {
            this.layout = layout;
        }
    }

    public static class ConfigBean {

        /**
         * showClose is text rather than a boolean, matching ModuleActPoster.ConfigBean.
         */
        private String showClose;
        private ChooseBean choose;
        private String address;
        private JumpBean jump;
        /**
         * iconNum is stored as a String, so a caller that needs a number must parse it and cope
         * with null or non-numeric text.
         */
        private String iconNum;

        public String getShowClose() {
            return showClose;
        }

        public void setShowClose(String showClose) {
            this.showClose = showClose;
        }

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

        public String getIconNum() {
            return iconNum;
        }

        public void setIconNum(String iconNum) {
            this.iconNum = iconNum;
        }

        /**
         * Its own nested type with only choose_1 and choose_2, distinct from the same-named
         * classes in the other module beans.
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
