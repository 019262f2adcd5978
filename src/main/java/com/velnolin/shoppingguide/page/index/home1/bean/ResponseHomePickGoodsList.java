/*
 * Wraps the status and one page: the goods list, the totalNum count and a pageId string. pageId
 * stays text, while totalNum is an int that reads 0 when unset.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import java.util.List;

/**
 * Reply of product/lingquan-live: one page of the home goods feed.
 */
public class ResponseHomePickGoodsList {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MGoodsData> list;
        private int totalNum;
        private String pageId;

        public List<MGoodsData> getList() {
            return list;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getPageId() {
            return pageId;
        }
    }
}
