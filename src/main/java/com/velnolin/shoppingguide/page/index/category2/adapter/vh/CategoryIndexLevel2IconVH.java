/*
 * Shows a level-2 category as its name plus a cover image loaded through ImageLoader. The whole
 * row is clickable, with the holder as listener.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.GuideApplication;
import com.velnolin.shoppingguide.page.index.category2.base.ExRvItemViewHolderBase;
import com.velnolin.shoppingguide.page.index.category2.bean.CategoryLevel2;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

public class CategoryIndexLevel2IconVH extends ExRvItemViewHolderBase {

    @Bind(R.id.fivCover)
    ImageView mFivCover;
    @Bind(R.id.tvName)
    TextView mTvName;

    public CategoryIndexLevel2IconVH(ViewGroup parent) {
        super(parent, R.layout.layout_category_pro_level2_vh_icon);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setClickListener(View itemView) {
        itemView.setOnClickListener(this);
    }

    public void bindData(CategoryLevel2 bean) {
        if (bean != null) {
            mTvName.setText(bean.getName());
            ImageLoader.loadImage(GuideApplication.getContext(), bean.getImage(), mFivCover);
        } else {
            mTvName.setText("");
            ImageLoader.loadImage(GuideApplication.getContext(), (String) null, mFivCover);
        }
    }
}
