/*
 * Stores a hot search word as a LitePal row and, being Serializable as well, lets the same object
 * travel in an Intent or Bundle. Its accessors store and return values unchanged, and the four int
 * fields read 0 when a reply or row lacks them.
 */
package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/** A hot search word (home/new-search-words), stored for the search page. */
public class Goods_Search_Hot_New extends DataSupport implements Serializable {

    private String name;
    private String describe;
    private String url;
    /**
     * Because LitePal's update() skips default values, changing act, column, type or assign to 0
     * on a stored row needs setToDefault with that column's name.
     */
    private int act;
    private int column;
    private int type;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }
}
