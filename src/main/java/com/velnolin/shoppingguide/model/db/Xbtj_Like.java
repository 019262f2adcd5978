/*
 * Stores the like state of one editor-recommended item as a LitePal record, keyed by the
 * recommendation id, with the like flag kept as an int and the server time saved alongside it.
 */
package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 数据库 小编推荐 点赞
 */

public class Xbtj_Like extends DataSupport {

    private long rid;// 推荐Id
    private int is_like;// 是否点赞
    private long server_time;// 服务器时间

    public int getIs_like() {
        return is_like;
    }

    public long getRid() {
        return rid;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
