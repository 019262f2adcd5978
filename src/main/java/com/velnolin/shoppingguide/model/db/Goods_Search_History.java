/*
 * Stores one LitePal row per search with its keyword and a long timestamp; nothing here stops
 * duplicate keywords, so de-duplicating and trimming the history fall to whoever writes the rows.
 */
package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/** A word the user searched, with when. */
public class Goods_Search_History extends DataSupport {

    private String keyword;
    private long search_time;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getSearch_time() {
        return search_time;
    }

    public void setSearch_time(long search_time) {
        this.search_time = search_time;
    }
}
