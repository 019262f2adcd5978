/*
 * Wraps the floating-ad reply as a status plus a data object holding one info record and a list of
 * ads.
 */
package com.velnolin.shoppingguide.model.response;

import com.velnolin.shoppingguide.model.AdPopularizeInfoBean;
import com.velnolin.shoppingguide.model.AdPopularizeListBean;

import java.util.List;

/**
 * Reply of recommend/fixed: the home's floating ads.
 */
public class ResponseAdPopularize {

    private int status;
    private AdPopularizeDataBean data;

    public int getStatus() {
        return status;
    }

    public AdPopularizeDataBean getData() {
        return data;
    }

    /**
     * Static nested so the parser can create it without an outer instance; info or list stay null
     * when the reply omits them.
     */
    public static class AdPopularizeDataBean {

        private AdPopularizeInfoBean info;
        private List<AdPopularizeListBean> list;

        public AdPopularizeInfoBean getInfo() {
            return info;
        }

        public List<AdPopularizeListBean> getList() {
            return list;
        }
    }
}
