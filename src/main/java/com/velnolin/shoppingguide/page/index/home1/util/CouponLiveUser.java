/*
 * Plain holder for a phone number and a picture URL, filled by Gson from the live.json asset in
 * LiveUserCache.
 */
package com.velnolin.shoppingguide.page.index.home1.util;

public class CouponLiveUser {
	String phoneNo;
	String picUrl;

	public CouponLiveUser() {
	}


	public String getPhoneNo() {
		return phoneNo;
	}

	public String getPicUrl() {
		return picUrl;
	}


	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
