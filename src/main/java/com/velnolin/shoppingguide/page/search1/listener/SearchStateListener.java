/*
 * Callbacks for when a search load starts, changes page and ends.
 */
package com.velnolin.shoppingguide.page.search1.listener;

public interface SearchStateListener {

	void onLoadStart();

	void onPageChanged(int page);

	void onLoadEnd();

}
