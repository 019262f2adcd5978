/*
 * Models a sign-in response as an envelope of msg, status, code and time around a nested DataBean.
 * The DataBean holds streak counts, points figures, the rule text and a list of SignMapBean
 * date-and-count pairs. Readers fetch the envelope first, then getData, then getSignMap, and
 * either of the last two can return null when that part was never set, so each level needs its own
 * null check.
 */
package com.velnolin.shoppingguide.page.point.bean;

import java.util.List;

/**
 * 签到Bean
 */
public class ResponseSignInfo {

    /**
     * coninueDayNum：连续签到天数
     * coninueIntegralNum：当前积分
     * rule ：签到规则
     * code：签到结果：0 未签到，1 签到成功，2 重复签到
     * signMap ：集合
     */

    private DataBean data;
    private String msg;
    /**
     * status and code start at -1 rather than 0, so a response whose code was never filled in can
     * be told apart from the documented 0, 1 and 2 results and matches none of them.
     */
    private int status = -1;
    private int code = -1;
    /**
     * A long, wide enough for a millisecond epoch value; its unit is not fixed by this class.
     */
    private long time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Static nested class, so instances exist without an outer ResponseSignInfo and can be built
     * and read on their own.
     */
    public static class DataBean {

        private int coninueDayNum;
        private int coninueIntegralNum;
        private int todaySignIntegral;
        private int totalIntegral;
        /**
         * hasSign, hasSignDays and hasSignYestoday are all ints, not booleans, and an unset one
         * reads as 0.
         */
        private int hasSign;
        private int hasSignDays;
        private int hasSignYestoday;
        private int openMall;
        private String rule;
        /**
         * Ordered list of per-date entries, null until set. The setter stores the caller's list
         * and the getter returns that same reference, so changes made through either side show up
         * in this bean.
         */
        private List<SignMapBean> signMap;

        public int getConinueDayNum() {
            return coninueDayNum;
        }

        public int getConinueIntegralNum() {
            return coninueIntegralNum;
        }

        public int getHasSign() {
            return hasSign;
        }

        public int getHasSignDays() {
            return hasSignDays;
        }

        public int getHasSignYestoday() {
            return hasSignYestoday;
        }

        public int getOpenMall() {
            return openMall;
        }

        public String getRule() {
            return rule;
        }

        public List<SignMapBean> getSignMap() {
            return signMap;
        }

        public int getTodaySignIntegral() {
            return todaySignIntegral;
        }

        public int getTotalIntegral() {
            return totalIntegral;
        }

        public void setConinueDayNum(int coninueDayNum) {
            this.coninueDayNum = coninueDayNum;
        }

        public void setConinueIntegralNum(int coninueIntegralNum) {
            this.coninueIntegralNum = coninueIntegralNum;
        }

        public void setHasSign(int hasSign) {
            this.hasSign = hasSign;
        }

        public void setHasSignDays(int hasSignDays) {
            this.hasSignDays = hasSignDays;
        }

        public void setHasSignYestoday(int hasSignYestoday) {
            this.hasSignYestoday = hasSignYestoday;
        }

        public void setOpenMall(int openMall) {
            this.openMall = openMall;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setSignMap(List<SignMapBean> signMap) {
            this.signMap = signMap;
        }

        public void setTodaySignIntegral(int todaySignIntegral) {
            this.todaySignIntegral = todaySignIntegral;
        }

        public void setTotalIntegral(int totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        /**
         * Static nested value type for one entry of signMap, with no link back to its DataBean.
         */
        public static class SignMapBean {

            /**
             * count is an int paired with the raw date string; neither is checked, and nothing
             * here keeps dates unique across the list.
             */
            private int count;
            private String date;

            public int getCount() {
                return count;
            }

            public String getDate() {
                return date;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
