/*
 * Describes one banner module in three parts: a BasicBean with a visibility flag, a list of
 * ConfigBean entries, and a CssBean holding the layout. Each ConfigBean carries image, colour,
 * size and type data plus a JumpBean and a ChooseBean, all as plain fields set one by one after
 * default construction. Nothing here checks or derives values, so null lists, missing images and
 * zero sizes pass straight through to whatever reads them.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

public class ModuleBanner {

    private BasicBean basic;
    /**
     * Stored as the caller's list with no copy and null until set; an empty list is kept as the
     * empty list passed in.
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
         * A BasicBean that was never given a value reports false, since a boolean field defaults
         * to false.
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

        /**
         * layout is a String here, whereas the CssBean classes of ModuleBrandSale,
         * ModuleCabinetAct and ModuleCabinetColumn hold it as an int.
         */
        private String layout;

        public String getLayout() {
            return layout;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }
    }

    public static class ConfigBean {

        private ChooseBean choose;
        private String source;
        /**
         * type and id are ints; an entry whose setters never ran reports 0 for both.
         */
        private int type;
        private int id;
        /**
         * height and width are ints that default to 0, so any ratio a caller computes from them
         * has to handle a zero width.
         */
        private int height;
        private int width;
        /**
         * Colour values are kept as text in bannerColor and bkColor, with no format check.
         */
        private String bannerColor;
        private JumpBean jump;
        private String bkColor;
        private String bkPic;
        private String tbPic;
        private String tbTitle;
        private String pic;

        public ChooseBean getChoose() {
            return choose;
        }

        public void setChoose(ChooseBean choose) {
            this.choose = choose;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getBannerColor() {
            return bannerColor;
        }

        public void setBannerColor(String bannerColor) {
            this.bannerColor = bannerColor;
        }

        public JumpBean getJump() {
            return jump;
        }

        public void setJump(JumpBean jump) {
            this.jump = jump;
        }

        public String getBkPic() {
            return bkPic;
        }

        public void setBkPic(String bkPic) {
            this.bkPic = bkPic;
        }

        public String getTbPic() {
            return tbPic;
        }

        public void setTbPic(String tbPic) {
            this.tbPic = tbPic;
        }

        public String getTbTitle() {
            return tbTitle;
        }

        public void setTbTitle(String tbTitle) {
            this.tbTitle = tbTitle;
        }

        public String getBkColor() {
            return bkColor;
        }

        public void setBkColor(String bkColor) {
            this.bkColor = bkColor;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * This ChooseBean adds show_word to the choose_1 and choose_2 fields found in the other
         * module beans' ChooseBean, and it is a distinct nested type.
         */
        public static class ChooseBean {

            private String choose_1;
            private String choose_2;
            private String show_word;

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

            public String getShow_word() {
                return show_word;
            }

            public void setShow_word(String show_word) {
                this.show_word = show_word;
            }
        }


    }
}
