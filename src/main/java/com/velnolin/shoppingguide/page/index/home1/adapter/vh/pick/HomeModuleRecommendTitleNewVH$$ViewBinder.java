/*
 * Attaches the recommend title holder's container and text view. bind finds each view by id in the
 * source, casts it and stores it on the target; unbind clears both fields.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class HomeModuleRecommendTitleNewVH$$ViewBinder<T extends HomeModuleRecommendTitleNewVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the item layout lacks this id.
    view = finder.findRequiredView(source, R.id.relative_index_home_modules_recommend_title_base, "field 'relative_index_home_modules_recommend_title_base'");
    target.relative_index_home_modules_recommend_title_base = finder.castView(view, R.id.relative_index_home_modules_recommend_title_base, "field 'relative_index_home_modules_recommend_title_base'");
    view = finder.findRequiredView(source, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
    target.tv_home_modules_recommend_title = finder.castView(view, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
  }

  @Override
  public void unbind(T target) {
    target.relative_index_home_modules_recommend_title_base = null;
    target.tv_home_modules_recommend_title = null;
  }
}
