/*
 * Shows one level-2 banner image in the adapter's banner rows. The width is fixed when the holder
 * is created and the height is derived from it. The adapter computes the width and passes it in.
 * bindData resizes the image view, sets its corner radius and hands the URL to ImageLoader. Taps
 * on the whole row go to the holder itself as listener.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter.vh;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.GuideApplication;
import com.velnolin.shoppingguide.page.index.category2.base.ExRvItemViewHolderBase;
import com.velnolin.shoppingguide.page.index.category2.bean.CategoryLevel2;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

public class CategoryIndexLevel2BannerVH extends ExRvItemViewHolderBase {

    @Bind(R.id.linear_category_pro_level2_banner_base)
    LinearLayout linearBannerBase;
    @Bind(R.id.img_category_module_banner)
    UImageView img_category_module_banner;

    /**
     * Pixel width from the creator, reused for every bind of this holder.
     */
    private int imageWidth;

    public CategoryIndexLevel2BannerVH(ViewGroup parent, int imageWidth) {
        super(parent, R.layout.layout_category_pro_level2_vh_banner);
        ButterKnife.bind(this, itemView);
        this.imageWidth = imageWidth;
    }

    @Override
    protected void setClickListener(View itemView) {
        itemView.setOnClickListener(this);
    }

    public void bindData(CategoryLevel2 bean) {

        // With a null bean or an empty image URL nothing is touched, so a recycled holder keeps
        // its previous banner and size.
        if (bean != null) {

            String img = bean.getImage();
            if (!TextUtils.isEmpty(img)) {
                ViewGroup.LayoutParams layoutParams = img_category_module_banner.getLayoutParams();
                layoutParams.width =  imageWidth;
                // This is a fixed 3.5 : 1 ratio: a 700 px width gives a 200 px height, and the int
                // cast drops any fraction.
                layoutParams.height = (int) (layoutParams.width / 3.5);
                img_category_module_banner.setLayoutParams(layoutParams);
                img_category_module_banner.setAllRadius(DensityUtil.dpToPx(5.0));
                ImageLoader.loadImage(GuideApplication.getContext(),
                        img, img_category_module_banner);
            }
        }

    }

}
