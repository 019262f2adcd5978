/*
 * Attaches the web module holder's container and AdvancedWebView. bind finds each view by id in
 * the source, casts it and stores it on the target; unbind clears both fields.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

import im.delight.android.webview.AdvancedWebView;

public class HomeModuleWebViewVH$$ViewBinder<T extends HomeModuleWebViewVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_index_home_modules_web_view_base, "field 'linear_index_home_modules_web_view_base'");
    target.linear_index_home_modules_web_view_base = finder.castView(view, R.id.linear_index_home_modules_web_view_base, "field 'linear_index_home_modules_web_view_base'");
    // findRequiredView fails with the quoted field description when the item layout lacks this id.
    view = finder.findRequiredView(source, R.id.web_index_home_modules_web_view, "field 'web_index_home_modules_web_view'");
    target.web_index_home_modules_web_view = finder.castView(view, R.id.web_index_home_modules_web_view, "field 'web_index_home_modules_web_view'");
  }

  @Override
  public void unbind(T target) {
    target.linear_index_home_modules_web_view_base = null;
    target.web_index_home_modules_web_view = null;
  }
}
