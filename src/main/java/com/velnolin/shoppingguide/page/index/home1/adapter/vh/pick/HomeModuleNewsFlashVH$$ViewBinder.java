/*
 * Attaches the five views of the news flash holder. bind finds each view by its id in the source,
 * casts it to the field's type where needed and stores it on the target holder; unbind clears
 * every field so the holder no longer refers to the view tree after release.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.view.IndexHomeModuleNewsFlashView;

public class HomeModuleNewsFlashVH$$ViewBinder<T extends HomeModuleNewsFlashVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when this id is missing, so the
    // item layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_news_flash_base, "field 'linear_index_home_pick_modules_news_flash_base'");
    target.linear_index_home_pick_modules_news_flash_base = finder.castView(view, R.id.linear_index_home_pick_modules_news_flash_base, "field 'linear_index_home_pick_modules_news_flash_base'");
    view = finder.findRequiredView(source, R.id.v_index_home_pick_modules_guidance_cut_news_flash, "field 'v_index_home_pick_modules_guidance_cut_news_flash'");
    // This view is assigned without castView because its field is declared as a plain View.
    target.v_index_home_pick_modules_guidance_cut_news_flash = view;
    view = finder.findRequiredView(source, R.id.relative_home_modules_news_flash_base, "field 'relative_home_modules_news_flash_base'");
    target.relative_home_modules_news_flash_base = finder.castView(view, R.id.relative_home_modules_news_flash_base, "field 'relative_home_modules_news_flash_base'");
    view = finder.findRequiredView(source, R.id.image_news_flash_logo, "field 'image_news_flash_logo'");
    target.image_news_flash_logo = finder.castView(view, R.id.image_news_flash_logo, "field 'image_news_flash_logo'");
    view = finder.findRequiredView(source, R.id.index_home_pick_modules_flash_view, "field 'index_home_pick_modules_flash_view'");
    target.index_home_pick_modules_flash_view = finder.castView(view, R.id.index_home_pick_modules_flash_view, "field 'index_home_pick_modules_flash_view'");
  }

  /**
   * Fields are cleared in the same order they were bound.
   */
  @Override
  public void unbind(T target) {
    target.linear_index_home_pick_modules_news_flash_base = null;
    target.v_index_home_pick_modules_guidance_cut_news_flash = null;
    target.relative_home_modules_news_flash_base = null;
    target.image_news_flash_logo = null;
    target.index_home_pick_modules_flash_view = null;
  }
}
