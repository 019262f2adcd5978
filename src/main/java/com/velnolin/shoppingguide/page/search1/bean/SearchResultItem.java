/*
 * Holds one row of search results for RecSearchNewResultListAdapter, which takes the position
 * field as its view type. The other fields are optional payloads; which one a row fills depends on
 * that type, and the rest stay null.
 */
package com.velnolin.shoppingguide.page.search1.bean;

import com.velnolin.shoppingguide.page.search1.bean.SearchResultBrandBean;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultGoodsBean;

public class SearchResultItem {
    // used by the adapter as the item view type
    int position;
    SearchInputState inputState;
    SearchJumpInfo jumpInfo;

    SearchGoodsList goodsList;

    SearchResultGoodsBean goodsBean;
    SearchFilterItem filterItem;
    SearchResultBrandBean brandBean;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setInputState(SearchInputState inputState) {
        this.inputState = inputState;
    }

    public void setJumpInfo(SearchJumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setGoodsList(SearchGoodsList goodsList) {
        this.goodsList = goodsList;
    }

    public void setFilterItem(SearchFilterItem filterItem) {
        this.filterItem = filterItem;
    }

    public void setBrandBean(SearchResultBrandBean brandBean) {
        this.brandBean = brandBean;
    }

    public void setGoodsBean(SearchResultGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public SearchResultGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public SearchInputState getInputState() {
        return inputState;
    }

    public SearchFilterItem getFilterItem() {
        return filterItem;
    }

    public SearchResultBrandBean getBrandBean() {
        return brandBean;
    }

    public SearchGoodsList getGoodsList() {
        return goodsList;
    }

    public SearchJumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
