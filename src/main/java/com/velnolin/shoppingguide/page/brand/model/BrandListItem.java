/*
 * Describes one row of the brand category list: a type code that BrandCategoryRecListAdapter turns
 * into a holder, plus level-one, level-two and data payloads, each set separately; the adapter
 * passes the whole item to that holder.
 */
package com.velnolin.shoppingguide.page.brand.model;

import com.velnolin.shoppingguide.page.brand.bean.BrandListItemData;

public class BrandListItem {

    /**
     * 0, 1, 2 and 3 select the level-one, level-two, recommend and hot-sale holders; any other
     * value shows the empty placeholder.
     */
    private int type;
    private BrandLevelOneInfo levelOne;
    private BrandLevelTwoInfo levelTwo;
    private BrandListItemData data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLevelOne(BrandLevelOneInfo levelOne) {
        this.levelOne = levelOne;
    }

    public void setLevelTwo(BrandLevelTwoInfo levelTwo) {
        this.levelTwo = levelTwo;
    }

    public void setData(BrandListItemData data) {
        this.data = data;
    }

    public BrandLevelOneInfo getLevelOne() {
        return levelOne;
    }

    public BrandLevelTwoInfo getLevelTwo() {
        return levelTwo;
    }

    public BrandListItemData getData() {
        return data;
    }
}
