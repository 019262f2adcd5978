/*
 * Describes a cabinet column module that combines layout settings with a goods list. It holds a
 * BasicBean visibility flag, a CountTimeBean with a long time and a field string, a CssBean with
 * an int layout, a list of ConfigBean entries and a list of DdqGoodsListBean goods. All of its
 * types are plain field holders with default constructors and accessor pairs. None of them checks,
 * orders or derives values, so null lists, empty strings and zero numbers reach the reader
 * unchanged.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

public class ModuleCabinetColumn {

    private BasicBean basic;
    /**
     * A single CountTimeBean, not a list; it is null until setCountTime runs, so readers must
     * check it before calling getTime.
     */
    private CountTimeBean countTime;
    private CssBean css;
    /**
     * config and ddqGoodsList are two independent lists; nothing here ties an entry in one to an
     * entry in the other or keeps their lengths equal.
     */
    private List<ConfigBean> config;
    private List<DdqGoodsListBean> ddqGoodsList;

    public BasicBean getBasic() {
        return basic;
    }

    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    public CountTimeBean getCountTime() {
        return countTime;
    }

    public void setCountTime(CountTimeBean countTime) {
        this.countTime = countTime;
    }

    public CssBean getCss() {
        return css;
    }

    public void setCss(CssBean css) {
        this.css = css;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    public List<DdqGoodsListBean> getDdqGoodsList() {
        return ddqGoodsList;
    }

    public void setDdqGoodsList(List<DdqGoodsListBean> ddqGoodsList) {
        this.ddqGoodsList = ddqGoodsList;
    }

    /**
     * A BasicBean left unset reports moduleVisible as false, the boolean default.
     */
    public static class BasicBean {

        private boolean moduleVisible;

        public boolean isModuleVisible() {
            return moduleVisible;
        }

        public void setModuleVisible(boolean moduleVisible) {
            this.moduleVisible = moduleVisible;
        }
    }

    public static class CountTimeBean {

        /**
         * time is a long with no unit fixed by this class; when unset it reads as 0, which a
         * caller cannot tell from an explicit 0.
         */
        private long time;
        private String field;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }
    }

    public static class CssBean {

        /**
         * An int layout, unlike the String layout in ModuleBanner.CssBean.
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
     * Has the same address, JumpBean and ChooseBean fields as the other module ConfigBean classes,
     * plus rightNum and the two showTime strings, yet it is still a separate type.
     */
    public static class ConfigBean {

        private ChooseBean choose;
        private String address;
        private JumpBean jump;
        /**
         * rightNum, showTimes and showTimee are all strings; any numeric or time handling of them
         * is left to callers, which must also cope with null.
         */
        private String rightNum;
        private String showTimes;
        private String showTimee;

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

        public String getRightNum() {
            return rightNum;
        }

        public void setRightNum(String rightNum) {
            this.rightNum = rightNum;
        }

        public String getShowTimes() {
            return showTimes;
        }

        public void setShowTimes(String showTimes) {
            this.showTimes = showTimes;
        }

        public String getShowTimee() {
            return showTimee;
        }

        public void setShowTimee(String showTimee) {
            this.showTimee = showTimee;
        }

        /**
         * A nested ChooseBean with choose_1 and choose_2, independent of the ChooseBean types in
         * the other module beans.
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

    /**
     * One goods item in ddqGoodsList, with fields kept exactly as set. It has a String id next to
     * an int did, so the two are distinct and a lookup by one cannot use the other.
     */
    public static class DdqGoodsListBean {

        private int did;
        private String dtitle;
        /**
         * couponPrice and couponOver are ints while price and orginPrice are doubles, so mixing
         * them in arithmetic widens the int to double.
         */
        private int couponPrice;
        private int couponOver;
        /**
         * couponTime and scheduling are raw strings, left unparsed.
         */
        private String couponTime;
        private int activeType;
        private int top;
        private String scheduling;
        /**
         * lastNum, couponNum, latelyNum and salesNum are ints that default to 0 when not set.
         */
        private int lastNum;
        private double price;
        private int recommend;
        private int couponNum;
        private double orginPrice;
        /**
         * pic is stored as a plain String with no check on its content.
         */
        private String pic;
        /**
         * icon, host, recommend, top, activeType and ddq are ints with no range check, so any
         * value that is set is returned unchanged.
         */
        private int icon;
        private int host;
        private int latelyNum;
        /**
         * newWords and dtitle are text fields with no length or content check.
         */
        private String newWords;
        private int salesNum;
        private int ddq;
        private String id;

        public int getDid() {
            return did;
        }

        public void setDid(int did) {
            this.did = did;
        }

        public String getDtitle() {
            return dtitle;
        }

        public void setDtitle(String dtitle) {
            this.dtitle = dtitle;
        }

        public int getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(int couponPrice) {
            this.couponPrice = couponPrice;
        }

        public int getCouponOver() {
            return couponOver;
        }

        public void setCouponOver(int couponOver) {
            this.couponOver = couponOver;
        }

        public String getCouponTime() {
            return couponTime;
        }

        public void setCouponTime(String couponTime) {
            this.couponTime = couponTime;
        }

        public int getActiveType() {
            return activeType;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public String getScheduling() {
            return scheduling;
        }

        public void setScheduling(String scheduling) {
            this.scheduling = scheduling;
        }

        public int getLastNum() {
            return lastNum;
        }

        public void setLastNum(int lastNum) {
            this.lastNum = lastNum;
        }

        public double getPrice() {
            return price;
        }

        /**
         * setPrice accepts any double, including a negative value or NaN, and getPrice returns it
         * unchanged.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public double getOrginPrice() {
            return orginPrice;
        }

        public void setOrginPrice(double orginPrice) {
            this.orginPrice = orginPrice;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public int getHost() {
            return host;
        }

        public void setHost(int host) {
            this.host = host;
        }

        public int getLatelyNum() {
            return latelyNum;
        }

        public void setLatelyNum(int latelyNum) {
            this.latelyNum = latelyNum;
        }

        public String getNewWords() {
            return newWords;
        }

        public void setNewWords(String newWords) {
            this.newWords = newWords;
        }

        public int getSalesNum() {
            return salesNum;
        }

        public void setSalesNum(int salesNum) {
            this.salesNum = salesNum;
        }

        public int getDdq() {
            return ddq;
        }

        public void setDdq(int ddq) {
            this.ddq = ddq;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
