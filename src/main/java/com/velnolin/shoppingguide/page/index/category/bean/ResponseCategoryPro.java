/*
 * Maps the level-1 category reply: a status and a list of categories, each with its icon, banner,
 * jump target and sub-classes. The classes have getters only, so the fields are filled by a
 * reflective reader and are read-only to callers.
 */
package com.velnolin.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient: the level-1 categories (home/agg-class).
 */
public class ResponseCategoryPro {

    /**
     * The reply's status code as sent; nothing here checks it.
     */
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One level-1 category with its own jump target and the sub-classes listed under it.
     */
    public static class DataBean {
        private int cid;
        private String icon;
        private String name;
        private String banner;
        /**
         * Jump type and value of the category itself, read as a pair.
         */
        private int jump_type;
        private String jump_value;
        /**
         * May be null when the reply omits it.
         */
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * One sub-class: a name and icon to show, and its own jump pair.
         */
        public static class SubClassBean {
            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
