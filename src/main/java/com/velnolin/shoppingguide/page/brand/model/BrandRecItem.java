package com.velnolin.shoppingguide.page.brand.model;

/**
 * Row of a brand category tab: the same row as BrandListItem (type 3 = hot-sale brand card).
 */
public class BrandRecItem extends BrandListItem {
}
