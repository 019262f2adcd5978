package com.velnolin.shoppingguide.page.brand.bean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient.
 */
public class ResponseBrandPickDataList {
    private int status;
    private String msg;
    /**
     * One section per reply; null if the reply has no data field.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** One titled section of the pick tab and its brands. */
    public static class DataBean {
        private String mainTitle;
        private String subTitle;
        /**
         * Brands listed under mainTitle and subTitle; null if the section has none in the reply.
         */
        private List<BrandListItemData> brandDTOS;

        public String getMainTitle() {
            return mainTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public List<BrandListItemData> getBrandDTOS() {
            return brandDTOS;
        }
    }
}
