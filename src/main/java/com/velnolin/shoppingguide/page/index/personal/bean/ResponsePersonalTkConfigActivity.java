/*
 * Server reply for the personal center's configuration. Status sits beside a data object holding
 * two lists of the same item type, tools and activities, which suit PersonalTkConfigAdapter and
 * PersonalActivityAdapter.
 */
package com.velnolin.shoppingguide.page.index.personal.bean;

import java.util.List;

/**
 * 个人中心的服务器配置：工具和活动
 */
public class ResponsePersonalTkConfigActivity {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PersonalTkConfigBean> tools;
        private List<PersonalTkConfigBean> activities;

        public List<PersonalTkConfigBean> getTools() {
            return tools;
        }

        public List<PersonalTkConfigBean> getActivities() {
            return activities;
        }
    }
}
