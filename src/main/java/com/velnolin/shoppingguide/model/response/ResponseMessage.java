/*
 * Pairs a status with a list of entries that each carry one msg string; getMessage,
 * getUnreadMessage, getNotice and getPushMessage all parse into it.
 */
package com.velnolin.shoppingguide.model.response;

import java.util.List;

/**
 * 消息回复
 */
public class ResponseMessage {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
