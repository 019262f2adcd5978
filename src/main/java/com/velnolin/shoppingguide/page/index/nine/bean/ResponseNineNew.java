package com.velnolin.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * Server reply read by the callers of ApiClient: the 9.9 page's top navigation and its tabs.
 */
public class ResponseNineNew {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NavBean> navigation;
        /**
         * Tabs are read only from the first successful reply that has them.
         */
        private List<NineNewTabBean> tabs;

        public List<NavBean> getNavigation() {
            return navigation;
        }

        public List<NineNewTabBean> getTabs() {
            return tabs;
        }
    }

    /** A top navigation entry: its picture and title, and the global jump its tap makes. */
    public static class NavBean {
        private String title;
        private String pic;
        /**
         * jump_type and jump_value become the IntentDataBean type and url for
         * GlobalIntentDispatcher.
         */
        private int jump_type;
        private String jump_value;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }
    }
}
