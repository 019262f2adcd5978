package com.velnolin.shoppingguide.model.db;

import org.litepal.crud.DataSupport;
import java.io.Serializable;

/**
 * A hot search word (assign 1 = the search bar's hint), kept for the search page.
 */
public class Goods_Search_Hot_New extends DataSupport implements Serializable {

    private String name;
    private int assign;
    private String describe;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
