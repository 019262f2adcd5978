/*
 * Attaches the three views of the guidance holder. bind finds each view by its id in the source,
 * casts it to the field's type and stores it on the target holder; unbind clears those fields so
 * the holder no longer refers to the view tree.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.ui.widget.NoScrollGridView;

public class HomeModuleGuidanceVH$$ViewBinder<T extends HomeModuleGuidanceVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // every id named here must exist in the item layout the holder is created from.
    view = finder.findRequiredView(source, R.id.frame_index_home_pick_modules_guidance_base, "field 'frame_index_home_pick_modules_guidance_base'");
    target.frame_index_home_pick_modules_guidance_base = finder.castView(view, R.id.frame_index_home_pick_modules_guidance_base, "field 'frame_index_home_pick_modules_guidance_base'");
    view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_guidance_base, "field 'linear_home_modules_guidance_base'");
    target.linear_home_modules_guidance_base = finder.castView(view, R.id.linear_index_home_pick_modules_guidance_base, "field 'linear_home_modules_guidance_base'");
    view = finder.findRequiredView(source, R.id.gird_index_home_pick_modules_guidance, "field 'gird_home_modules_guidance'");
    target.gird_home_modules_guidance = finder.castView(view, R.id.gird_index_home_pick_modules_guidance, "field 'gird_home_modules_guidance'");
  }

  @Override
  public void unbind(T target) {
    target.frame_index_home_pick_modules_guidance_base = null;
    target.linear_home_modules_guidance_base = null;
    target.gird_home_modules_guidance = null;
  }
}
