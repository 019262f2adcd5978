/*
 * Holder for items of type 4. It shows a fixed layout with one bound view, registers no click
 * listener and ignores the bean it is bound with, so every such row looks the same.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter.vh;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.category2.base.ExRvItemViewHolderBase;
import com.velnolin.shoppingguide.page.index.category2.bean.CategoryLevel2;

public class CategoryIndexLevel2EmptyVH extends ExRvItemViewHolderBase {


    @Bind(R.id.v_empty)
    View vEmpty;

    public CategoryIndexLevel2EmptyVH(ViewGroup parent) {
        super(parent, R.layout.layout_category_pro_level2_vh_empty);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Registers nothing, unlike the other level-2 holders, which route row taps to themselves.
     */
    @Override
    protected void setClickListener(View itemView) {

    }

    public void bindData(CategoryLevel2 bean) {



    }
}
