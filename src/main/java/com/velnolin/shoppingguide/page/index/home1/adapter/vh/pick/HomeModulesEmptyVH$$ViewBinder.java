/*
 * Binds and releases the empty module holder's frame_empty_base field for ButterKnife: bind looks
 * up the required view and casts it, and unbind clears the field.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class HomeModulesEmptyVH$$ViewBinder<T extends HomeModulesEmptyVH> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // findRequiredView fails with the given field description when the layout lacks
    // frame_empty_base.
    target.frame_empty_base =
        (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_empty_base,
            "field 'frame_empty_base'"), R.id.frame_empty_base, "field 'frame_empty_base'");
  }

  @Override
  public void unbind(T target) {
    target.frame_empty_base = null;
  }
}
