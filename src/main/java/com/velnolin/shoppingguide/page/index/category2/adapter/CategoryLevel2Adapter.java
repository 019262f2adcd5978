/*
 * Turns each adapter item into one of four holder kinds by the item's type field, then binds the
 * item into that holder. getItemViewType and onCreateViewHolder must agree on the numbering. Types
 * 1 to 4 pass through unchanged and select the banner, title, icon and spacer holders. Anything
 * else, including an item that is not a CategoryLevel2, becomes 5 and gets an empty placeholder
 * holder. Items are read through getItem of the base class.
 */
package com.velnolin.shoppingguide.page.index.category2.adapter;

import android.view.ViewGroup;

import com.velnolin.shoppingguide.page.index.category2.util.DpConverter;
import com.velnolin.shoppingguide.page.index.category2.util.ScreenConstants;
import com.velnolin.shoppingguide.page.index.category2.adapter.vh.CategoryIndexLevel2BannerVH;
import com.velnolin.shoppingguide.page.index.category2.adapter.vh.CategoryIndexLevel2EmptyVH;
import com.velnolin.shoppingguide.page.index.category2.adapter.vh.CategoryIndexLevel2IconVH;
import com.velnolin.shoppingguide.page.index.category2.adapter.vh.CategoryIndexLevel2TitleVH;
import com.velnolin.shoppingguide.page.index.category2.adapter.vh.ExRvItemViewHolderEmpty;
import com.velnolin.shoppingguide.page.index.category2.base.ExRvAdapterBase;
import com.velnolin.shoppingguide.page.index.category2.base.ExRvItemViewHolderBase;
import com.velnolin.shoppingguide.page.index.category2.bean.CategoryLevel2;

public class CategoryLevel2Adapter extends ExRvAdapterBase {

    @Override
    public ExRvItemViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        ExRvItemViewHolderBase vh = null;

        switch (viewType) {

            case 3:
                vh = new CategoryIndexLevel2IconVH(parent);
                break;
            case 1:
                // The banner is three quarters of the screen width minus 20 dp. On a 1080 px
                // screen at density 3 that is 810 − 60 = 750 px, and the holder derives the banner
                // height from this width.
                int bannerWidth = (int) (ScreenConstants.screenWidth * 0.75f) - DpConverter.dpToPx(20);
                vh = new CategoryIndexLevel2BannerVH(parent,bannerWidth);
                break;
            case 2:
                vh = new CategoryIndexLevel2TitleVH(parent);
                break;
            case 4:
                vh = new CategoryIndexLevel2EmptyVH(parent);
                break;
            default:
                // Reached for view type 5, the fallback value from getItemViewType.
                vh = ExRvItemViewHolderEmpty.create(parent);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(ExRvItemViewHolderBase holder, int position) {
        // The placeholder holder matches no branch and receives no data. Each cast to
        // CategoryLevel2 holds because only items of that class produce types 1 to 4.
        if (holder instanceof CategoryIndexLevel2TitleVH) {
            ((CategoryIndexLevel2TitleVH) holder).bindData((CategoryLevel2) getItem(position));
        } else if (holder instanceof CategoryIndexLevel2IconVH) {
            ((CategoryIndexLevel2IconVH) holder).bindData((CategoryLevel2) getItem(position));
        } else if (holder instanceof CategoryIndexLevel2BannerVH) {
            ((CategoryIndexLevel2BannerVH) holder).bindData((CategoryLevel2) getItem(position));
        }else if (holder instanceof CategoryIndexLevel2EmptyVH) {
            ((CategoryIndexLevel2EmptyVH) holder).bindData((CategoryLevel2) getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        if (o instanceof CategoryLevel2) {
            CategoryLevel2 categoryProbean = (CategoryLevel2) o;
            if (categoryProbean.getType() == 3) {
                return 3;
            } else if (categoryProbean.getType() == 1) {
                return 1;
            } else if (categoryProbean.getType() == 2) {
                return 2;
            }else if (categoryProbean.getType() == 4) {
                return 4;
            }
        }
        // Type values outside 1 to 4 and items of any other class end here.
        return 5;
    }
}
