/*
 * Holds the collected-goods reply: a status and the goods list. CollectPresenter treats status 0
 * as success, and a null list is then shown as empty.
 */
package com.velnolin.shoppingguide.page.favorite.bean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient: the signed-in user's collected goods.
 */
public class ResponseCollectList {

    private int status;
    private List<CollectGoods> data;

    public int getStatus() {
        return status;
    }

    public List<CollectGoods> getData() {
        return data;
    }

    public static class CollectGoods {
        /**
         * The id is the selection key in RecCollectGoodsAdapter and is what the delete request
         * sends, joined with commas.
         */
        private int id;
        private String title;
        private String pic;
        /**
         * Prices are doubles here, unlike the String prices of the detail beans.
         */
        private double price;
        private double original_price;
        private int invalid;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginal_price() {
            return original_price;
        }

        /** 1: the goods is no longer on offer. */
        public int getInvalid() {
            return invalid;
        }
    }
}
