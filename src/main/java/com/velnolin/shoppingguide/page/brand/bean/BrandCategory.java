/*
 * Plain data holder for one category record: seven private fields, each read and written only
 * through its own getter and setter, with no validation, defaults or derived values.
 */
package com.velnolin.shoppingguide.page.brand.bean;

public class BrandCategory {
    private String brandLimit;
    private String goodsLimit;
    private String id;
    private String smallPic;
    /**
     * sort and typeId are primitive ints, so an unset value reads as 0 rather than null, unlike
     * the String fields, which stay null until set.
     */
    private int sort;
    private String title;
    private int typeId;

    public String getBrandLimit() {
        return brandLimit;
    }

    public String getGoodsLimit() {
        return goodsLimit;
    }

    public String getId() {
        return id;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setBrandLimit(String brandLimit) {
        this.brandLimit = brandLimit;
    }

    public void setGoodsLimit(String goodsLimit) {
        this.goodsLimit = goodsLimit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
