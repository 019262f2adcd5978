/*
 * Wraps the reply's status and a list of entries, each a time and a coupon count held as longs.
 * Both are primitives, so an entry missing either one reads 0 for it.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import java.util.List;

/**
 * Reply of modules/update-coupon-num: the claimed-coupon totals by time.
 */
public class ResponseGetCouponTimesNew {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null when never set.
         */
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public static class TotalSavingBean {

            private long time;
            private long coupon_num;

            public long getTime() {
                return time;
            }

            public long getCoupon_num() {
                return coupon_num;
            }
        }
    }
}
