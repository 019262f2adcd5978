/*
 * Plain record for one goods entry: ids, title, origin, image, is_tmall, prices and coupon value,
 * read and written only through getters and setters.
 */
package com.velnolin.shoppingguide.page.search1.bean;

public class SearchDialogGoodsBean {


	private String id;
	private String goods_id;
	private String title;
	private String origin;
	private String image;
	private int is_tmall;
	/**
	 * price and coupon_value are boxed Float, so they can be null, and unboxing a null one into
	 * float throws NullPointerException.
	 */
	private Float price;
	private Float coupon_value;
	/**
	 * Kept as a String while price is a Float, so comparing the two needs parsing first.
	 */
	private String original_price;

	public Float getCoupon_value() {
		return coupon_value;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public int getIs_tmall() {
		return is_tmall;
	}

	public String getOrigin() {
		return origin;
	}

	public String getOriginal_price() {
		return original_price;
	}

	public Float getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

	public void setCoupon_value(Float coupon_value) {
		this.coupon_value = coupon_value;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIs_tmall(int is_tmall) {
		this.is_tmall = is_tmall;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
