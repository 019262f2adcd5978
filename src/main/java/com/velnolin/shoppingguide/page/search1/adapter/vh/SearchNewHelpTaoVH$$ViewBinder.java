/*
 * Binds the help button field of SearchNewHelpTaoVH to its view by id, and nulls it again on
 * unbind. A layout without that id, or with a view there that is not a TextView, makes bind throw.
 */
package com.velnolin.shoppingguide.page.search1.adapter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class SearchNewHelpTaoVH$$ViewBinder<T extends com.velnolin.shoppingguide.page.search1.adapter.vh.SearchNewHelpTaoVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_empty_to_help_tao, "field 'btn_empty_to_help_tao'");
    target.btn_empty_to_help_tao = (TextView) finder.castView(view, R.id.btn_empty_to_help_tao, "field 'btn_empty_to_help_tao'");
  }

  @Override
  public void unbind(T target) {
    target.btn_empty_to_help_tao = null;
  }
}
