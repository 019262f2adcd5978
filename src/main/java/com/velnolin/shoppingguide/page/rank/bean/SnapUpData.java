/*
 * Holds one snap-up response: a banner image string, a deadline and a server timestamp kept as raw
 * longs, and the list of goods entries. It has only getters and setters, so nothing here checks,
 * converts or compares the times, and data stays null until it is set.
 */
package com.velnolin.shoppingguide.page.rank.bean;

import java.util.List;

public class SnapUpData {
    private String banner;//图片
    private long deadline;//抢购截止时间
    private long server_time;//数据返回时间
    private List<SnapUpGoodsBean> data;

    public String getBanner() {
        return banner;
    }

    public List<SnapUpGoodsBean> getData() {
        return data;
    }

    public long getDeadline() {
        return deadline;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setData(List<SnapUpGoodsBean> data) {
        this.data = data;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
