/*
 * ButterKnife binder for CustomWxVH: bind looks up the image view and the save layout by id and
 * casts them into the holder's fields, and unbind nulls both fields.
 */
package com.velnolin.shoppingguide.page.personal.tools.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class CustomWxVH$$ViewBinder<T extends CustomWxVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.img_contact_wx_code, "field 'img_contact_wx_code'");
    target.img_contact_wx_code = finder.castView(view, R.id.img_contact_wx_code, "field 'img_contact_wx_code'");
    view = finder.findRequiredView(source, R.id.linear_contact_save_wx_code, "field 'linear_contact_save_wx_code'");
    target.linear_contact_save_wx_code = finder.castView(view, R.id.linear_contact_save_wx_code, "field 'linear_contact_save_wx_code'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.img_contact_wx_code = null;
    target.linear_contact_save_wx_code = null;
  }
}
