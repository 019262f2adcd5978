/*
 * Carries the news-flash module's config: a list of entries, each a tag, a headline name and a
 * jump. The classes only read values, so the list and each field stay null when never set.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * News-flash module (type 13): tagged headlines, each with a jump.
 */
public class ModuleNewFlash {

    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String tag;
            private String name;
            private JumpBean jump;

            public String getTag() {
                return tag;
            }

            public String getName() {
                return name;
            }

            public JumpBean getJump() {
                return jump;
            }
        }
    }
}
