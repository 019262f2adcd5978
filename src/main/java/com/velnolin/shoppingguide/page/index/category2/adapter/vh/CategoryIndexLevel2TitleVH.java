/*
 * Fills a header row from a level-2 item: a title image, a title text, a second image and a second
 * text. Each part is shown only when its string is non-empty. A null item hides the row's
 * container but keeps its space. The row is clickable, with the holder as listener.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter.vh;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.GuideApplication;
import com.velnolin.shoppingguide.page.index.category2.base.ExRvItemViewHolderBase;
import com.velnolin.shoppingguide.page.index.category2.bean.CategoryLevel2;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

public class CategoryIndexLevel2TitleVH extends ExRvItemViewHolderBase {

    @Bind(R.id.img_title_img)
    ImageView imgTitleImg;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.img_more_img)
    ImageView imgMoreImg;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.linear_category_pro_level2_title_base)
    LinearLayout linear_category_pro_level2_title_base;

    public CategoryIndexLevel2TitleVH(ViewGroup parent) {
        super(parent, R.layout.layout_category_pro_level2_vh_title);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setClickListener(View itemView) {
        itemView.setOnClickListener(this);
    }

    public void bindData(CategoryLevel2 bean) {
        if (bean != null) {
            linear_category_pro_level2_title_base.setVisibility(View.VISIBLE);

            String img = bean.getImage();
            // Views hidden here are set back to VISIBLE when a later bean bound to a recycled
            // holder has content.
            if (TextUtils.isEmpty(img)) {
                // Empty images use GONE and take no space. Empty texts below use INVISIBLE and
                // keep theirs.
                imgTitleImg.setVisibility(View.GONE);
            } else {
                imgTitleImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(GuideApplication.getContext(), img, imgTitleImg);
            }


            String name = bean.getName();
            if (TextUtils.isEmpty(name)) {
                mTvTitle.setVisibility(View.INVISIBLE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(name);
            }

            // The second image and text come from the bean's label fields and follow the same
            // show-or-hide rule.
            String img2 = bean.getLabel_img();
            if (TextUtils.isEmpty(img2)) {
                imgMoreImg.setVisibility(View.GONE);
            } else {
                imgMoreImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(GuideApplication.getContext(), img2, imgMoreImg);
            }

            String name2 = bean.getLabel_name();
            if (TextUtils.isEmpty(name2)) {
                mTvMore.setVisibility(View.INVISIBLE);
            } else {
                mTvMore.setVisibility(View.VISIBLE);
                mTvMore.setText(name2);
            }

        } else {

            // INVISIBLE rather than GONE keeps the row's height, so a null item still fills its
            // slot. The children keep whatever visibility the last bind gave them.
            linear_category_pro_level2_title_base.setVisibility(View.INVISIBLE);
        }
    }
}
