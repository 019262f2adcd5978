/*
 * Plain record for one goods entry of a search result list. It holds ids, title, origin, image,
 * prices, coupon, sales count, int fields such as is_tmall, is_new and is_video, a start time, and
 * a list of GoodsLabel type and value pairs. It has only getters and setters, with no checks or
 * derived values.
 */
package com.velnolin.shoppingguide.page.search1.bean;

import java.util.List;

public class SearchResultGoodsBean {

	private String id;
	private String goods_id;
	private String title;
	private String origin;
	private String image;
	/**
	 * Unset int fields such as is_tmall, huodong_type or is_new read as 0, unlike the boxed
	 * fields, which read as null.
	 */
	private int is_tmall;
	/**
	 * price, coupon_value, original_price and sell_num are boxed, so each can be null. Unboxing a
	 * null one, for example into a double for arithmetic, throws NullPointerException.
	 */
	private Double price;
	private Double coupon_value;
	private Integer sell_num;
	private String price_tag;
	private int ci;
	private int cn;
	private int is_video;
	private Double original_price;
	/**
	 * A long, so it can hold values past the int range without overflow.
	 */
	private long start_time;
	private String coupon_id;
	private String goods_tag_icon;
	private int is_new;
	private int huodong_type;
	/**
	 * Null until setLabels is called, so callers must check before iterating.
	 */
	private List<GoodsLabel> labels;

	public int getCi() {
		return ci;
	}

	public int getCn() {
		return cn;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public Double getCoupon_value() {
		return coupon_value;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_tag_icon() {
		return goods_tag_icon;
	}

	public int getHuodong_type() {
		return huodong_type;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public int getIs_new() {
		return is_new;
	}

	public int getIs_tmall() {
		return is_tmall;
	}

	public int getIs_video() {
		return is_video;
	}

	public List<GoodsLabel> getLabels() {
		return labels;
	}

	public String getOrigin() {
		return origin;
	}

	public Double getOriginal_price() {
		return original_price;
	}

	public Double getPrice() {
		return price;
	}

	public String getPrice_tag() {
		return price_tag;
	}

	public Integer getSell_num() {
		return sell_num;
	}

	public long getStart_time() {
		return start_time;
	}

	public String getTitle() {
		return title;
	}

	public void setCi(int ci) {
		this.ci = ci;
	}

	public void setCn(int cn) {
		this.cn = cn;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public void setCoupon_value(Double coupon_value) {
		this.coupon_value = coupon_value;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_tag_icon(String goods_tag_icon) {
		this.goods_tag_icon = goods_tag_icon;
	}

	public void setHuodong_type(int huodong_type) {
		this.huodong_type = huodong_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIs_new(int is_new) {
		this.is_new = is_new;
	}

	public void setIs_tmall(int is_tmall) {
		this.is_tmall = is_tmall;
	}

	public void setIs_video(int is_video) {
		this.is_video = is_video;
	}

	public void setLabels(List<GoodsLabel> labels) {
		this.labels = labels;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setOriginal_price(Double original_price) {
		this.original_price = original_price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setPrice_tag(String price_tag) {
		this.price_tag = price_tag;
	}

	public void setSell_num(Integer sell_num) {
		this.sell_num = sell_num;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Static nested, so it can be created without a SearchResultGoodsBean. Its package-private
	 * fields are also reachable directly from this package.
	 */
	public static class GoodsLabel {
		String type;
		String val;

		public String getType() {
			return type;
		}

		public String getVal() {
			return val;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setVal(String val) {
			this.val = val;
		}
	}

}
