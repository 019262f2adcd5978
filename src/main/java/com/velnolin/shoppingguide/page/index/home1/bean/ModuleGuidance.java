/*
 * Carries the guidance module's config: the column count num and the icon entries, each an image
 * address, a name and a jump. The classes have getters only, so the values are set when the object
 * is built from data.
 */
package com.velnolin.shoppingguide.page.index.home1.bean;

import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * Guidance module (type 2): an icon grid of num columns, each icon with a jump.
 */
public class ModuleGuidance {

    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean {

        /**
         * A primitive, so it reads 0 when never set.
         */
        private int num;
        private List<DataBean> data;

        public int getNum() {
            return num;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String address;
            private String name;
            private JumpBean jump;

            public String getAddress() {
                return address;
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
