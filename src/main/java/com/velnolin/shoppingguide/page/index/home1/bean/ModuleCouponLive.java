/*
 * Holds the coupon-live module's config: a total block with a number and a time string, and a list
 * of goods, each with an id, picture, short title, two prices and coupon counts. The classes have
 * getters only, so every value is set when the object is built from data.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import java.util.List;

/**
 * Coupon-live module (type 16): the claimed-coupon total and the goods with coupons.
 */
public class ModuleCouponLive {

    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean {

        /**
         * Stays null when never set, like list; nothing here supplies a default.
         */
        private TotalQuanOverBean total_quan_over;
        private List<ListBean> list;

        public TotalQuanOverBean getTotal_quan_over() {
            return total_quan_over;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class TotalQuanOverBean {

            /**
             * A primitive, so an unset count reads as 0, while now_time, a string, reads as null.
             */
            private long now_num;
            private String now_time;

            public long getNow_num() {
                return now_num;
            }

            public String getNow_time() {
                return now_time;
            }
        }

        public static class ListBean {

            private long id;
            private String pic;
            private String dtitle;
            /**
             * price and couponPrice are kept as doubles; nothing here rounds them or relates one
             * to the other.
             */
            private double price;
            private double couponPrice;
            private int salesNum;
            private int couponNum;
            private int couponOver;
            private String couponTime;

            public long getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getDtitle() {
                return dtitle;
            }

            public double getPrice() {
                return price;
            }

            public double getCouponPrice() {
                return couponPrice;
            }

            public int getSalesNum() {
                return salesNum;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public int getCouponOver() {
                return couponOver;
            }

            public String getCouponTime() {
                return couponTime;
            }
        }
    }
}
