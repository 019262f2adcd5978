/*
 * Holds a search response: page, size and total for paging, a status code, cac_id, and a nested
 * SearchData. SearchData carries the brand entrance, the type and filter values, and the goods
 * list. The class has only getters and setters, with no checks.
 */
package com.velnolin.shoppingguide.page.search1.bean;

import java.util.List;

public class ResponseSearchNewResult {

	private String cac_id;
	private SearchData data;
	/**
	 * Int fields that are never set keep 0, so an absent page, size, status or total reads as 0
	 * rather than failing.
	 */
	private int page;
	private int size;
	private int status;
	private int total;

	public String getCac_id() {
		return cac_id;
	}

	public void setCac_id(String cac_id) {
		this.cac_id = cac_id;
	}

	public SearchData getData() {
		return data;
	}

	public void setData(SearchData data) {
		this.data = data;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * A non-static inner class, so code that builds one with new needs an enclosing
	 * ResponseSearchNewResult instance.
	 */
	public class SearchData {

		/**
		 * Null until a brand entrance is set.
		 */
		private SearchResultBrandBean brand_entrance;
		private int type;
		private int filter_activity;
		private int filter_coupon;
		private String filter_activity_name;
		/**
		 * Null until setList is called, so callers must check before iterating.
		 */
		private List<SearchResultGoodsBean> list;

		public SearchResultBrandBean getBrand_entrance() {
			return brand_entrance;
		}

		public void setBrand_entrance(SearchResultBrandBean brand_entrance) {
			this.brand_entrance = brand_entrance;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getFilter_activity() {
			return filter_activity;
		}

		public void setFilter_activity(int filter_activity) {
			this.filter_activity = filter_activity;
		}

		public int getFilter_coupon() {
			return filter_coupon;
		}

		public void setFilter_coupon(int filter_coupon) {
			this.filter_coupon = filter_coupon;
		}

		public String getFilter_activity_name() {
			return filter_activity_name;
		}

		public void setFilter_activity_name(String filter_activity_name) {
			this.filter_activity_name = filter_activity_name;
		}

		public List<SearchResultGoodsBean> getList() {
			return list;
		}

		public void setList(List<SearchResultGoodsBean> list) {
			this.list = list;
		}


	}
}
