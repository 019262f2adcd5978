/*
 * Holds one brand row of the search results. setItem fills the logo, name and slogan from the
 * item's brand bean, and the click handler set in the constructor passes that same bean to the
 * listener. The listener is set separately; while it is null, a tap does nothing.
 */
package com.velnolin.shoppingguide.page.search1.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultItem;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultBrandBean;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

/**
 * Brand entrance row of the search results: logo, name and slogan; a tap reports the brand.
 */
public class SearchNewBrandVH extends RecyclerView.ViewHolder {

    private final Activity activity;
    private final ImageView logo;
    private final TextView name;
    private final TextView wenan;
    /**
     * The brand from the last setItem call. The click handler reads it at tap time, so a reused
     * row reports the brand it shows now, or null if the last item had no brand.
     */
    private SearchResultBrandBean brand;
    private OnBrandClickListener listener;

    public interface OnBrandClickListener {
        void onBrandClick(SearchResultBrandBean brand);
    }

    public SearchNewBrandVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        logo = (ImageView) itemView.findViewById(R.id.img_search_new_brand_logo);
        name = (TextView) itemView.findViewById(R.id.tv_search_new_brand_name);
        wenan = (TextView) itemView.findViewById(R.id.tv_search_new_brand_wenan);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBrandClick(brand);
                }
            }
        });
    }

    public void setItem(SearchResultItem item) {
        brand = item.getBrandBean();
        // With no brand bean, the texts and logo keep whatever the row showed before.
        if (brand != null) {
            name.setText(brand.getBrand_name());
            wenan.setText(brand.getBrand_wenan());
            ImageLoader.loadImage(activity.getApplicationContext(), brand.getBrand_logo(), logo);
        }
    }

    public void setListener(OnBrandClickListener listener) {
        // Read at tap time, so a listener set after setItem still receives taps.
        this.listener = listener;
    }
}
