/*
 * Wraps the reply's status and data: two colour strings for the page's top and bottom, and the
 * list of module entries. Each entry pairs an id with a proModelId, both ints.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import java.util.List;

/**
 * Reply of product/list-model-new: the home modules in order and the page colours.
 */
public class ResponseHomeModuleList {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String topBgColor;
        private String bottomBgColor;
        private List<ModelIdsBean> modelIds;

        public String getTopBgColor() {
            return topBgColor;
        }

        public String getBottomBgColor() {
            return bottomBgColor;
        }

        public List<ModelIdsBean> getModelIds() {
            return modelIds;
        }

        public static class ModelIdsBean {

            /**
             * Both ids are primitives and read 0 when never set.
             */
            private int id;
            private int proModelId;

            public int getId() {
                return id;
            }

            public int getProModelId() {
                return proModelId;
            }
        }
    }
}
