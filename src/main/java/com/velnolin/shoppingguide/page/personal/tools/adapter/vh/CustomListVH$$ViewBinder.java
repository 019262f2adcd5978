/*
 * ButterKnife binder for CustomListVH: bind fills the holder's list field from the source view,
 * and unbind nulls the field so the holder stops referencing the view.
 */
package com.velnolin.shoppingguide.page.personal.tools.adapter.vh;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class CustomListVH$$ViewBinder<T extends CustomListVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.lv_service_list, "field 'lv_service_list'");
    target.lv_service_list = finder.castView(view, R.id.lv_service_list, "field 'lv_service_list'");
  }

  @Override public void unbind(T target) {
    target.lv_service_list = null;
  }
}
