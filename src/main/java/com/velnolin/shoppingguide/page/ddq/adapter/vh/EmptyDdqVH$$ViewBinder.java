/*
 * Fills the three view fields of an EmptyDdqVH with views found by id in the given source, and
 * sets them back to null on unbind. bind must run before the holder reads those fields.
 */
package com.velnolin.shoppingguide.page.ddq.adapter.vh;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;

public class EmptyDdqVH$$ViewBinder<T extends EmptyDdqVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent, and the quoted field name goes into that
        // error; castView then casts the view to the field's type.
        target.relative_empty_base = finder.castView(finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'"), R.id.relative_empty_base, "field 'relative_empty_base'");
        target.img_empty_reminder = finder.castView(finder.findRequiredView(source, R.id.img_empty_reminder, "field 'img_empty_reminder'"), R.id.img_empty_reminder, "field 'img_empty_reminder'");
        target.tv_empty_reminder = finder.castView(finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'"), R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views once it is unbound.
        target.relative_empty_base = null;
        target.img_empty_reminder = null;
        target.tv_empty_reminder = null;
    }
}
