/*
 * Butter Knife binder: bind looks up the required recycler view by id and stores it as a
 * RecyclerView in the holder's field; unbind sets that field back to null.
 */
package com.velnolin.shoppingguide.page.search1.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class SearchNewRecommendVH$$ViewBinder<T extends SearchNewRecommendVH>
  implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target,
					 Object source) {
		View view;
		// The description string names the field in the error Butter Knife raises when the view is
		// missing from the source.
		view = finder.findRequiredView(source, R.id.recycler_search_new_recommend,
		  "field 'recycler_search_new_recommend'");
		target.recycler_search_new_recommend =
		  (RecyclerView) finder.castView(view, R.id.recycler_search_new_recommend,
			"field 'recycler_search_new_recommend'");


	}

	@Override
	public void unbind(T target) {
		target.recycler_search_new_recommend = null;
	}
}
