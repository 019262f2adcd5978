/*
 * Lazily fills the shared static list of CouponLiveUser from the live.json asset. loadLiveUsers
 * parses only while the list is null or empty, so later calls reuse the cached list.
 */
package com.velnolin.shoppingguide.page.index.home1.util;

import com.velnolin.shoppingguide.GuideApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class LiveUserCache {

	public static List<CouponLiveUser> liveUsers;

	/**
	 * 加载缓存随机人员
	 */
	public static void loadLiveUsers() {
		if (liveUsers == null || liveUsers.size() <= 0) {
			String liveJson = AssetReader.readAssetText(GuideApplication.getContext(),
					"live.json");
			Gson gson = new Gson();
			Type type = new TypeToken<List<CouponLiveUser>>() {
			}.getType();
			// If the asset could not be read, Gson receives null and returns null, so the next
			// call tries again.
			liveUsers = (List<CouponLiveUser>) gson.fromJson(liveJson, type);
		}
	}
}
